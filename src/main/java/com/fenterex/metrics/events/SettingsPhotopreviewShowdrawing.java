/*
 * Defines an event that adds no properties beyond the base class. Builder.build passes itself to
 * the private constructor, runs populateEvent for the shared base state, and returns the event.
 * getEventProperties forwards the base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewShowdrawing extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewShowdrawing(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// Only Builder.build calls the private constructor, passing itself, so this cast always
		// succeeds. It returns that same builder instance.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Fixed name returned for every instance of this event.
        return "settings_photopreview_showdrawing";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewShowdrawing build() {
            SettingsPhotopreviewShowdrawing event = new SettingsPhotopreviewShowdrawing(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewShowdrawing event = (SettingsPhotopreviewShowdrawing) event_;
        }

    }

}
