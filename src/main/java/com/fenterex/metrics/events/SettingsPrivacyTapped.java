/*
 * Defines an event with no properties of its own. Builder.build passes itself to the private
 * constructor, runs populateEvent for the base state, and returns the event. getEventProperties
 * forwards the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPrivacyTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPrivacyTapped(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The cast always holds, since only Builder.build constructs this event and passes itself.
		// The builder is returned as is.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name for every instance.
        return "settings_privacy_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPrivacyTapped build() {
            SettingsPrivacyTapped event = new SettingsPrivacyTapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPrivacyTapped event = (SettingsPrivacyTapped) event_;
        }

    }

}
