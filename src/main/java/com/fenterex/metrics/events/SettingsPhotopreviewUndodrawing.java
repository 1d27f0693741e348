/*
 * Defines an event without its own properties. Builder.build constructs it around the builder,
 * runs populateEvent for the base state, and returns it. getEventProperties returns only what the
 * base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewUndodrawing extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewUndodrawing(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// The cast cannot fail, because Builder.build is the sole caller of the private
		// constructor and passes itself. The caller receives that same builder instance.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name, identical for every instance of this event.
        return "settings_photopreview_undodrawing";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewUndodrawing build() {
            SettingsPhotopreviewUndodrawing event = new SettingsPhotopreviewUndodrawing(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewUndodrawing event = (SettingsPhotopreviewUndodrawing) event_;
        }

    }

}
