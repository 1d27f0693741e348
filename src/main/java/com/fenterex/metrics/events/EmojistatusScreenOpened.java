/*
 * Defines an event named "emojistatus_screen_opened" that reports only base properties.
 * Builder.build() constructs it with a reference to the builder and then runs the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EmojistatusScreenOpened extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "emojistatus_screen_opened";
    }

    private EmojistatusScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns that referenced builder, not a copy. The cast is valid since only build() creates
     * instances, passing this.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EmojistatusScreenOpened build() {
            EmojistatusScreenOpened schemaObject = new EmojistatusScreenOpened(this);
            // populateEvent needs the finished event, so it follows construction.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EmojistatusScreenOpened event = (EmojistatusScreenOpened)schemaObject;

        }
    }
}
