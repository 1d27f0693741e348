/*
 * Defines an event with no properties of its own. Builder.build passes itself to the private
 * constructor, lets populateEvent apply the base builder's state, and returns the event. Every
 * property in getEventProperties comes from the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewHidedrawing extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewHidedrawing(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The cast always succeeds, because only Builder.build reaches the private constructor and
		// passes itself. The caller gets back the original builder, not a copy.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name returned for every instance of this event.
        return "settings_photopreview_hidedrawing";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewHidedrawing build() {
            SettingsPhotopreviewHidedrawing event = new SettingsPhotopreviewHidedrawing(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewHidedrawing event = (SettingsPhotopreviewHidedrawing) event_;
        }

    }

}
