/*
 * Defines a property-less analytics event. Its builder creates the event and applies base-class
 * population, getEventProperties returns the base-class properties untouched, and getName()
 * supplies the constant event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsHelpTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    /**
     * Private; Builder.build() passes itself here, so toBuilder() can cast _builtFrom back to
     * Builder.
     */
    private SettingsHelpTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_help_tapped"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsHelpTapped build() {
            final SettingsHelpTapped event = new SettingsHelpTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsHelpTapped local = (SettingsHelpTapped) obj;
        }
    }
}
