/*
 * Models the changegrouppic_screen_opened event, which carries only inherited properties. A
 * private constructor forces creation through the nested Builder, and the event keeps that builder
 * in _builtFrom.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangegrouppicScreenOpened extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangegrouppicScreenOpened(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		// Returns the very builder that made this event, cast back to Builder.
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changegrouppic_screen_opened";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangegrouppicScreenOpened build() {
			// populateEvent needs the instance, so construction must precede it.
			ChangegrouppicScreenOpened schemaData = new ChangegrouppicScreenOpened(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangegrouppicScreenOpened schemas = (ChangegrouppicScreenOpened) schemaObject;
		}
		
	} 
	
}
