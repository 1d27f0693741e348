/*
 * Defines the property-less event "notificationpermission_grantpermission_tapped" and its builder.
 * builder() returns a new Builder; build() constructs the event with that builder kept in
 * _builtFrom, then runs populateEvent. With no fields declared, getEventProperties returns just
 * what the base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This event is to be sent when the user taps the grant permissions button
 */
public class NotificationpermissionGrantpermissionTapped extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private NotificationpermissionGrantpermissionTapped(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    /**
     * Returns the builder that built this event, not a copy; the cast holds because only
     * Builder.build calls the private constructor, passing itself.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "notificationpermission_grantpermission_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            // Throws ClassCastException if targetObject is not a
            // NotificationpermissionGrantpermissionTapped.
            NotificationpermissionGrantpermissionTapped builtEvent = (NotificationpermissionGrantpermissionTapped) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationpermissionGrantpermissionTapped build() {
            NotificationpermissionGrantpermissionTapped returnedObject = new NotificationpermissionGrantpermissionTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
