/*
 * Defines an analytics event that carries nothing beyond what the base class supplies.
 * Builder.build() creates it and runs base population, getEventProperties passes the base list
 * through unchanged, and getName() gives the fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsButtonTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsButtonTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_button_tapped"; }

    public static Builder builder() { return new Builder(); }

    /**
     * Hands back the same builder that created this event rather than a copy.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsButtonTapped build() {
            final SettingsButtonTapped event = new SettingsButtonTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsButtonTapped local = (SettingsButtonTapped) obj;
        }
    }
}
