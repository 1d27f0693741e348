/*
 * Represents the pinlock_requirepin_changed event with an optional duration_seconds property. The
 * Builder keeps the CommonTypes.DurationSeconds value, and build() makes the event. populateEvent
 * then wraps that value under the key duration_seconds, and getEventProperties appends it after
 * whatever the base class returns. With no value set, the event reports only the base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_requirepin_changed
 */
public class PinlockRequirepinChanged extends SchemaObjectBase implements Event {

    private EventProperty<CommonTypes.DurationSeconds> durationSeconds;

    private void setDurationSeconds2(EventProperty<CommonTypes.DurationSeconds> durationSeconds){
        this.durationSeconds = durationSeconds;
    }

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();

        // Only a property set through the builder is reported; this field is null otherwise.
        if (durationSeconds != null){
            result.add(durationSeconds);
        }

		return result;
	}

	private PinlockRequirepinChanged(SchemaBuilder builder) {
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
        return "pinlock_requirepin_changed";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.DurationSeconds durationSeconds;

        /**
         * Returns the same builder so calls can be chained, for example
         * builder().setDurationSeconds(d).build().
         */
        public Builder setDurationSeconds(CommonTypes.DurationSeconds durationSeconds) {
            this.durationSeconds = durationSeconds;
            return this;
        }

		public PinlockRequirepinChanged build() {
			PinlockRequirepinChanged obj = new PinlockRequirepinChanged(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockRequirepinChanged ce = (PinlockRequirepinChanged)obj;

            if (durationSeconds != null) {
                ce.setDurationSeconds2(new EventProperty<CommonTypes.DurationSeconds>("duration_seconds", this.durationSeconds));
            }






		}
	}
}
