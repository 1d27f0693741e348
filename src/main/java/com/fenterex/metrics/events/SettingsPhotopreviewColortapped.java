/*
 * Builds an analytics event with one optional color property limited to a fixed palette.
 * setColorUsed stores a ColorUsed on the Builder, build() creates the event, and populateEvent
 * wraps a non-null value under the "color_used" key. getEventProperties appends that entry after
 * the base-class properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class SettingsPhotopreviewColortapped extends SchemaObjectBase implements Event {
    private EventProperty<ColorUsed> colorUsed;

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (colorUsed != null) { eventProperties.add(colorUsed); }
        return eventProperties;
    }

    /**
     * Private; only Builder.build() passes itself here, so toBuilder() can cast _builtFrom back to
     * Builder.
     */
    private SettingsPhotopreviewColortapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_photopreview_colortapped"; }

    public static Builder builder() { return new Builder(); }

    /**
     * The returned builder is shared with this event, not copied, so later edits to it affect
     * later builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {
        private ColorUsed colorUsed;

        public Builder setColorUsed(ColorUsed val) { this.colorUsed = val; return this; }

        public SettingsPhotopreviewColortapped build() {
            final SettingsPhotopreviewColortapped event = new SettingsPhotopreviewColortapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsPhotopreviewColortapped local = (SettingsPhotopreviewColortapped) obj;
            // Leaving the color unset keeps colorUsed null, so no color_used property is reported.
            if (colorUsed !=null) { local.colorUsed = new EventProperty<>("color_used", colorUsed); }
        }
    }

    /**
     * The private constructor means the nine constants below are the only instances. Each factory
     * method returns the same shared instance on every call, so red() == red() holds and callers
     * cannot pass an arbitrary color string.
     */
    public static class ColorUsed extends EventPropertyValue<String> {
        private ColorUsed(final String value) { super(value); }

        /**
         * Each constant wraps the lowercase string sent as the color_used value; for example,
         * yellow() yields a value holding "yellow".
         */
        private static final ColorUsed YELLOW = new ColorUsed("yellow");

        private static final ColorUsed PINK = new ColorUsed("pink");

        private static final ColorUsed BLUE = new ColorUsed("blue");

        private static final ColorUsed PURPLE = new ColorUsed("purple");

        private static final ColorUsed ORANGE = new ColorUsed("orange");

        private static final ColorUsed WHITE = new ColorUsed("white");

        private static final ColorUsed GREEN = new ColorUsed("green");

        private static final ColorUsed RED = new ColorUsed("red");

        private static final ColorUsed BLACK = new ColorUsed("black");

        public static ColorUsed yellow() { return YELLOW; }

        public static ColorUsed pink() { return PINK; }

        public static ColorUsed blue() { return BLUE; }

        public static ColorUsed purple() { return PURPLE; }

        public static ColorUsed orange() { return ORANGE; }

        public static ColorUsed white() { return WHITE; }

        public static ColorUsed green() { return GREEN; }

        public static ColorUsed red() { return RED; }

        public static ColorUsed black() { return BLACK; }
    }
}
