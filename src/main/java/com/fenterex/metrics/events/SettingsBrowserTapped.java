/*
 * Defines an analytics event with no properties of its own. The builder's build() creates it and
 * lets the base class populate it, getEventProperties returns only the base-class properties, and
 * getName() supplies the fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsBrowserTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    /**
     * Private and reached only from Builder.build(), which passes itself, so the cast to Builder
     * in toBuilder() holds.
     */
    private SettingsBrowserTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_browser_tapped"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsBrowserTapped build() {
            final SettingsBrowserTapped event = new SettingsBrowserTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsBrowserTapped local = (SettingsBrowserTapped) obj;
        }
    }
}
