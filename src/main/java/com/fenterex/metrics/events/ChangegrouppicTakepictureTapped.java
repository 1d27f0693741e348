/*
 * Models the changegrouppic_takepicture_tapped event, which adds no properties to
 * SchemaObjectBase. The nested Builder is the only way to create it, and the event stores that
 * builder for later retrieval.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChangegrouppicTakepictureTapped extends SchemaObjectBase implements Event {

	
	@Override
	public List<EventProperty> getEventProperties() { 
		List<EventProperty> eventProperties = super.getEventProperties(); 
		return eventProperties; 
	}
	
	private ChangegrouppicTakepictureTapped(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		// The same builder object passed to the constructor comes back here, not a fresh one.
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "changegrouppic_takepicture_tapped";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		public ChangegrouppicTakepictureTapped build() {
			// The instance is made before populateEvent so that the inherited fill step has a
			// target.
			ChangegrouppicTakepictureTapped schemaData = new ChangegrouppicTakepictureTapped(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			ChangegrouppicTakepictureTapped schemas = (ChangegrouppicTakepictureTapped) schemaObject;
		}
		
	} 
	
}
