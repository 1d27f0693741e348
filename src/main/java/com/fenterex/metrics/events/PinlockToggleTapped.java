/*
 * Builds the pinlock_toggle_tapped event and defines PinlockEnabled, the Boolean value type for
 * its optional pinlock_enabled property. The Builder holds a PinlockEnabled, and build() creates
 * the event. populateEvent wraps that value in an EventProperty on the event, and
 * getEventProperties appends it to the base list when present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * EventName: pinlock_toggle_tapped
 */
public class PinlockToggleTapped extends SchemaObjectBase implements Event {

    private EventProperty<PinlockEnabled> pinlockEnabled;

    private void setPinlockEnabled2(EventProperty<PinlockEnabled> pinlockEnabled){
        this.pinlockEnabled = pinlockEnabled;
    }

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();

        // Example: with setPinlockEnabled(new PinlockEnabled(true)) the list gains one
        // pinlock_enabled entry; with no call it gains none.
        if (pinlockEnabled != null){
            result.add(pinlockEnabled);
        }

		return result;
	}

	private PinlockToggleTapped(SchemaBuilder builder) {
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
        return "pinlock_toggle_tapped";
    }

    public static class Builder extends SchemaBuilder {

        private PinlockEnabled pinlockEnabled;

        public Builder setPinlockEnabled(PinlockEnabled pinlockEnabled) {
            this.pinlockEnabled = pinlockEnabled;
            return this;
        }

		public PinlockToggleTapped build() {
			PinlockToggleTapped obj = new PinlockToggleTapped(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockToggleTapped ce = (PinlockToggleTapped)obj;

            if (pinlockEnabled != null) {
                ce.setPinlockEnabled2(new EventProperty<PinlockEnabled>("pinlock_enabled", this.pinlockEnabled));
            }






		}
	}


    /**
     * Wraps a Boolean for the pinlock_enabled property; a wrapper holding null is still a non-null
     * value, so the builder's null check does not drop it.
     */
    public static class PinlockEnabled extends EventPropertyValue<Boolean> {
        public PinlockEnabled(Boolean val) {
            super(val);
        }
    }
}
