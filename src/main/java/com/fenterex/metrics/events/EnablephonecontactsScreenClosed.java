/*
 * Defines an event named "enablephonecontacts_screen_closed" with no extra properties.
 * Builder.build() constructs it around the builder, populates it, and returns it, so the event
 * keeps a link to its builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EnablephonecontactsScreenClosed extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "enablephonecontacts_screen_closed";
    }

    private EnablephonecontactsScreenClosed(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns that linked builder, not a copy. The cast holds since the only construction path
     * passes a Builder.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EnablephonecontactsScreenClosed build() {
            EnablephonecontactsScreenClosed schemaObject = new EnablephonecontactsScreenClosed(this);
            // The base population step runs on the constructed event before the return.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EnablephonecontactsScreenClosed event = (EnablephonecontactsScreenClosed)schemaObject;

        }
    }
}
