/*
 * Creates the pinlock_messagepreview_tapped event, which may carry one property named enabled.
 * setEnabled stores the value on the Builder. build() creates the event, and populateEvent turns a
 * non-null value into an EventProperty on it, which getEventProperties adds after the base
 * properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: pinlock_messagepreview_tapped
 */
public class PinlockMessagepreviewTapped extends SchemaObjectBase implements Event {

    private EventProperty<CommonTypes.Enabled> enabled;

    private void setEnabled3(EventProperty<CommonTypes.Enabled> enabled){
        this.enabled = enabled;
    }

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();

        // A null field means the builder had no value, so the entry is left out instead of added
        // as null.
        if (enabled != null){
            result.add(enabled);
        }

		return result;
	}

	private PinlockMessagepreviewTapped(SchemaBuilder builder) {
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
        return "pinlock_messagepreview_tapped";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.Enabled enabled;

        public Builder setEnabled(CommonTypes.Enabled enabled) {
            this.enabled = enabled;
            return this;
        }

		public PinlockMessagepreviewTapped build() {
			PinlockMessagepreviewTapped obj = new PinlockMessagepreviewTapped(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PinlockMessagepreviewTapped ce = (PinlockMessagepreviewTapped)obj;

            // The property is built from the value held at build time; changing the builder
            // afterwards leaves this event's field as it is.
            if (enabled != null) {
                ce.setEnabled3(new EventProperty<CommonTypes.Enabled>("enabled", this.enabled));
            }






		}
	}
}
