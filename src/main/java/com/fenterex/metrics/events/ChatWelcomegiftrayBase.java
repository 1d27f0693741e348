/*
 * Shared base for the welcome gift tray events, holding two optional properties, chat_type and
 * related_chat, that subclasses inherit along with a self-typed Builder. A subclass builder sets
 * values, its build() creates the event, and populateEvent here copies each non-null value into an
 * EventProperty. getEventProperties then appends those after the ones from SchemaObjectBase.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

abstract public class ChatWelcomegiftrayBase extends SchemaObjectBase
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();

        if (chatType != null) {
            properties.add(chatType);
        }
        if (relatedChat != null) {
            properties.add(relatedChat);
        }
        return properties;
    }

    private EventProperty<CommonTypes.ChatType> chatType;
    private void setChatType23(EventProperty<CommonTypes.ChatType> value) { chatType = value; }
    private EventProperty<CommonTypes.AnyJid> relatedChat;
    private void setRelatedChat14(EventProperty<CommonTypes.AnyJid> value) { relatedChat = value; }


    /**
     * Package-private, so only classes in this package can call it; each subclass passes in its
     * own builder.
     */
    ChatWelcomegiftrayBase(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    /**
     * T is the concrete subclass builder, so the (T) casts let chained calls such as
     * builder().setChatType(c).build() keep returning that subclass type.
     */
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder
    {
        private CommonTypes.ChatType chatType;
        public T setChatType(CommonTypes.ChatType chatType) { this.chatType = chatType; return (T) this; }
        private CommonTypes.AnyJid relatedChat;
        public T setRelatedChat(CommonTypes.AnyJid relatedChat) { this.relatedChat = relatedChat; return (T) this; }
        /**
         * This and the two overloads below accept a UserJid, GroupJid or AnonMatchJid and wrap it
         * in an AnyJid. Given null, they clear the stored value, so related_chat is then left out.
         */
        public T setRelatedChat(CommonTypes.UserJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            } else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return (T)this;
        }
        public T setRelatedChat(CommonTypes.GroupJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            } else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return (T)this;
        }
        public T setRelatedChat(CommonTypes.AnonMatchJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            } else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return (T)this;
        }


        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatWelcomegiftrayBase localEvent = (ChatWelcomegiftrayBase) event;
            if (chatType != null) {
                localEvent.setChatType23(new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
            }
            if (relatedChat != null) {
                localEvent.setRelatedChat14(new EventProperty<CommonTypes.AnyJid>("related_chat", relatedChat));
            }
        }
    }
}
