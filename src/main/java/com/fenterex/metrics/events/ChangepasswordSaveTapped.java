/*
 * Models the changepassword_save_tapped event, which adds no properties to those of
 * SchemaObjectBase. The nested Builder creates it, and the event keeps that builder so toBuilder
 * can hand it back.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangepasswordSaveTapped extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangepasswordSaveTapped(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		// Returns the exact builder stored at construction, cast back to Builder.
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changepassword_save_tapped";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangepasswordSaveTapped build() {
			// Construction precedes populateEvent so that the fill step has an instance.
			ChangepasswordSaveTapped schemaData = new ChangepasswordSaveTapped(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangepasswordSaveTapped schemas = (ChangepasswordSaveTapped) schemaObject;
		}
		
	} 
	
}
