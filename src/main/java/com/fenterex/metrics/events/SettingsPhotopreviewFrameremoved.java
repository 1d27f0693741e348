/*
 * Builds an analytics event that optionally carries a CommonTypes frame identifier. The Builder
 * holds the id from setFrameId, build() constructs the event, and populateEvent wraps a non-null
 * id as a "frame_id" property. getEventProperties appends that property after the base-class list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewFrameremoved extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.FrameId> frameId;

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (frameId != null) { eventProperties.add(frameId); }
        return eventProperties;
    }

    /**
     * Private; Builder.build() supplies itself, so _builtFrom is always a Builder when toBuilder()
     * casts it.
     */
    private SettingsPhotopreviewFrameremoved(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_photopreview_frameremoved"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.FrameId frameId;

        public Builder setFrameId(CommonTypes.FrameId val) { this.frameId = val; return this; }

        public SettingsPhotopreviewFrameremoved build() {
            final SettingsPhotopreviewFrameremoved event = new SettingsPhotopreviewFrameremoved(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsPhotopreviewFrameremoved local = (SettingsPhotopreviewFrameremoved) obj;
            // Base population has already run; without a non-null id, frameId stays null and no
            // frame_id entry is added.
            if (frameId !=null) { local.frameId = new EventProperty<>("frame_id", frameId); }
        }
    }
}
