/*
 * Models the changepassword_screen_opened event, which carries only inherited properties. The
 * private constructor routes creation through the Builder, and the event stores that builder for
 * toBuilder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangepasswordScreenOpened extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangepasswordScreenOpened(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		// The builder returned is the same object used to build this event, not a copy.
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changepassword_screen_opened";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangepasswordScreenOpened build() {
			// populateEvent needs a constructed instance, so it is called second.
			ChangepasswordScreenOpened schemaData = new ChangepasswordScreenOpened(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangepasswordScreenOpened schemas = (ChangepasswordScreenOpened) schemaObject;
		}
		
	} 
	
}
