/*
 * Defines the property-less analytics event "newchats_screen_closed" and the builder that creates
 * it. builder() returns a fresh Builder, and build() constructs the event with that builder
 * recorded in _builtFrom before running populateEvent on it. The class adds no fields, so the
 * reported properties are exactly those the base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Schema for event that represents closing of NewChats screen
 */
public class NewchatsScreenClosed extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private NewchatsScreenClosed(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    /**
     * Returns the same builder that produced this event, not a copy; the cast cannot fail because
     * the private constructor is only called from Builder.build with this.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "newchats_screen_closed";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            // targetObject must be a NewchatsScreenClosed, otherwise this cast throws
            // ClassCastException.
            NewchatsScreenClosed builtEvent = (NewchatsScreenClosed) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NewchatsScreenClosed build() {
            NewchatsScreenClosed returnedObject = new NewchatsScreenClosed(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
