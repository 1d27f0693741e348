/*
 * Defines the property-less event "notificationpermission_screen_opened" and its builder.
 * builder() gives a new Builder whose build() constructs the event, records the builder in
 * _builtFrom and then runs populateEvent. Since no fields are declared, the property list is
 * exactly the base class's.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This event is to be sent when the notification permission screen is opened
 */
public class NotificationpermissionScreenOpened extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private NotificationpermissionScreenOpened(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    /**
     * Returns the originating builder itself; the cast holds because only Builder.build calls the
     * constructor, passing this.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "notificationpermission_screen_opened";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            // A target of any other type makes this cast throw ClassCastException.
            NotificationpermissionScreenOpened builtEvent = (NotificationpermissionScreenOpened) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationpermissionScreenOpened build() {
            NotificationpermissionScreenOpened returnedObject = new NotificationpermissionScreenOpened(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
