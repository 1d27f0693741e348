/*
 * Defines an event named "discoverbots_screen_opened" that reports only base properties. It is
 * produced by Builder.build(), which stores the builder in the event and then populates the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DiscoverbotsScreenOpened extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "discoverbots_screen_opened";
    }

    private DiscoverbotsScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Yields the same builder instance that built this event. The cast is sound because only
     * build() calls the private constructor.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public DiscoverbotsScreenOpened build() {
            DiscoverbotsScreenOpened schemaObject = new DiscoverbotsScreenOpened(this);
            // populateEvent needs the constructed event, so it runs second.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            DiscoverbotsScreenOpened event = (DiscoverbotsScreenOpened)schemaObject;

        }
    }
}
