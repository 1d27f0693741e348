/*
 * Models the "register_register_tapped" metrics event, which has no properties. The private
 * constructor keeps creation inside Builder.build(), which makes the event, stores the builder in
 * it and then calls populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class RegisterRegisterTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private RegisterRegisterTapped(SchemaBuilder builder) {
		super();
		// Kept so toBuilder() can return this builder; the field is declared in SchemaObjectBase.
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
		return "register_register_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public RegisterRegisterTapped build() {
			RegisterRegisterTapped newEvent = new RegisterRegisterTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			RegisterRegisterTapped registerregistertapped = (RegisterRegisterTapped)event;
					}
	}

}
