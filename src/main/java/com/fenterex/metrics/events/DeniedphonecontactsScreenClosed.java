/*
 * Defines an event named "deniedphonecontacts_screen_closed" with no properties beyond the base
 * ones. Builder.build() creates it around the builder, runs populateEvent, and leaves the event
 * holding a reference to that builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DeniedphonecontactsScreenClosed extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "deniedphonecontacts_screen_closed";
    }

    private DeniedphonecontactsScreenClosed(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Gives back the originating builder itself. The cast cannot fail for objects made here,
     * because build() always passes its own Builder instance.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public DeniedphonecontactsScreenClosed build() {
            DeniedphonecontactsScreenClosed schemaObject = new DeniedphonecontactsScreenClosed(this);
            // Population happens after construction so the base step can fill the new event.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            DeniedphonecontactsScreenClosed event = (DeniedphonecontactsScreenClosed)schemaObject;

        }
    }
}
