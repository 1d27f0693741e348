/*
 * Describes the pinlock_changepin_tapped event, which has a name but no properties of its own.
 * Callers chain builder().build(), and the event remembers its builder so toBuilder() can return
 * it for another build.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_changepin_tapped
 */
public class PinlockChangepinTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PinlockChangepinTapped(SchemaBuilder builder) {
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
        // getName returns this constant no matter how the builder was set up.
        return "pinlock_changepin_tapped";
    }

    public static class Builder extends SchemaBuilder {

		public PinlockChangepinTapped build() {
			PinlockChangepinTapped obj = new PinlockChangepinTapped(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockChangepinTapped ce = (PinlockChangepinTapped)obj;






		}
	}
}
