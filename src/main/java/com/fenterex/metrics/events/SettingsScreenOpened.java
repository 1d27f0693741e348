/*
 * Defines an event without properties of its own. Builder.build creates the event around the
 * builder, runs populateEvent so the base class applies shared state, and returns it.
 * getEventProperties forwards the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsScreenOpened(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// Only Builder.build reaches the private constructor, passing itself, so this cast cannot
		// fail. It returns the original builder.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Fixed name, the same for every instance.
        return "settings_screen_opened";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsScreenOpened build() {
            SettingsScreenOpened event = new SettingsScreenOpened(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsScreenOpened event = (SettingsScreenOpened) event_;
        }

    }

}
