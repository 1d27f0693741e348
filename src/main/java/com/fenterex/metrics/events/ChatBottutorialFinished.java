/*
 * Records the chat_bottutorial_finished analytics event with an optional chat type and an optional
 * related chat. The Builder accepts the related chat as an AnyJid, or as a UserJid, GroupJid or
 * AnonMatchJid, wrapping the latter three in AnyJid so the event always holds a single type.
 * build() creates the event, and populateEvent turns each non-null value into a named
 * EventProperty. getEventProperties appends those properties after the base class's.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

// Fires when the user has finished the chat tutorial.
public class ChatBottutorialFinished extends SchemaObjectBase implements Event {
    // Type of current chat.
    private EventProperty<CommonTypes.ChatType> chatType;

    private void setChatType3(EventProperty<CommonTypes.ChatType> chatType) {
        this.chatType = chatType;
    }

    // Who or what the current chat is with.
    private EventProperty<CommonTypes.AnyJid> relatedChat;

    private void setRelatedChat2(EventProperty<CommonTypes.AnyJid> relatedChat) {
        this.relatedChat = relatedChat;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        if (chatType != null) {
            eventProperties.add(chatType);
        }

        // related_chat follows chat_type, so an event with both set lists the base properties,
        // then chat_type, then related_chat.
        if (relatedChat != null) {
            eventProperties.add(relatedChat);
        }

        return eventProperties;
    }

    private ChatBottutorialFinished(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    /**
     * Returns the builder instance shared by every event it built; setter calls made on it later
     * affect only future builds.
     */
    public Builder toBuilder() {
        return (Builder)this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "chat_bottutorial_finished";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.ChatType chatType;
        private CommonTypes.AnyJid relatedChat;

        public Builder setChatType(CommonTypes.ChatType chatType) {
            this.chatType = chatType;
            return this;
        }

        /**
         * Every setRelatedChat overload writes the same single field, so the last call wins,
         * whichever JID type it took.
         */
        public Builder setRelatedChat(CommonTypes.AnyJid relatedChat) {
            this.relatedChat = relatedChat;
            return this;
        }
        public Builder setRelatedChat(CommonTypes.UserJid relatedChat) {
            // A null argument clears the stored chat instead of being handed to the AnyJid
            // constructor, and related_chat is then omitted from the event.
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
         * populateEvent runs after construction because it needs an existing event to receive the
         * properties.
         */
        public ChatBottutorialFinished build() {
            ChatBottutorialFinished schema = new ChatBottutorialFinished(this);
            populateEvent(schema);
            return schema;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);

            ChatBottutorialFinished schema = (ChatBottutorialFinished)obj;

            if (chatType != null) {
                schema.setChatType3(new EventProperty<>("chat_type", chatType));
            }

            if (relatedChat != null) {
                schema.setRelatedChat2(new EventProperty<>("related_chat", relatedChat));
            }
        }
    }
}
