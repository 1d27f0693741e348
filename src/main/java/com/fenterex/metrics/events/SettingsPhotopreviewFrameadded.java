/*
 * Builds an analytics event with an optional frame identifier whose type lives in CommonTypes.
 * setFrameId stores the value, build() creates the event, and populateEvent wraps a non-null id
 * under "frame_id". getEventProperties returns the base-class properties plus that entry when
 * present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewFrameadded extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.FrameId> frameId;

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (frameId != null) { eventProperties.add(frameId); }
        return eventProperties;
    }

    /**
     * Private, called only by Builder.build() with itself, which keeps the cast in toBuilder()
     * valid.
     */
    private SettingsPhotopreviewFrameadded(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_photopreview_frameadded"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.FrameId frameId;

        public Builder setFrameId(CommonTypes.FrameId val) { this.frameId = val; return this; }

        public SettingsPhotopreviewFrameadded build() {
            final SettingsPhotopreviewFrameadded event = new SettingsPhotopreviewFrameadded(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsPhotopreviewFrameadded local = (SettingsPhotopreviewFrameadded) obj;
            // A null or never-set id leaves frameId null, so the event then carries only the
            // base-class properties.
            if (frameId !=null) { local.frameId = new EventProperty<>("frame_id", frameId); }
        }
    }
}
