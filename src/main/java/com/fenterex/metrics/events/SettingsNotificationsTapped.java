/*
 * Defines a property-less analytics event. The builder creates the instance and lets the base
 * class fill it, getEventProperties adds nothing to the base-class properties, and getName()
 * returns the constant event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsNotificationsTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsNotificationsTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_notifications_tapped"; }

    public static Builder builder() { return new Builder(); }

    /**
     * Returns the original builder that built this event, so modifying it affects subsequent
     * builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsNotificationsTapped build() {
            final SettingsNotificationsTapped event = new SettingsNotificationsTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsNotificationsTapped local = (SettingsNotificationsTapped) obj;
        }
    }
}
