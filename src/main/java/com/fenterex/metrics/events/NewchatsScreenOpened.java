/*
 * Defines the property-less analytics event "newchats_screen_opened" and the builder that creates
 * it. builder() returns a fresh Builder, and build() constructs the event with that builder stored
 * in _builtFrom and then runs populateEvent on it. No fields are added here, so getEventProperties
 * reports only what the base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Schema for event that represents opening of NewChats screen
 */
public class NewchatsScreenOpened extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private NewchatsScreenOpened(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    /**
     * Hands back the builder that built this event; the cast is sound because the only constructor
     * call is Builder.build passing itself.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "newchats_screen_opened";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            // Throws ClassCastException if called with any object that is not a
            // NewchatsScreenOpened.
            NewchatsScreenOpened builtEvent = (NewchatsScreenOpened) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NewchatsScreenOpened build() {
            NewchatsScreenOpened returnedObject = new NewchatsScreenOpened(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
