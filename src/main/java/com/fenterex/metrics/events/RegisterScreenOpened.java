/*
 * Models the "register_screen_opened" metrics event, which carries no properties. Calling
 * builder() then build() is the only path to an instance, because the constructor is private; the
 * event remembers its builder for toBuilder().
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class RegisterScreenOpened extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		// Empty because SchemaObjectBase returns a new empty ArrayList and nothing is added.
		return super.getEventProperties();
	}

	private RegisterScreenOpened(SchemaBuilder builder) {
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
		return "register_screen_opened";
	}

	public static class Builder extends SchemaBuilder {
		
		public RegisterScreenOpened build() {
			RegisterScreenOpened newEvent = new RegisterScreenOpened(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			RegisterScreenOpened registerscreenopened = (RegisterScreenOpened)event;
					}
	}

}
