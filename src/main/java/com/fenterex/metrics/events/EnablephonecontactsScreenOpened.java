/*
 * Defines an event named "enablephonecontacts_screen_opened" that adds no properties of its own.
 * Builder.build() creates it around the builder and then runs the base populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EnablephonecontactsScreenOpened extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "enablephonecontacts_screen_opened";
    }

    private EnablephonecontactsScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Gives back the builder kept in _builtFrom, so changes to it are shared. The cast is valid
     * because only build() constructs instances.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EnablephonecontactsScreenOpened build() {
            EnablephonecontactsScreenOpened schemaObject = new EnablephonecontactsScreenOpened(this);
            // Population must follow construction, since it fills the new event.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EnablephonecontactsScreenOpened event = (EnablephonecontactsScreenOpened)schemaObject;

        }
    }
}
