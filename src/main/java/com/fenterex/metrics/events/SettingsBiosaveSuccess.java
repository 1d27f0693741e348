/*
 * Builds an analytics event with two optional bio properties through a builder. The setters store
 * raw values on the Builder, build() creates the event, and populateEvent wraps each non-null
 * value in an EventProperty under its wire key. getEventProperties then appends those wrappers
 * after whatever the base class returns, so unset values are simply absent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsBiosaveSuccess extends SchemaObjectBase implements Event {
    private EventProperty<BioCommonTypes.BioSet> bioSet;
    private EventProperty<BioCommonTypes.ContainsEmoji> containsEmoji;

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (bioSet != null) { eventProperties.add(bioSet); }
        if (containsEmoji != null) { eventProperties.add(containsEmoji); }
        return eventProperties;
    }

    /**
     * Private, so instances come only from Builder.build(), which passes itself; that keeps
     * _builtFrom a Builder and makes the cast in toBuilder() hold.
     */
    private SettingsBiosaveSuccess(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_biosave_success"; }

    public static Builder builder() { return new Builder(); }

    /**
     * Returns the very builder that built this event, not a copy, so setting values on it changes
     * what later build() calls produce.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {
        private BioCommonTypes.BioSet bioSet;
        private BioCommonTypes.ContainsEmoji containsEmoji;

        public Builder setBioSet(BioCommonTypes.BioSet val) { this.bioSet = val; return this; }
        public Builder setContainsEmoji(BioCommonTypes.ContainsEmoji val) { this.containsEmoji = val; return this; }

        public SettingsBiosaveSuccess build() {
            final SettingsBiosaveSuccess event = new SettingsBiosaveSuccess(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            // Base population runs first. A setter never called, or called with null, leaves its
            // field null, so setting only containsEmoji yields the base properties plus one
            // contains_emoji entry.
            super.populateEvent(obj);
            SettingsBiosaveSuccess local = (SettingsBiosaveSuccess) obj;
            if (bioSet !=null) { local.bioSet = new EventProperty<>("bio_set", bioSet); }
            if (containsEmoji !=null) { local.containsEmoji = new EventProperty<>("contains_emoji", containsEmoji); }
        }
    }
}
