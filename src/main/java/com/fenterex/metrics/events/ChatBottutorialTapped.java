/*
 * Records the chat_bottutorial_tapped analytics event, which has an optional chat type and an
 * optional related chat. The Builder normalises the related chat to one AnyJid field whichever of
 * its four JID overloads is used. build() creates the event, and populateEvent copies each
 * non-null value into the event as a named EventProperty. getEventProperties returns the base
 * class's properties followed by whichever of the two are set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

// Fires when the user taps the chat tutorial.
public class ChatBottutorialTapped extends SchemaObjectBase implements Event {
    // Type of current chat.
    private EventProperty<CommonTypes.ChatType> chatType;

    private void setChatType5(EventProperty<CommonTypes.ChatType> chatType) {
        this.chatType = chatType;
    }

    // Who or what the current chat is with.
    private EventProperty<CommonTypes.AnyJid> relatedChat;

    private void setRelatedChat4(EventProperty<CommonTypes.AnyJid> relatedChat) {
        this.relatedChat = relatedChat;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        if (chatType != null) {
            eventProperties.add(chatType);
        }

        // For example, with only a related chat set, the list is the base properties plus one
        // related_chat entry and no chat_type.
        if (relatedChat != null) {
            eventProperties.add(relatedChat);
        }

        return eventProperties;
    }

    private ChatBottutorialTapped(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    /**
     * Returns the same builder object this event was built from, so editing it and calling build()
     * again makes a new event and leaves this one unchanged.
     */
    public Builder toBuilder() {
        return (Builder)this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "chat_bottutorial_tapped";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.ChatType chatType;
        private CommonTypes.AnyJid relatedChat;

        public Builder setChatType(CommonTypes.ChatType chatType) {
            this.chatType = chatType;
            return this;
        }

        /**
         * All four setRelatedChat overloads overwrite one field; for example, setting a UserJid
         * and then a GroupJid keeps only the GroupJid.
         */
        public Builder setRelatedChat(CommonTypes.AnyJid relatedChat) {
            this.relatedChat = relatedChat;
            return this;
        }
        public Builder setRelatedChat(CommonTypes.UserJid relatedChat) {
            // Null clears the field rather than wrapping null in an AnyJid, so the event then
            // omits related_chat.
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

        public ChatBottutorialTapped build() {
            ChatBottutorialTapped schema = new ChatBottutorialTapped(this);
            populateEvent(schema);
            return schema;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);

            ChatBottutorialTapped schema = (ChatBottutorialTapped)obj;

            // super.populateEvent has already run at this point, so the base values are in place
            // before this event's own properties are added.
            if (chatType != null) {
                schema.setChatType5(new EventProperty<>("chat_type", chatType));
            }

            if (relatedChat != null) {
                schema.setRelatedChat4(new EventProperty<>("related_chat", relatedChat));
            }
        }
    }
}
