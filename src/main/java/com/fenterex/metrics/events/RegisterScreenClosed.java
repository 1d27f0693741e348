/*
 * Models the "register_screen_closed" metrics event with no properties. Builder.build() creates
 * the event and runs populateEvent on it; getName() supplies the name and getEventProperties() an
 * empty list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class RegisterScreenClosed extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private RegisterScreenClosed(SchemaBuilder builder) {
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
		return "register_screen_closed";
	}

	public static class Builder extends SchemaBuilder {
				
		public RegisterScreenClosed build() {
			// Passing this lets the new event keep a reference to its builder for toBuilder().
			RegisterScreenClosed newEvent = new RegisterScreenClosed(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			RegisterScreenClosed registerscreenclosed = (RegisterScreenClosed)event;
					}
	}

}
