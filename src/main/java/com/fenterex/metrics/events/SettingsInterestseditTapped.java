/*
 * Defines an analytics event that adds no properties to the base class. Its builder constructs it
 * and runs base population, getEventProperties returns the base-class list unchanged, and
 * getName() returns the constant event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsInterestseditTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsInterestseditTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_interestsedit_tapped"; }

    public static Builder builder() { return new Builder(); }

    /**
     * Returns the builder that produced this event, shared rather than copied, so later edits to
     * it affect later builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsInterestseditTapped build() {
            final SettingsInterestseditTapped event = new SettingsInterestseditTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsInterestseditTapped local = (SettingsInterestseditTapped) obj;
        }
    }
}
