/*
 * Defines an event named "emoji_status_tapped" with no properties of its own. Builder.build()
 * constructs it around the builder and then populates it through the base step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EmojiStatusTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "emoji_status_tapped";
    }

    private EmojiStatusTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the very builder that made this event. The cast is valid because build() passes its
     * own Builder.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EmojiStatusTapped build() {
            EmojiStatusTapped schemaObject = new EmojiStatusTapped(this);
            // populateEvent runs on the constructed event before it is handed back.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EmojiStatusTapped event = (EmojiStatusTapped)schemaObject;

        }
    }
}
