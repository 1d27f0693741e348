/*
 * Builds the privacysettings_publicgroupsdirectmessage_toggled event with an optional enabled
 * property. setEnabled keeps a CommonTypes.Enabled on the Builder, and build() creates the event.
 * populateEvent wraps a non-null value as an EventProperty named enabled, which getEventProperties
 * adds after the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: privacysettings_publicgroupsdirectmessage_toggled
 */
public class PrivacysettingsPublicgroupsdirectmessageToggled extends SchemaObjectBase implements Event {

    private EventProperty<CommonTypes.Enabled> enabled;

    private void setEnabled4(EventProperty<CommonTypes.Enabled> enabled){
        this.enabled = enabled;
    }

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();

        // Example: builder().setEnabled(e).build() reports the base properties plus one enabled
        // entry; builder().build() reports only the base ones.
        if (enabled != null){
            result.add(enabled);
        }

		return result;
	}

	private PrivacysettingsPublicgroupsdirectmessageToggled(SchemaBuilder builder) {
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
        return "privacysettings_publicgroupsdirectmessage_toggled";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.Enabled enabled;

        /**
         * Chainable; a null argument clears any earlier value.
         */
        public Builder setEnabled(CommonTypes.Enabled enabled) {
            this.enabled = enabled;
            return this;
        }

		public PrivacysettingsPublicgroupsdirectmessageToggled build() {
			PrivacysettingsPublicgroupsdirectmessageToggled obj = new PrivacysettingsPublicgroupsdirectmessageToggled(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PrivacysettingsPublicgroupsdirectmessageToggled ce = (PrivacysettingsPublicgroupsdirectmessageToggled)obj;

            // The check keeps the event field null when no value was set, rather than wrapping
            // null in a property.
            if (enabled != null) {
                ce.setEnabled4(new EventProperty<CommonTypes.Enabled>("enabled", this.enabled));
            }






		}
	}
}
