/*
 * Models the "notificationextension_push_received" event, carrying three optional properties:
 * push_type, has_message_body and stanza_id. The Builder holds raw values; build() constructs the
 * event, records the builder, and populateEvent wraps each non-null value in a named EventProperty
 * stored through a private setter. getEventProperties then appends the stored ones after the base
 * class's, in the order push_type, has_message_body, stanza_id. PushType restricts push_type to
 * three fixed values, while HasMessageBody wraps any Boolean.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * Schema for event that is sent by the notification extension when it received a push.
 */
public class NotificationextensionPushReceived extends SchemaObjectBase implements Event {
    private EventProperty<PushType> pushType;
    private void setPushTypeProperty(EventProperty<PushType> pushTypeProperty) {
        pushType = pushTypeProperty;
    }

    private EventProperty<HasMessageBody> hasMessageBody;
    private void setHasMessageBodyProperty(EventProperty<HasMessageBody> hasMessageBodyProperty) {
        hasMessageBody = hasMessageBodyProperty;
    }

    private EventProperty<CommonTypes.Uuid> stanzaId;
    private void setStanzaIdProperty(EventProperty<CommonTypes.Uuid> stanzaIdProperty) {
        stanzaId = stanzaIdProperty;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        
        // The append order is fixed here, so the output lists push_type, then has_message_body,
        // then stanza_id, each only when set.
        if (pushType != null) {
            properties.add(pushType);
        }
        
        if (hasMessageBody != null) {
            properties.add(hasMessageBody);
        }
        
        if (stanzaId != null) {
            properties.add(stanzaId);
        }
        
        return properties;
    }

    private NotificationextensionPushReceived(final SchemaBuilder _builder) {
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
        return "notificationextension_push_received";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        private PushType pushType;
        /**
         * PushType instances come only from its three factory methods, so this accepts content,
         * text or other, or null to leave the property out.
         */
        public Builder setPushType(final PushType propertyValue) {
            pushType = propertyValue;
            return this;
        }

        private HasMessageBody hasMessageBody;
        /**
         * The null check in populateEvent tests only this wrapper, so new HasMessageBody(null) is
         * still included as a property whose value is null.
         */
        public Builder setHasMessageBody(final HasMessageBody propertyValue) {
            hasMessageBody = propertyValue;
            return this;
        }

        private CommonTypes.Uuid stanzaId;
        public Builder setStanzaId(final CommonTypes.Uuid propertyValue) {
            stanzaId = propertyValue;
            return this;
        }

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NotificationextensionPushReceived builtEvent = (NotificationextensionPushReceived) targetObject;
            
            if (pushType != null) {
                // Example: setPushType(PushType.text()) with nothing else set yields one extra
                // property, push_type, holding the "text" value.
                builtEvent.setPushTypeProperty(new EventProperty<>("push_type", pushType));
            }
            
            if (hasMessageBody != null) {
                builtEvent.setHasMessageBodyProperty(new EventProperty<>("has_message_body", hasMessageBody));
            }
            
            if (stanzaId != null) {
                builtEvent.setStanzaIdProperty(new EventProperty<>("stanza_id", stanzaId));
            }
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationextensionPushReceived build() {
            // Population happens once here, copying the builder's current values; later setter
            // calls do not reach this event.
            NotificationextensionPushReceived returnedObject = new NotificationextensionPushReceived(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

    /**
     * The private constructor limits push_type to the three constants below, so no other string
     * can be sent.
     */
    public static class PushType extends EventPropertyValue<String> {
        private PushType(final String value) {
            super(value);
        }

        /**
         * Each constant is created once, so a factory method returns the same instance on every
         * call.
         */
        private static final PushType CONTENT = new PushType("content");

        /**
         * Returns the shared instance wrapping "content"; text() and other() work the same way.
         */
        public static PushType content() {
            return CONTENT;
        }

        private static final PushType TEXT = new PushType("text");

        public static PushType text() {
            return TEXT;
        }

        private static final PushType OTHER = new PushType("other");

        public static PushType other() {
            return OTHER;
        }

    }

    /**
     * Unlike PushType, this has a public constructor and accepts any Boolean, including null.
     */
    public static class HasMessageBody extends EventPropertyValue<Boolean> {
        public HasMessageBody(final Boolean value) {
            super(value);
        }
    }

}
