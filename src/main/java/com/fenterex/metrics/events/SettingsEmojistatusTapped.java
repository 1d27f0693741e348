/*
 * Defines an analytics event with no fields of its own. Builder.build() constructs it and runs
 * base-class population, getEventProperties adds nothing to the base list, and getName() returns
 * the fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsEmojistatusTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private SettingsEmojistatusTapped(final SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    @Override
    public String getName() { return "settings_emojistatus_tapped"; }

    public static Builder builder() { return new Builder(); }

    /**
     * Returns the original builder instance, so changes to it show up in later builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static class Builder extends SchemaBuilder {

        public SettingsEmojistatusTapped build() {
            final SettingsEmojistatusTapped event = new SettingsEmojistatusTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            SettingsEmojistatusTapped local = (SettingsEmojistatusTapped) obj;
        }
    }
}
