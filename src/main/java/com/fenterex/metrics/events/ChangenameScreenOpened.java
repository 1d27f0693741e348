/*
 * Models the changename_screen_opened event, which has no fields of its own. Its private
 * constructor limits creation to the Builder, which the event keeps in _builtFrom.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangenameScreenOpened extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// The inherited property list passes through with no additions.
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangenameScreenOpened(SchemaBuilder builder) { 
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
		return "changename_screen_opened";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangenameScreenOpened build() {
			// The instance must exist before populateEvent can fill its inherited state.
			ChangenameScreenOpened schemaData = new ChangenameScreenOpened(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangenameScreenOpened schemas = (ChangenameScreenOpened) schemaObject;
		}
		
	} 
	
}
