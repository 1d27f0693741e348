/*
 * Records the chat_content_attached analytics event, which describes content attached in a chat
 * through up to eleven optional values, among them chat type, size, participant count, message
 * type and two durations. Most values use small wrapper types nested at the end of the file, each
 * extending EventPropertyValue around a Boolean, Integer or String, and message type is limited to
 * four shared constants. Callers set values on the Builder, build() creates the event, and
 * populateEvent wraps each non-null value as a snake_case EventProperty through the private
 * numbered setters. getEventProperties then lists the set values after the base class's
 * properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

// When content is attached in a chat.
public class ChatContentAttached extends SchemaObjectBase implements Event {
    // Whether this content was multi-sent.
    private EventProperty<WasMultiSend> wasMultiSend;

    private void setWasMultiSend2(EventProperty<WasMultiSend> wasMultiSend) {
        this.wasMultiSend = wasMultiSend;
    }

    // Type of current chat.
    private EventProperty<CommonTypes.ChatType> chatType;

    private void setChatType6(EventProperty<CommonTypes.ChatType> chatType) {
        this.chatType = chatType;
    }

    // Whether the attached content overwrote the currently attached content.
    private EventProperty<DidOverwrite> didOverwrite;

    private void setDidOverwrite2(EventProperty<DidOverwrite> didOverwrite) {
        this.didOverwrite = didOverwrite;
    }

    // Was `true` if the content item was trimmed.
    private EventProperty<WasTrimmed> wasTrimmed;

    private void setWasTrimmed2(EventProperty<WasTrimmed> wasTrimmed) {
        this.wasTrimmed = wasTrimmed;
    }

    // Size of the content item.
    private EventProperty<ContentSize> contentSize;

    private void setContentSize2(EventProperty<ContentSize> contentSize) {
        this.contentSize = contentSize;
    }

    // Number of participants in the chat.
    private EventProperty<ParticipantCount> participantCount;

    private void setParticipantCount2(EventProperty<ParticipantCount> participantCount) {
        this.participantCount = participantCount;
    }

    // Type of the message item.
    private EventProperty<MessageType> messageType;

    private void setMessageType2(EventProperty<MessageType> messageType) {
        this.messageType = messageType;
    }

    // Length of the video in seconds.
    private EventProperty<CommonTypes.DurationSeconds> videoLength;

    private void setVideoLength2(EventProperty<CommonTypes.DurationSeconds> videoLength) {
        this.videoLength = videoLength;
    }

    // Was `true` if the chat was disconnected.
    private EventProperty<DidDisconnect> didDisconnect;

    private void setDidDisconnect2(EventProperty<DidDisconnect> didDisconnect) {
        this.didDisconnect = didDisconnect;
    }

    // Was `true` if the chat was connected.
    private EventProperty<WasConnected> wasConnected;

    private void setWasConnected2(EventProperty<WasConnected> wasConnected) {
        this.wasConnected = wasConnected;
    }

    // Duration of the attach in seconds.
    private EventProperty<CommonTypes.DurationSeconds> attachDuration;

    private void setAttachDuration2(EventProperty<CommonTypes.DurationSeconds> attachDuration) {
        this.attachDuration = attachDuration;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Properties follow field order, not the order of builder calls. For example, calling
        // setAttachDuration before setWasMultiSend still lists was_multi_send first and
        // attach_duration last.
        List<EventProperty> eventProperties = super.getEventProperties();

        if (wasMultiSend != null) {
            eventProperties.add(wasMultiSend);
        }

        if (chatType != null) {
            eventProperties.add(chatType);
        }

        if (didOverwrite != null) {
            eventProperties.add(didOverwrite);
        }

        if (wasTrimmed != null) {
            eventProperties.add(wasTrimmed);
        }

        if (contentSize != null) {
            eventProperties.add(contentSize);
        }

        if (participantCount != null) {
            eventProperties.add(participantCount);
        }

        if (messageType != null) {
            eventProperties.add(messageType);
        }

        if (videoLength != null) {
            eventProperties.add(videoLength);
        }

        if (didDisconnect != null) {
            eventProperties.add(didDisconnect);
        }

        if (wasConnected != null) {
            eventProperties.add(wasConnected);
        }

        if (attachDuration != null) {
            eventProperties.add(attachDuration);
        }

        return eventProperties;
    }

    /**
     * Private, so instances come only from Builder.build(); that keeps the cast in toBuilder
     * valid.
     */
    private ChatContentAttached(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    /**
     * Returns the shared builder rather than a copy; changing it affects only events built
     * afterwards, because this event's properties were created at build time.
     */
    public Builder toBuilder() {
        return (Builder)this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "chat_content_attached";
    }

    public static class Builder extends SchemaBuilder {
        /**
         * Raw values wait here with null meaning not set, and each one is wrapped into an
         * EventProperty only when build() runs.
         */
        private WasMultiSend wasMultiSend;
        private CommonTypes.ChatType chatType;
        private DidOverwrite didOverwrite;
        private WasTrimmed wasTrimmed;
        private ContentSize contentSize;
        private ParticipantCount participantCount;
        private MessageType messageType;
        private CommonTypes.DurationSeconds videoLength;
        private DidDisconnect didDisconnect;
        private WasConnected wasConnected;
        private CommonTypes.DurationSeconds attachDuration;

        public Builder setWasMultiSend(WasMultiSend wasMultiSend) {
            this.wasMultiSend = wasMultiSend;
            return this;
        }

        public Builder setChatType(CommonTypes.ChatType chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder setDidOverwrite(DidOverwrite didOverwrite) {
            this.didOverwrite = didOverwrite;
            return this;
        }

        public Builder setWasTrimmed(WasTrimmed wasTrimmed) {
            this.wasTrimmed = wasTrimmed;
            return this;
        }

        public Builder setContentSize(ContentSize contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setParticipantCount(ParticipantCount participantCount) {
            this.participantCount = participantCount;
            return this;
        }

        /**
         * MessageType's constructor is private, so the value stored here is always one of its four
         * shared constants or null.
         */
        public Builder setMessageType(MessageType messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder setVideoLength(CommonTypes.DurationSeconds videoLength) {
            this.videoLength = videoLength;
            return this;
        }

        public Builder setDidDisconnect(DidDisconnect didDisconnect) {
            this.didDisconnect = didDisconnect;
            return this;
        }

        public Builder setWasConnected(WasConnected wasConnected) {
            this.wasConnected = wasConnected;
            return this;
        }

        /**
         * Takes the same type as setVideoLength, so the compiler cannot catch the two being mixed
         * up; only the method chosen decides the key.
         */
        public Builder setAttachDuration(CommonTypes.DurationSeconds attachDuration) {
            this.attachDuration = attachDuration;
            return this;
        }

        /**
         * Each call builds a new event from the current builder state, so one builder can emit
         * many events.
         */
        public ChatContentAttached build() {
            ChatContentAttached schema = new ChatContentAttached(this);
            populateEvent(schema);
            return schema;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);

            ChatContentAttached schema = (ChatContentAttached)obj;

            // Null values are skipped, so an event built with, say, only chatType and contentSize
            // carries just chat_type and content_size besides the base properties.
            if (wasMultiSend != null) {
                schema.setWasMultiSend2(new EventProperty<>("was_multi_send", wasMultiSend));
            }

            if (chatType != null) {
                schema.setChatType6(new EventProperty<>("chat_type", chatType));
            }

            if (didOverwrite != null) {
                schema.setDidOverwrite2(new EventProperty<>("did_overwrite", didOverwrite));
            }

            if (wasTrimmed != null) {
                schema.setWasTrimmed2(new EventProperty<>("was_trimmed", wasTrimmed));
            }

            if (contentSize != null) {
                schema.setContentSize2(new EventProperty<>("content_size", contentSize));
            }

            if (participantCount != null) {
                schema.setParticipantCount2(new EventProperty<>("participant_count", participantCount));
            }

            if (messageType != null) {
                schema.setMessageType2(new EventProperty<>("message_type", messageType));
            }

            if (videoLength != null) {
                schema.setVideoLength2(new EventProperty<>("video_length", videoLength));
            }

            if (didDisconnect != null) {
                schema.setDidDisconnect2(new EventProperty<>("did_disconnect", didDisconnect));
            }

            if (wasConnected != null) {
                schema.setWasConnected2(new EventProperty<>("was_connected", wasConnected));
            }

            if (attachDuration != null) {
                schema.setAttachDuration2(new EventProperty<>("attach_duration", attachDuration));
            }
        }
    }

    /**
     * Giving each flag its own type means setWasConnected accepts only a WasConnected, not a
     * DidDisconnect, even though both wrap a Boolean.
     */
    public static class WasConnected extends EventPropertyValue<Boolean> {

        public WasConnected(final Boolean value) {
            super(value);
        }
    }

    public static class DidDisconnect extends EventPropertyValue<Boolean> {

        public DidDisconnect(final Boolean value) {
            super(value);
        }
    }

    /**
     * A closed set of message kinds: the constructor is private and each factory returns one
     * shared instance, so two calls to gallery() give the same object and == comparisons between
     * these values hold.
     */
    public static class MessageType extends EventPropertyValue<String> {

        private MessageType(final String value) {
            super(value);
        }

        public static MessageType gallery() {
            return gallery;
        }

        /**
         * Static finals are set when the class initialises, before any outside call to a factory,
         * so declaring them after their factories does not make a factory return null.
         */
        private static final MessageType gallery = new MessageType("gallery");

        public static MessageType videoGallery() {
            return videoGallery;
        }

        private static final MessageType videoGallery = new MessageType("video_gallery");

        public static MessageType sticker() {
            return sticker;
        }

        private static final MessageType sticker = new MessageType("sticker");

        public static MessageType card() {
            return card;
        }

        private static final MessageType card = new MessageType("card");

    }

    /**
     * Separate Integer wrappers for count and size keep setParticipantCount and setContentSize
     * from accepting each other's values.
     */
    public static class ParticipantCount extends EventPropertyValue<Integer> {

        public ParticipantCount(final Integer value) {
            super(value);
        }
    }

    public static class ContentSize extends EventPropertyValue<Integer> {

        public ContentSize(final Integer value) {
            super(value);
        }
    }

    /**
     * The public Boolean wrappers are built directly by callers, unlike MessageType, so any
     * Boolean can be passed in.
     */
    public static class WasTrimmed extends EventPropertyValue<Boolean> {

        public WasTrimmed(final Boolean value) {
            super(value);
        }
    }

    public static class DidOverwrite extends EventPropertyValue<Boolean> {

        public DidOverwrite(final Boolean value) {
            super(value);
        }
    }

    public static class WasMultiSend extends EventPropertyValue<Boolean> {

        public WasMultiSend(final Boolean value) {
            super(value);
        }
    }
}
