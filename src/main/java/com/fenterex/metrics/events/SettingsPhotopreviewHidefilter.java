/*
 * Defines an event without properties of its own. Builder.build creates the event around the
 * builder, runs populateEvent so the base class can copy its shared state, and returns it.
 * getEventProperties simply forwards the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewHidefilter extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewHidefilter(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The private constructor is only called from Builder.build with that builder itself, so
		// this cast always succeeds and returns the same instance.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name, the same for every instance.
        return "settings_photopreview_hidefilter";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewHidefilter build() {
            SettingsPhotopreviewHidefilter event = new SettingsPhotopreviewHidefilter(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewHidefilter event = (SettingsPhotopreviewHidefilter) event_;
        }

    }

}
