package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This event is to be sent when the user taps the 'not now' button
 */
public class NotificationpermissionNotnowTapped extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        // Reports only the base class properties; this event adds none.
        return super.getEventProperties();
    }

    private NotificationpermissionNotnowTapped(final SchemaBuilder _builder) {
        super();
        // Stores the builder itself so toBuilder can return it; no copy is made.
        _builtFrom = _builder;
    }

    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        // The string, not the class name, identifies the event.
        return "notificationpermission_notnow_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NotificationpermissionNotnowTapped builtEvent = (NotificationpermissionNotnowTapped) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationpermissionNotnowTapped build() {
            // The private constructor leaves this as the sole way to create the event.
            NotificationpermissionNotnowTapped returnedObject = new NotificationpermissionNotnowTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
