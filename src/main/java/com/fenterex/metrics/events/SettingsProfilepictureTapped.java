/*
 * Defines an event with no properties of its own. Builder.build creates it around the builder,
 * lets populateEvent apply the base builder's state, and returns it. getEventProperties returns
 * the base class's list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsProfilepictureTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsProfilepictureTapped(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The private constructor is only called by Builder.build with itself, so this cast cannot
		// fail. It returns that same builder, not a copy.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Fixed name returned for every instance.
        return "settings_profilepicture_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsProfilepictureTapped build() {
            SettingsProfilepictureTapped event = new SettingsProfilepictureTapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsProfilepictureTapped event = (SettingsProfilepictureTapped) event_;
        }

    }

}
