/*
 * Models the changepassword_screen_closed event, which has no properties of its own. Only the
 * nested Builder can create it, and each instance keeps the builder that made it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangepasswordScreenClosed extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// Returns just the inherited entries, because this event defines none.
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangepasswordScreenClosed(SchemaBuilder builder) { 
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
		return "changepassword_screen_closed";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangepasswordScreenClosed build() {
			// The event is constructed before populateEvent, which operates on that existing
			// instance.
			ChangepasswordScreenClosed schemaData = new ChangepasswordScreenClosed(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangepasswordScreenClosed schemas = (ChangepasswordScreenClosed) schemaObject;
		}
		
	} 
	
}
