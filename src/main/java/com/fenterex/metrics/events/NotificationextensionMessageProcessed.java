/*
 * Models the "notificationextension_message_processed" event with one optional property,
 * stanza_id, of type CommonTypes.Uuid. The Builder collects the value; build() constructs the
 * event, records the builder, and runs populateEvent, which wraps a non-null value as an
 * EventProperty keyed "stanza_id". getEventProperties returns the base class's properties with
 * that one appended when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Schema for event that is sent by the notification extension when it processed a message.
 */
public class NotificationextensionMessageProcessed extends SchemaObjectBase implements Event {
    /**
     * Null unless a stanza ID was given to the builder before build(); written only by
     * populateEvent through the private setter.
     */
    private EventProperty<CommonTypes.Uuid> stanzaId;
    private void setStanzaIdProperty(EventProperty<CommonTypes.Uuid> stanzaIdProperty) {
        stanzaId = stanzaIdProperty;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        
        // Omitted when unset, so an event built without a stanza ID carries only the base
        // properties.
        if (stanzaId != null) {
            properties.add(stanzaId);
        }
        
        return properties;
    }

    private NotificationextensionMessageProcessed(final SchemaBuilder _builder) {
        super();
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
        return "notificationextension_message_processed";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        private CommonTypes.Uuid stanzaId;
        /**
         * Returns this for chaining; a later call replaces the value and null clears it.
         */
        public Builder setStanzaId(final CommonTypes.Uuid propertyValue) {
            stanzaId = propertyValue;
            return this;
        }

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NotificationextensionMessageProcessed builtEvent = (NotificationextensionMessageProcessed) targetObject;
            
            if (stanzaId != null) {
                // "stanza_id" is the name the value is reported under.
                builtEvent.setStanzaIdProperty(new EventProperty<>("stanza_id", stanzaId));
            }
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationextensionMessageProcessed build() {
            // Because values are copied into the event here, changing the builder afterwards
            // affects only events built later.
            NotificationextensionMessageProcessed returnedObject = new NotificationextensionMessageProcessed(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
