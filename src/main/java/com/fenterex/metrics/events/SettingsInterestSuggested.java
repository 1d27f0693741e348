/*
 * Builds an analytics event with one optional free-text suggestion property. setSuggestion stores
 * the value, build() creates the event, and populateEvent wraps a non-null value under the
 * "suggestion" key. getEventProperties appends it after the base-class properties, or leaves it
 * out when it was never set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class SettingsInterestSuggested extends SchemaObjectBase implements Event {
    private EventProperty<Suggestion> suggestion;

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (suggestion != null) { eventProperties.add(suggestion); }
        return eventProperties;
    }

    private SettingsInterestSuggested(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_interest_suggested"; }

    public static Builder builder() { return new Builder(); }

    /**
     * Hands back the original builder instance, so edits to it affect later builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {
        private Suggestion suggestion;

        public Builder setSuggestion(Suggestion val) { this.suggestion = val; return this; }

        public SettingsInterestSuggested build() {
            final SettingsInterestSuggested event = new SettingsInterestSuggested(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsInterestSuggested local = (SettingsInterestSuggested) obj;
            if (suggestion !=null) { local.suggestion = new EventProperty<>("suggestion", suggestion); }
        }
    }

    /**
     * Unlike value types limited to fixed constants, this constructor is public, so any string can
     * be wrapped; for example, new Suggestion("hiking") becomes the suggestion property's value.
     */
    public static class Suggestion extends EventPropertyValue<String> {
        public Suggestion(final String value) { super(value); }
    }
}
