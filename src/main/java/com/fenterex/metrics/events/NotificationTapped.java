/*
 * Models the "notification_tapped" event, whose one optional property,
 * platform_specific_properties, holds one of two nested shapes. PlatformSpecificProperties0
 * carries an optional message_already_fetched value, and PlatformSpecificProperties1 carries no
 * fields of its own; each has its own builder with the same build-then-populate sequence as the
 * event. A caller builds one of these shapes and passes it to an overload of
 * setPlatformSpecificProperties, which wraps it in PlatformSpecificProperties, an
 * AnyEventPropertyValue subtype. build() then turns a non-null wrapper into an EventProperty that
 * getEventProperties appends after the base class's properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.CommonDataTypes;
import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when a notification is tapped
 */
public class NotificationTapped extends SchemaObjectBase implements Event {
    /**
     * Null unless the builder held a wrapped value at build time; set only through the private
     * setter from populateEvent.
     */
    private EventProperty<PlatformSpecificProperties> platformSpecificProperties;
    private void setPlatformSpecificPropertiesProperty(EventProperty<PlatformSpecificProperties> platformSpecificPropertiesProperty) {
        platformSpecificProperties = platformSpecificPropertiesProperty;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        
        // When no platform shape was supplied, the event reports only the base class's properties.
        if (platformSpecificProperties != null) {
            properties.add(platformSpecificProperties);
        }
        
        return properties;
    }

    private NotificationTapped(final SchemaBuilder _builder) {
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
        return "notification_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        private PlatformSpecificProperties platformSpecificProperties;
        /**
         * Takes an already wrapped value; null clears any shape set earlier.
         */
        public Builder setPlatformSpecificProperties(final PlatformSpecificProperties propertyValue) {
            platformSpecificProperties = propertyValue;
            return this;
        }

        /**
         * Wraps a PlatformSpecificProperties0 so the builder always stores the common wrapper
         * type; null clears the field instead of wrapping null.
         */
        public Builder setPlatformSpecificProperties(final PlatformSpecificProperties0 propertyValue) {
            if (propertyValue == null) {
                platformSpecificProperties = null;
            } else {
                platformSpecificProperties = new PlatformSpecificProperties(propertyValue);
            }
            return this;
        }

        /**
         * Same as the other overload but for the PlatformSpecificProperties1 shape; whichever
         * overload is called last wins, since all three write the same field.
         */
        public Builder setPlatformSpecificProperties(final PlatformSpecificProperties1 propertyValue) {
            if (propertyValue == null) {
                platformSpecificProperties = null;
            } else {
                platformSpecificProperties = new PlatformSpecificProperties(propertyValue);
            }
            return this;
        }

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NotificationTapped builtEvent = (NotificationTapped) targetObject;
            
            // The wrapper, not the inner shape, becomes the value of the
            // "platform_specific_properties" property.
            if (platformSpecificProperties != null) {
                builtEvent.setPlatformSpecificPropertiesProperty(new EventProperty<>("platform_specific_properties", platformSpecificProperties));
            }
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NotificationTapped build() {
            // The event is populated from the builder's state at this moment, so later setter
            // calls leave this instance unchanged.
            NotificationTapped returnedObject = new NotificationTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

    /**
     * Accepts either nested shape so one property type can hold both; which shape is held is
     * decided by the constructor used.
     */
    public static class PlatformSpecificProperties extends CommonDataTypes.AnyEventPropertyValue {
        public PlatformSpecificProperties(final PlatformSpecificProperties0 value) {
            super(value);
        }

        public PlatformSpecificProperties(final PlatformSpecificProperties1 value) {
            super(value);
        }
    }

    /**
     * One platform shape, built like an event but with no getName; its only property,
     * message_already_fetched, is included only when set.
     */
    public static class PlatformSpecificProperties0 extends SchemaObjectBase {
        private EventProperty<CommonTypes.MessageAlreadyFetched> messageAlreadyFetched;
        private void setMessageAlreadyFetchedProperty(EventProperty<CommonTypes.MessageAlreadyFetched> messageAlreadyFetchedProperty) {
            messageAlreadyFetched = messageAlreadyFetchedProperty;
        }

        @Override
        public List<EventProperty> getEventProperties() {
            List<EventProperty> properties = super.getEventProperties();
            
            // With message_already_fetched unset, this shape reports only the base class's
            // properties.
            if (messageAlreadyFetched != null) {
                properties.add(messageAlreadyFetched);
            }
            
            return properties;
        }

        private PlatformSpecificProperties0(final SchemaBuilder _builder) {
            super();
            _builtFrom = _builder;
        }

        /**
         * Returns the builder that created this shape; the cast holds because only Builder.build
         * calls the private constructor, passing itself.
         */
        public Builder toBuilder() {
            return (Builder) _builtFrom;
        }

        public static Builder builder() {
            return new Builder();
        }

        
        /**
         * Builder for building instances
         */
        public static class Builder extends SchemaBuilder {
            private CommonTypes.MessageAlreadyFetched messageAlreadyFetched;
            /**
             * Stores the raw value for build(); null means the property is omitted from the built
             * shape.
             */
            public Builder setMessageAlreadyFetched(final CommonTypes.MessageAlreadyFetched propertyValue) {
                messageAlreadyFetched = propertyValue;
                return this;
            }

            @Override
            protected void populateEvent(final SchemaObject targetObject) {
                super.populateEvent(targetObject);
                PlatformSpecificProperties0 builtEvent = (PlatformSpecificProperties0) targetObject;
                
                if (messageAlreadyFetched != null) {
                    // Example: setMessageAlreadyFetched(v).build() gives a shape whose properties
                    // include one named message_already_fetched holding v.
                    builtEvent.setMessageAlreadyFetchedProperty(new EventProperty<>("message_already_fetched", messageAlreadyFetched));
                }
                
            }

            /**
             * Create instance described by builder
             *
             * @return Built instance
             */
            public PlatformSpecificProperties0 build() {
                // Construction records the builder, then population copies the current value into
                // the new instance.
                PlatformSpecificProperties0 returnedObject = new PlatformSpecificProperties0(this);
                populateEvent(returnedObject);
                return returnedObject;
            }

        }

    }

    /**
     * The other platform shape; it declares no properties, so it reports only what the base class
     * supplies.
     */
    public static class PlatformSpecificProperties1 extends SchemaObjectBase {
        @Override
        public List<EventProperty> getEventProperties() {
            return super.getEventProperties();
        }

        private PlatformSpecificProperties1(final SchemaBuilder _builder) {
            super();
            _builtFrom = _builder;
        }

        public Builder toBuilder() {
            return (Builder) _builtFrom;
        }

        public static Builder builder() {
            return new Builder();
        }

        
        /**
         * Builder for building instances
         */
        public static class Builder extends SchemaBuilder {
            

            @Override
            protected void populateEvent(final SchemaObject targetObject) {
                super.populateEvent(targetObject);
                // The argument must be a PlatformSpecificProperties1, otherwise this cast throws
                // ClassCastException.
                PlatformSpecificProperties1 builtEvent = (PlatformSpecificProperties1) targetObject;
                
            }

            /**
             * Create instance described by builder
             *
             * @return Built instance
             */
            public PlatformSpecificProperties1 build() {
                PlatformSpecificProperties1 returnedObject = new PlatformSpecificProperties1(this);
                populateEvent(returnedObject);
                return returnedObject;
            }

        }

    }

}
