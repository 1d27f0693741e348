/*
 * Defines an event named "emoji_status_noprofile" with no properties of its own. Builder.build()
 * wraps the builder in a new event and then fills it through the base populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EmojiStatusNoprofile extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "emoji_status_noprofile";
    }

    private EmojiStatusNoprofile(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the builder saved at construction, not a copy. The cast holds because only
     * Builder.build creates instances.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EmojiStatusNoprofile build() {
            EmojiStatusNoprofile schemaObject = new EmojiStatusNoprofile(this);
            // Construction precedes population so the base step has an event to fill.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EmojiStatusNoprofile event = (EmojiStatusNoprofile)schemaObject;

        }
    }
}
