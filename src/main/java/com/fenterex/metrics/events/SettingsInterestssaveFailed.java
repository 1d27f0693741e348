/*
 * Builds an analytics event carrying two optional interests properties whose value types come from
 * CommonTypes. Setters store values on the Builder, build() creates the event, and populateEvent
 * wraps each non-null value under its wire key. getEventProperties returns the base-class list
 * with interests_set then interests_selected appended when present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsInterestssaveFailed extends SchemaObjectBase implements Event {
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
     * Only Builder.build() calls this private constructor, passing itself, which is why
     * toBuilder() can cast _builtFrom to Builder.
     */
    private SettingsInterestssaveFailed(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_interestssave_failed"; }

    public static Builder builder() { return new Builder(); }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.InterestsSet interestsSet;
        private CommonTypes.InterestsSelected interestsSelected;

        public Builder setInterestsSet(CommonTypes.InterestsSet val) { this.interestsSet = val; return this; }
        public Builder setInterestsSelected(CommonTypes.InterestsSelected val) { this.interestsSelected = val; return this; }

        public SettingsInterestssaveFailed build() {
            final SettingsInterestssaveFailed event = new SettingsInterestssaveFailed(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            // Base population runs before the local fields. A value never set, or set to null,
            // leaves its field null so getEventProperties skips it; setting only interestsSelected
            // yields the base properties plus one interests_selected entry.
            super.populateEvent(obj);
            SettingsInterestssaveFailed local = (SettingsInterestssaveFailed) obj;
            if (interestsSet !=null) { local.interestsSet = new EventProperty<>("interests_set", interestsSet); }
            if (interestsSelected !=null) { local.interestsSelected = new EventProperty<>("interests_selected", interestsSelected); }
        }
    }
}
