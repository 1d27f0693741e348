/*
 * Defines the pinlock_requirepin_tapped event, which adds no properties to those from its base
 * class. An instance comes only from Builder.build(), which links the event to the builder and
 * then runs populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_requirepin_tapped
 */
public class PinlockRequirepinTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		// The base list is passed back as is, since there is nothing to add.
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PinlockRequirepinTapped(SchemaBuilder builder) {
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
        return "pinlock_requirepin_tapped";
    }

    public static class Builder extends SchemaBuilder {

		public PinlockRequirepinTapped build() {
			PinlockRequirepinTapped obj = new PinlockRequirepinTapped(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockRequirepinTapped ce = (PinlockRequirepinTapped)obj;






		}
	}
}
