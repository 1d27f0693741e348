/*
 * Defines an event with no properties of its own. Builder.build wraps itself in a new event, has
 * populateEvent apply the base builder's state, and returns it. getEventProperties yields the base
 * class's list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewShowfilter extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewShowfilter(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The cast is sound because the private constructor is reached only from Builder.build,
		// which passes itself. The caller gets the shared builder back.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name, the same for every instance.
        return "settings_photopreview_showfilter";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewShowfilter build() {
            SettingsPhotopreviewShowfilter event = new SettingsPhotopreviewShowfilter(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewShowfilter event = (SettingsPhotopreviewShowfilter) event_;
        }

    }

}
