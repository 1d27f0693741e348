/*
 * Builds the phoneverificationcode_cancel_tapped event, which adds no properties of its own.
 * builder() gives a fresh Builder. build() constructs the event around that builder and then runs
 * populateEvent on it, so toBuilder() later returns that same builder object, not a copy.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: phoneverificationcode_cancel_tapped
 */
public class PhoneverificationcodeCancelTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		// With no fields here, the result is just the base class's property list.
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PhoneverificationcodeCancelTapped(SchemaBuilder builder) {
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
        return "phoneverificationcode_cancel_tapped";
    }

    public static class Builder extends SchemaBuilder {

		public PhoneverificationcodeCancelTapped build() {
			PhoneverificationcodeCancelTapped obj = new PhoneverificationcodeCancelTapped(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PhoneverificationcodeCancelTapped ce = (PhoneverificationcodeCancelTapped)obj;






		}
	}
}
