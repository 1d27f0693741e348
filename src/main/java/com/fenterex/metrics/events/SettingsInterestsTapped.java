/*
 * Defines an analytics event with no properties of its own. Builder.build() creates the event and
 * lets the base class populate it, getEventProperties returns only the base list, and getName()
 * gives the fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsInterestsTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    /**
     * Reachable only through Builder.build(), which passes itself, so the cast in toBuilder()
     * holds.
     */
    private SettingsInterestsTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_interests_tapped"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsInterestsTapped build() {
            final SettingsInterestsTapped event = new SettingsInterestsTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsInterestsTapped local = (SettingsInterestsTapped) obj;
        }
    }
}
