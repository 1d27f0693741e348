/*
 * Defines an event with no properties beyond the base class. Builder.build gives itself to the
 * private constructor, runs populateEvent so the base builder fills shared state, and returns the
 * event. getEventProperties just forwards the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewShowframes extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewShowframes(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The only caller of the private constructor is Builder.build, passing itself, so this
		// cast always holds. The result is the original builder, not a copy.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Fixed name reported for every instance.
        return "settings_photopreview_showframes";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewShowframes build() {
            SettingsPhotopreviewShowframes event = new SettingsPhotopreviewShowframes(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewShowframes event = (SettingsPhotopreviewShowframes) event_;
        }

    }

}
