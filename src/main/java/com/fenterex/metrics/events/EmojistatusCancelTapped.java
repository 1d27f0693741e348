/*
 * Defines an event named "emojistatus_cancel_tapped" that adds no properties. Builder.build()
 * makes the event with the builder stored in it, then runs the base population step on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EmojistatusCancelTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "emojistatus_cancel_tapped";
    }

    private EmojistatusCancelTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns that stored builder itself, so changes to it are shared. The cast holds since only
     * build() constructs this class.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EmojistatusCancelTapped build() {
            EmojistatusCancelTapped schemaObject = new EmojistatusCancelTapped(this);
            // The event must exist before populateEvent can fill it.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EmojistatusCancelTapped event = (EmojistatusCancelTapped)schemaObject;

        }
    }
}
