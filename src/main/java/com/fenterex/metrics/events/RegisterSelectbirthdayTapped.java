/*
 * Models the "register_selectbirthday_tapped" metrics event, which has no properties.
 * Builder.build() constructs the event through the private constructor, which records the builder,
 * then calls populateEvent; toBuilder() later returns that stored builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class RegisterSelectbirthdayTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private RegisterSelectbirthdayTapped(SchemaBuilder builder) {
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
		return "register_selectbirthday_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public RegisterSelectbirthdayTapped build() {
			RegisterSelectbirthdayTapped newEvent = new RegisterSelectbirthdayTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			// Throws ClassCastException if given an object of another event class; build() only
			// ever passes its own new event.
			RegisterSelectbirthdayTapped registerselectbirthdaytapped = (RegisterSelectbirthdayTapped)event;
					}
	}

}
