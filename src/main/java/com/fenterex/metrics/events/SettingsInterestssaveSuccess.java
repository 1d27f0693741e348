/*
 * Builds an analytics event with two optional interests properties, typed by CommonTypes. The
 * Builder's setters hold the raw values, build() creates the event, and populateEvent turns each
 * non-null value into an EventProperty keyed "interests_set" or "interests_selected".
 * getEventProperties adds those, in that order, after the base-class properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsInterestssaveSuccess extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.InterestsSet> interestsSet;
    private EventProperty<CommonTypes.InterestsSelected> interestsSelected;

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (interestsSet != null) { eventProperties.add(interestsSet); }
        if (interestsSelected != null) { eventProperties.add(interestsSelected); }
        return eventProperties;
    }

    /**
     * Private; instances come only from Builder.build(), which passes itself, so the cast in
     * toBuilder() cannot fail.
     */
    private SettingsInterestssaveSuccess(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_interestssave_success"; }

    public static Builder builder() { return new Builder(); }

    /**
     * Gives back the same builder rather than a copy, so altering it changes what later build()
     * calls produce.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.InterestsSet interestsSet;
        private CommonTypes.InterestsSelected interestsSelected;

        public Builder setInterestsSet(CommonTypes.InterestsSet val) { this.interestsSet = val; return this; }
        public Builder setInterestsSelected(CommonTypes.InterestsSelected val) { this.interestsSelected = val; return this; }

        public SettingsInterestssaveSuccess build() {
            final SettingsInterestssaveSuccess event = new SettingsInterestssaveSuccess(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            // The base class populates first. Each local field stays null unless its setter
            // received a non-null value, so with neither set the event reports only the base-class
            // properties.
            super.populateEvent(obj);
            SettingsInterestssaveSuccess local = (SettingsInterestssaveSuccess) obj;
            if (interestsSet !=null) { local.interestsSet = new EventProperty<>("interests_set", interestsSet); }
            if (interestsSelected !=null) { local.interestsSelected = new EventProperty<>("interests_selected", interestsSelected); }
        }
    }
}
