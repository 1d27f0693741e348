/*
 * Defines an analytics event with no properties of its own. Builder.build() creates it and runs
 * base population, getEventProperties returns the base list as is, and getName() supplies the
 * fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsKikcodeTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    /**
     * Private and called only by Builder.build() with itself, which keeps toBuilder()'s cast to
     * Builder valid.
     */
    private SettingsKikcodeTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_kikcode_tapped"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsKikcodeTapped build() {
            final SettingsKikcodeTapped event = new SettingsKikcodeTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsKikcodeTapped local = (SettingsKikcodeTapped) obj;
        }
    }
}
