package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This event is sent when the user taps on the back button of the notifications screen.
 */
public class NotificationsBackTapped extends SchemaObjectBase implements Event {
    

    @Override
    public List<EventProperty> getEventProperties() {
        // Has no properties of its own, so the base class list is returned unchanged.
        return super.getEventProperties();
    }

    private NotificationsBackTapped(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    public Builder toBuilder() {
        // Hands back the builder this event was built from; changes to it affect only events built
        // afterwards.
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "notifications_back_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NotificationsBackTapped builtEvent = (NotificationsBackTapped) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationsBackTapped build() {
            // The private constructor makes this the only way to create the event.
            NotificationsBackTapped returnedObject = new NotificationsBackTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
