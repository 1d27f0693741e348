/*
 * Models the property-less "register_setphoto_tapped" metrics event. Builder.build() makes the
 * event, links it to the builder and runs populateEvent, and getEventProperties() then reports an
 * empty list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class RegisterSetphotoTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private RegisterSetphotoTapped(SchemaBuilder builder) {
		super();
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() {
		return "register_setphoto_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public RegisterSetphotoTapped build() {
			// Each call makes a new event, so one builder can produce several events that all
			// point back to it.
			RegisterSetphotoTapped newEvent = new RegisterSetphotoTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			RegisterSetphotoTapped registersetphototapped = (RegisterSetphotoTapped)event;
					}
	}

}
