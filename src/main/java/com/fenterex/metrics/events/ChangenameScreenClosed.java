/*
 * Models the changename_screen_closed event, which carries only inherited properties. Creation
 * goes through the nested Builder, and the event keeps a reference to that builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangenameScreenClosed extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangenameScreenClosed(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		// Returns the stored builder itself, cast to Builder, rather than a new one.
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changename_screen_closed";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangenameScreenClosed build() {
			// populateEvent runs after construction because it fills an existing instance.
			ChangenameScreenClosed schemaData = new ChangenameScreenClosed(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangenameScreenClosed schemas = (ChangenameScreenClosed) schemaObject;
		}
		
	} 
	
}
