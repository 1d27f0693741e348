/*
 * Defines an event named "emojistatus_screen_closed" without properties of its own.
 * Builder.build() creates the event holding its builder and then applies populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EmojistatusScreenClosed extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "emojistatus_screen_closed";
    }

    private EmojistatusScreenClosed(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the held builder instance. The cast holds because build() is the only caller of the
     * private constructor.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EmojistatusScreenClosed build() {
            EmojistatusScreenClosed schemaObject = new EmojistatusScreenClosed(this);
            // Construction comes first so the event can be populated before it is returned.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EmojistatusScreenClosed event = (EmojistatusScreenClosed)schemaObject;

        }
    }
}
