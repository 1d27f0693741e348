/*
 * Defines a property-less analytics event. Its builder creates the instance and lets the base
 * class fill it, getEventProperties returns the base-class properties as they are, and getName()
 * reports the constant event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsChatsettingsTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    /**
     * Only Builder.build() calls this private constructor, passing itself, which keeps
     * toBuilder()'s cast to Builder valid.
     */
    private SettingsChatsettingsTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_chatsettings_tapped"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsChatsettingsTapped build() {
            final SettingsChatsettingsTapped event = new SettingsChatsettingsTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsChatsettingsTapped local = (SettingsChatsettingsTapped) obj;
        }
    }
}
