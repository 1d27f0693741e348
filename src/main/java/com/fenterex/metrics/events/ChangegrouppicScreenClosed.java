/*
 * Models the changegrouppic_screen_closed event with no fields of its own. Its Builder builds it,
 * and the event keeps the builder so that toBuilder can return it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangegrouppicScreenClosed extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// The inherited list is returned as is; this event contributes no entries.
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangegrouppicScreenClosed(SchemaBuilder builder) { 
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
		return "changegrouppic_screen_closed";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangegrouppicScreenClosed build() {
			// Construct first, then populate; populateEvent adds nothing beyond what SchemaBuilder
			// does.
			ChangegrouppicScreenClosed schemaData = new ChangegrouppicScreenClosed(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangegrouppicScreenClosed schemas = (ChangegrouppicScreenClosed) schemaObject;
		}
		
	} 
	
}
