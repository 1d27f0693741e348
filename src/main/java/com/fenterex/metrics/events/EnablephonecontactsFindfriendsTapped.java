/*
 * Defines an event named "enablephonecontacts_findfriends_tapped" with no properties of its own.
 * Builder.build() constructs the event around the builder and then populates it, so the event
 * keeps a reference to its builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EnablephonecontactsFindfriendsTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "enablephonecontacts_findfriends_tapped";
    }

    private EnablephonecontactsFindfriendsTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the same builder that built this event. The Builder cast holds because the private
     * constructor is only called from Builder.build with this.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EnablephonecontactsFindfriendsTapped build() {
            EnablephonecontactsFindfriendsTapped schemaObject = new EnablephonecontactsFindfriendsTapped(this);
            // Population runs on the already constructed object before it is returned.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EnablephonecontactsFindfriendsTapped event = (EnablephonecontactsFindfriendsTapped)schemaObject;

        }
    }
}
