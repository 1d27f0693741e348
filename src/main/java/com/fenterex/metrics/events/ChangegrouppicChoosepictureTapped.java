/*
 * Models the changegrouppic_choosepicture_tapped event, which has no properties of its own.
 * Instances come only from the nested Builder, because the constructor is private, and each keeps
 * that builder for toBuilder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangegrouppicChoosepictureTapped extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangegrouppicChoosepictureTapped(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		// Hands back the builder object that was stored at construction, unchanged, cast to
		// Builder.
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changegrouppic_choosepicture_tapped";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangegrouppicChoosepictureTapped build() {
			// populateEvent runs only after the constructor, because it needs an existing instance
			// to work on.
			ChangegrouppicChoosepictureTapped schemaData = new ChangegrouppicChoosepictureTapped(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangegrouppicChoosepictureTapped schemas = (ChangegrouppicChoosepictureTapped) schemaObject;
		}
		
	} 
	
}
