/*
 * Models the changegroupname_screen_closed event, which carries no properties of its own. A nested
 * Builder creates it, and each instance keeps a reference to the builder that made it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangegroupnameScreenClosed extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangegroupnameScreenClosed(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		// Returns that same builder instance, not a copy, cast back to Builder.
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changegroupname_screen_closed";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangegroupnameScreenClosed build() {
			// The event is constructed first so that the inherited populateEvent step has an
			// instance to fill.
			ChangegroupnameScreenClosed schemaData = new ChangegroupnameScreenClosed(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangegroupnameScreenClosed schemas = (ChangegroupnameScreenClosed) schemaObject;
		}
		
	} 
	
}
