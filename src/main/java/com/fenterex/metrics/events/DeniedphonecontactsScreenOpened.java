/*
 * Defines an event named "deniedphonecontacts_screen_opened" with no properties of its own.
 * Instances come from Builder.build(), which wraps the builder in the event and then populates it
 * through the base builder logic.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DeniedphonecontactsScreenOpened extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "deniedphonecontacts_screen_opened";
    }

    private DeniedphonecontactsScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Hands back the exact builder kept in _builtFrom, so changes to it are shared with this
     * event's source. The Builder cast holds because only build() constructs this class.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public DeniedphonecontactsScreenOpened build() {
            DeniedphonecontactsScreenOpened schemaObject = new DeniedphonecontactsScreenOpened(this);
            // populateEvent runs on the fully constructed object before it is returned.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            DeniedphonecontactsScreenOpened event = (DeniedphonecontactsScreenOpened)schemaObject;

        }
    }
}
