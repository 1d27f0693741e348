/*
 * Models the changegroupname_screen_opened event, which has no fields beyond what SchemaObjectBase
 * supplies. Its Builder constructs it, and the event remembers that builder in _builtFrom.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangegroupnameScreenOpened extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// Adds nothing to the inherited list, so the reported properties are exactly those the
		// base class provides.
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangegroupnameScreenOpened(SchemaBuilder builder) { 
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
		return "changegroupname_screen_opened";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangegroupnameScreenOpened build() {
			// Construction comes first, so populateEvent receives a ready instance to fill.
			ChangegroupnameScreenOpened schemaData = new ChangegroupnameScreenOpened(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangegroupnameScreenOpened schemas = (ChangegroupnameScreenOpened) schemaObject;
		}
		
	} 
	
}
