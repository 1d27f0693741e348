/*
 * Defines the privacysettings_pinlock_tapped event along with its Builder; no properties are
 * declared beyond the base ones. build() hands the builder to the private constructor, then calls
 * populateEvent, whose override defers to the base builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: privacysettings_pinlock_tapped
 */
public class PrivacysettingsPinlockTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		// Returned as received from the base class, since this event has no fields to add.
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PrivacysettingsPinlockTapped(SchemaBuilder builder) {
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
        return "privacysettings_pinlock_tapped";
    }

    public static class Builder extends SchemaBuilder {

		public PrivacysettingsPinlockTapped build() {
			PrivacysettingsPinlockTapped obj = new PrivacysettingsPinlockTapped(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PrivacysettingsPinlockTapped ce = (PrivacysettingsPinlockTapped)obj;






		}
	}
}
