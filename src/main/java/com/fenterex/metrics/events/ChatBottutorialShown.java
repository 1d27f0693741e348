/*
 * Records the chat_bottutorial_shown analytics event, with an optional chat type and an optional
 * related chat. Builder setters store raw values, and the UserJid, GroupJid and AnonMatchJid
 * overloads wrap their argument in an AnyJid. build() constructs the event, then populateEvent
 * attaches each non-null value as a "chat_type" or "related_chat" EventProperty.
 * getEventProperties reports those properties after the base class's.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

// Fires when the chat tutorial is shown.
public class ChatBottutorialShown extends SchemaObjectBase implements Event {
    // Type of current chat.
    private EventProperty<CommonTypes.ChatType> chatType;

    private void setChatType4(EventProperty<CommonTypes.ChatType> chatType) {
        this.chatType = chatType;
    }

    // Who or what the current chat is with.
    private EventProperty<CommonTypes.AnyJid> relatedChat;

    private void setRelatedChat3(EventProperty<CommonTypes.AnyJid> relatedChat) {
        this.relatedChat = relatedChat;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        if (chatType != null) {
            eventProperties.add(chatType);
        }

        // Only set properties are added, so with neither value set the result is just the base
        // class's list.
        if (relatedChat != null) {
            eventProperties.add(relatedChat);
        }

        return eventProperties;
    }

    private ChatBottutorialShown(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    /**
     * The cast holds because the private constructor is reached only from Builder.build(), which
     * passes itself; the returned builder is shared, not copied.
     */
    public Builder toBuilder() {
        return (Builder)this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "chat_bottutorial_shown";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.ChatType chatType;
        private CommonTypes.AnyJid relatedChat;

        public Builder setChatType(CommonTypes.ChatType chatType) {
            this.chatType = chatType;
            return this;
        }

        /**
         * Stores the AnyJid as given, including null, which clears any chat set earlier through
         * another overload.
         */
        public Builder setRelatedChat(CommonTypes.AnyJid relatedChat) {
            this.relatedChat = relatedChat;
            return this;
        }
        public Builder setRelatedChat(CommonTypes.UserJid relatedChat) {
            // The null check keeps null from being passed to the AnyJid constructor; clearing the
            // field instead means no related_chat key is produced.
            if (relatedChat == null) {
                this.relatedChat = null;
            } else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return this;
        }
        public Builder setRelatedChat(CommonTypes.GroupJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            } else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return this;
        }
        public Builder setRelatedChat(CommonTypes.AnonMatchJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            } else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return this;
        }

        /**
         * A builder can be reused: each call yields a fresh event from its current values.
         */
        public ChatBottutorialShown build() {
            ChatBottutorialShown schema = new ChatBottutorialShown(this);
            populateEvent(schema);
            return schema;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);

            ChatBottutorialShown schema = (ChatBottutorialShown)obj;

            // Keys are fixed snake_case strings; a value left null produces no property rather
            // than an empty one.
            if (chatType != null) {
                schema.setChatType4(new EventProperty<>("chat_type", chatType));
            }

            if (relatedChat != null) {
                schema.setRelatedChat3(new EventProperty<>("related_chat", relatedChat));
            }
        }
    }
}
