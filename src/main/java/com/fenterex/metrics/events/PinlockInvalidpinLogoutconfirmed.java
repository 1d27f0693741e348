/*
 * Builds the pinlock_invalidpin_logoutconfirmed event with one optional property, failed_count.
 * The value waits in the Builder until build(), where populateEvent wraps it in an EventProperty
 * and stores it on the event. getEventProperties then appends it to the base list. If
 * setFailedCount was never called, or was given null, the event carries only the base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_invalidpin_logoutconfirmed
 */
public class PinlockInvalidpinLogoutconfirmed extends SchemaObjectBase implements Event {

    /**
     * Stays null unless the builder had a failed count at build time.
     */
    private EventProperty<CommonTypes.FailedCount> failedCount;

    private void setFailedCount2(EventProperty<CommonTypes.FailedCount> failedCount){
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

	private PinlockInvalidpinLogoutconfirmed(SchemaBuilder builder) {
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
        return "pinlock_invalidpin_logoutconfirmed";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.FailedCount failedCount;

        public Builder setFailedCount(CommonTypes.FailedCount failedCount) {
            this.failedCount = failedCount;
            return this;
        }

		public PinlockInvalidpinLogoutconfirmed build() {
			PinlockInvalidpinLogoutconfirmed obj = new PinlockInvalidpinLogoutconfirmed(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockInvalidpinLogoutconfirmed ce = (PinlockInvalidpinLogoutconfirmed)obj;

            // Example: setFailedCount(c).build() yields an event whose property list ends with one
            // entry named failed_count; without c the list has no such entry.
            if (failedCount != null) {
                ce.setFailedCount2(new EventProperty<CommonTypes.FailedCount>("failed_count", this.failedCount));
            }






		}
	}
}
