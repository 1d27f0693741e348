/*
 * Defines the property-less event "notificationpermission_screen_closed" and its builder. A caller
 * obtains a Builder from builder() and calls build(), which constructs the event, stores the
 * builder in _builtFrom and runs populateEvent. No properties are added beyond the base class's.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This event is to be sent when the notification permission screen is closed
 */
public class NotificationpermissionScreenClosed extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private NotificationpermissionScreenClosed(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    /**
     * The cast is sound since the private constructor is reached only from Builder.build, which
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
        return "notificationpermission_screen_closed";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            // targetObject must be a NotificationpermissionScreenClosed, or this cast throws
            // ClassCastException.
            NotificationpermissionScreenClosed builtEvent = (NotificationpermissionScreenClosed) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationpermissionScreenClosed build() {
            NotificationpermissionScreenClosed returnedObject = new NotificationpermissionScreenClosed(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
