/*
 * Builds an event named "kik_message_sent" that carries two optional properties, a share-extension
 * flag and a message type. Callers get a Builder from builder(), set values on it, and call
 * build(). build() creates the event with that builder as its source, then runs populateEvent to
 * copy each non-null builder value into a named EventProperty on the event. getEventProperties
 * later returns the base class's properties followed by whichever of the two were set. toBuilder
 * hands back the builder the event was made from.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class KikMessageSent extends SchemaObjectBase implements Event {

    /**
     * A closed set of string values: the constructor is private, so the eight constants below are
     * the only instances. Callers reach them through the static factories, and each factory
     * returns the same shared object on every call.
     */
    public static class MessageType extends EventPropertyValue<String> {
        private MessageType(String value) {
            super(value);
        }

        private static final MessageType GALLERY_VIDEO = new MessageType("gallery_video");
        private static final MessageType GALLERY_PHOTO = new MessageType("gallery_photo");
        private static final MessageType CAMERA_VIDEO = new MessageType("camera_video");
        private static final MessageType CAMERA_VHOTO = new MessageType("camera_vhoto");
        private static final MessageType GIF = new MessageType("gif");
        private static final MessageType STICKER = new MessageType("sticker");
        private static final MessageType TEXT = new MessageType("text");
        private static final MessageType OTHER = new MessageType("other");
        public static MessageType galleryVideo() { return GALLERY_VIDEO; }
        public static MessageType galleryPhoto() { return GALLERY_PHOTO; }
        public static MessageType cameraVideo() { return CAMERA_VIDEO; }
        public static MessageType cameraVhoto() { return CAMERA_VHOTO; }
        public static MessageType gif() { return GIF; }
        public static MessageType sticker() { return STICKER; }
        public static MessageType text() { return TEXT; }
        public static MessageType other() { return OTHER; }
    }

    public static class UsedShareExtension extends EventPropertyValue<Boolean> {
        public UsedShareExtension(Boolean value) {
            super(value);
        }
    }
    /**
     * Stays null until populateEvent sets it, which happens only when the builder held a non-null
     * value; getEventProperties skips it while null.
     */
    private EventProperty<UsedShareExtension> usedShareExtension;
    private void setUsedShareExtension(EventProperty<UsedShareExtension> usedShareExtension) {
        this.usedShareExtension = usedShareExtension;
    }

    private EventProperty<MessageType> messageType;
    private void setMessageType(EventProperty<MessageType> messageType) {
        this.messageType = messageType;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (usedShareExtension != null) props.add(usedShareExtension);
        if (messageType != null) props.add(messageType);
        return props;
    }


    private KikMessageSent(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the builder this event was built from, not a copy, so setters called on it change
     * what later build() calls read. The cast holds because the private constructor is called only
     * from Builder.build, which passes itself.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kik_message_sent"; }

    public static class Builder extends SchemaBuilder {

        /**
         * A second call overwrites the first; passing null leaves the property off the next built
         * event.
         */
        public Builder setUsedShareExtension(UsedShareExtension usedShareExtension) 
        {
            this.usedShareExtension = usedShareExtension;
            return this;
        }

        private UsedShareExtension usedShareExtension;


        public Builder setMessageType(MessageType messageType) 
        {
            this.messageType = messageType;
            return this;
        }

        private MessageType messageType;


        /**
         * Example: builder().setMessageType(MessageType.gif()).build() yields an event whose
         * message_type property holds the "gif" value, while used_share_extension is left out.
         * Each call makes a new event from the builder's current values.
         */
        public KikMessageSent build() {
            KikMessageSent event = new KikMessageSent(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            // Base fields are populated first, before this class's own properties.
            super.populateEvent(e);
            KikMessageSent event = (KikMessageSent)e;

            // The wire names "used_share_extension" and "message_type" are attached here; a null
            // builder value leaves the event's field null.
            if (usedShareExtension != null)
                event.setUsedShareExtension(new EventProperty<UsedShareExtension>("used_share_extension",usedShareExtension));
            if (messageType != null)
                event.setMessageType(new EventProperty<MessageType>("message_type",messageType));

        }
    }
}
