/*
 * Represents the pinlock_unlock_success event, which can report a failed_count property. The count
 * passes from the Builder to the event in populateEvent, wrapped as an EventProperty named
 * failed_count. getEventProperties adds it after the base properties when it is set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_unlock_success
 */
public class PinlockUnlockSuccess extends SchemaObjectBase implements Event {

    private EventProperty<CommonTypes.FailedCount> failedCount;

    private void setFailedCount4(EventProperty<CommonTypes.FailedCount> failedCount){
        this.failedCount = failedCount;
    }

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();

        // Without a count from the builder, this event reports only the base properties.
        if (failedCount != null){
            result.add(failedCount);
        }

		return result;
	}

	private PinlockUnlockSuccess(SchemaBuilder builder) {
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
        return "pinlock_unlock_success";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.FailedCount failedCount;

        /**
         * Chainable; calling it twice keeps only the second count.
         */
        public Builder setFailedCount(CommonTypes.FailedCount failedCount) {
            this.failedCount = failedCount;
            return this;
        }

		public PinlockUnlockSuccess build() {
			PinlockUnlockSuccess obj = new PinlockUnlockSuccess(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			// The base builder fills its part first; this class then adds only its own property.
			super.populateEvent(obj);
			PinlockUnlockSuccess ce = (PinlockUnlockSuccess)obj;

            if (failedCount != null) {
                ce.setFailedCount4(new EventProperty<CommonTypes.FailedCount>("failed_count", this.failedCount));
            }






		}
	}
}
