/*
 * Defines the property-less event "notification_helper_tapped" together with its builder.
 * builder() yields a new Builder whose build() constructs the event with the builder kept in
 * _builtFrom, then runs populateEvent on it. Because no fields are declared, the reported property
 * list is exactly the base class's.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when the user taps the Notification Helper.
 */
public class NotificationHelperTapped extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private NotificationHelperTapped(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    /**
     * The cast holds because Builder.build is the only caller of the private constructor and
     * passes itself.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "notification_helper_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            // targetObject has to be a NotificationHelperTapped or this cast throws
            // ClassCastException.
            NotificationHelperTapped builtEvent = (NotificationHelperTapped) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationHelperTapped build() {
            NotificationHelperTapped returnedObject = new NotificationHelperTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
