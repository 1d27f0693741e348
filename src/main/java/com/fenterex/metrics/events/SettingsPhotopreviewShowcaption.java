/*
 * Defines an event with no properties of its own. Builder.build constructs it around the builder,
 * lets populateEvent apply the base builder's state, and returns it. getEventProperties returns
 * just the base class's list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewShowcaption extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsPhotopreviewShowcaption(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// This cast cannot fail, since Builder.build is the only caller of the private constructor
		// and passes itself. The builder is shared with the event, not copied.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // Constant name, identical for every instance.
        return "settings_photopreview_showcaption";
    }

    public static class Builder extends SchemaBuilder {

        public SettingsPhotopreviewShowcaption build() {
            SettingsPhotopreviewShowcaption event = new SettingsPhotopreviewShowcaption(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            super.populateEvent(event_);
            SettingsPhotopreviewShowcaption event = (SettingsPhotopreviewShowcaption) event_;
        }

    }

}
