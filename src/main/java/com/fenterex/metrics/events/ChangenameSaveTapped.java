/*
 * Models the changename_save_tapped event, which has no properties of its own. Its Builder
 * constructs it, and the event holds the builder so that toBuilder can return it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangenameSaveTapped extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// Only the base class contributes entries; nothing is appended here.
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangenameSaveTapped(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changename_save_tapped";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangenameSaveTapped build() {
			// Construct, then populate; the populate step adds nothing specific to this event.
			ChangenameSaveTapped schemaData = new ChangenameSaveTapped(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangenameSaveTapped schemas = (ChangenameSaveTapped) schemaObject;
		}
		
	} 
	
}
