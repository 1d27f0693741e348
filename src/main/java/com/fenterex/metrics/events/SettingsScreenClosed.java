/*
 * Defines an event with no properties of its own. Builder.build hands itself to the private
 * constructor, runs populateEvent for the base builder's state, and returns the event.
 * getEventProperties returns the base list as is.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsScreenClosed(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The cast always holds, since Builder.build is the only caller of the private constructor
		// and passes itself. The same builder is returned.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name for every instance of this event.
        return "settings_screen_closed";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsScreenClosed build() {
            SettingsScreenClosed event = new SettingsScreenClosed(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsScreenClosed event = (SettingsScreenClosed) event_;
        }

    }

}
