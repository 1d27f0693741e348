/*
 * Defines an event with no properties of its own. Builder.build hands itself to the private
 * constructor, runs populateEvent so the base builder can fill shared state, and returns the
 * event. getEventProperties therefore yields only what the base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewHidecaption extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewHidecaption(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The cast cannot fail: the constructor is private and only Builder.build calls it,
		// passing itself. The result is that same builder instance, not a copy.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Fixed identifier reported through Event.getName, identical for every instance.
        return "settings_photopreview_hidecaption";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewHidecaption build() {
            SettingsPhotopreviewHidecaption event = new SettingsPhotopreviewHidecaption(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewHidecaption event = (SettingsPhotopreviewHidecaption) event_;
        }

    }

}
