/*
 * Defines an event with no properties of its own. Builder.build passes itself to the private
 * constructor, applies the base state through populateEvent, and returns the event.
 * getEventProperties yields only the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsShareTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsShareTapped(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The cast is sound because Builder.build alone constructs this event and passes itself.
		// It returns that builder, not a copy.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name reported for every instance.
        return "settings_share_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsShareTapped build() {
            SettingsShareTapped event = new SettingsShareTapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsShareTapped event = (SettingsShareTapped) event_;
        }

    }

}
