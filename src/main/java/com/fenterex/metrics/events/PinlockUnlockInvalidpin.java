/*
 * Creates the pinlock_unlock_invalidpin event with an optional failed_count property.
 * setFailedCount on the Builder records the count, and build() makes the event. populateEvent
 * stores a failed_count EventProperty on it only when a count was given, and getEventProperties
 * appends that property to the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_unlock_invalidpin
 */
public class PinlockUnlockInvalidpin extends SchemaObjectBase implements Event {

    /**
     * Set once by populateEvent during build(); null means no count was supplied.
     */
    private EventProperty<CommonTypes.FailedCount> failedCount;

    private void setFailedCount3(EventProperty<CommonTypes.FailedCount> failedCount){
        this.failedCount = failedCount;
    }

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();

        if (failedCount != null){
            result.add(failedCount);
        }

		return result;
	}

	private PinlockUnlockInvalidpin(SchemaBuilder builder) {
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
        return "pinlock_unlock_invalidpin";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.FailedCount failedCount;

        /**
         * Returns this builder for chaining; a later call replaces the earlier count.
         */
        public Builder setFailedCount(CommonTypes.FailedCount failedCount) {
            this.failedCount = failedCount;
            return this;
        }

		public PinlockUnlockInvalidpin build() {
			PinlockUnlockInvalidpin obj = new PinlockUnlockInvalidpin(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockUnlockInvalidpin ce = (PinlockUnlockInvalidpin)obj;

            // Skipping a null count leaves the field null, and getEventProperties then omits
            // failed_count.
            if (failedCount != null) {
                ce.setFailedCount3(new EventProperty<CommonTypes.FailedCount>("failed_count", this.failedCount));
            }






		}
	}
}
