/*
 * Models the pinlock_changepin_success event with no extra properties. Builder.build() creates the
 * event, records the builder on it through the private constructor, and lets populateEvent apply
 * the base builder's settings.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_changepin_success
 */
public class PinlockChangepinSuccess extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		// The base list is returned unchanged because this event declares no properties.
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PinlockChangepinSuccess(SchemaBuilder builder) {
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
        return "pinlock_changepin_success";
    }

    public static class Builder extends SchemaBuilder {

		public PinlockChangepinSuccess build() {
			// Passing this is what lets toBuilder() return the same builder later.
			PinlockChangepinSuccess obj = new PinlockChangepinSuccess(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockChangepinSuccess ce = (PinlockChangepinSuccess)obj;






		}
	}
}
