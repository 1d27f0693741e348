package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Fired when the theme preview screen opens.
 */
public class ThemepreviewScreenOpened extends ThemepreviewBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> ret = super.getEventProperties();
        // This event has no properties of its own, so the base list is returned unchanged.
        return ret;
    }

    /**
     * Private, so only Builder.build creates instances. That keeps the cast in toBuilder valid.
     */
    private ThemepreviewScreenOpened(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Create a builder with the current state of this object.
     * @return The builder with the current state.
     */
    public Builder toBuilder() {
        // Returns the same builder this event was built from, not a copy.
        return (Builder) _builtFrom;
    }

    /**
     * Create a new, empty builder.
     * @return An empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
       return "themepreview_screen_opened";
    }

    /**
     * Builder for ThemepreviewScreenOpened.
     */
    public static class Builder extends ThemepreviewBase.Builder<Builder> {
        public ThemepreviewScreenOpened build() {
            ThemepreviewScreenOpened ret = new ThemepreviewScreenOpened(this);
            populateEvent(ret);
            return ret;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            // Nothing is set here. The cast only fails if given another event type.
            ThemepreviewScreenOpened e = (ThemepreviewScreenOpened) event;
        }
    }
}
