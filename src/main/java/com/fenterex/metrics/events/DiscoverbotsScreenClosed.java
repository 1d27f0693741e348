/*
 * Defines an event named "discoverbots_screen_closed" without extra properties. Builder.build()
 * constructs it around the builder, then runs populateEvent, so the event keeps a link to its
 * builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DiscoverbotsScreenClosed extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "discoverbots_screen_closed";
    }

    private DiscoverbotsScreenClosed(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the linked builder rather than a copy. The cast holds since build() passes its own
     * Builder to the private constructor.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public DiscoverbotsScreenClosed build() {
            DiscoverbotsScreenClosed schemaObject = new DiscoverbotsScreenClosed(this);
            // Population follows construction so the new event is filled before being returned.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            DiscoverbotsScreenClosed event = (DiscoverbotsScreenClosed)schemaObject;

        }
    }
}
