/*
 * Holds the four optional properties shared by the send-group-invite-prompt events and gives them
 * a common fluent builder. A caller sets raw values on a concrete subclass builder. That builder's
 * build() creates the event and runs populateEvent, which wraps each non-null value in an
 * EventProperty under its wire key and stores it through the private setters. getEventProperties
 * then appends the stored properties to the superclass list and skips any that were never set, so
 * an unset value is left out rather than sent as null.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public abstract class ChatSendgroupinvitepromptBase extends SchemaObjectBase {

    /**
     * Stays null until populateEvent sets it, and a null field is left out of getEventProperties.
     */
    private EventProperty<CommonTypes.ChatType> chatType;

    /**
     * Although private, it is reachable from the nested Builder because nested classes share
     * private access, so properties are written only while the event is being built.
     */
    private void setChatType21(EventProperty<CommonTypes.ChatType> chatType) {
        this.chatType = chatType;
    }
    private EventProperty<CommonTypes.AnyJid> relatedChat;

    private void setRelatedChat12(EventProperty<CommonTypes.AnyJid> relatedChat) {
        this.relatedChat = relatedChat;
    }
    private EventProperty<CommonTypes.ChatType> targetGroupType;

    private void setTargetGroupType2(EventProperty<CommonTypes.ChatType> targetGroupType) {
        this.targetGroupType = targetGroupType;
    }
    private EventProperty<CommonTypes.GroupJid> targetGroup;

    private void setTargetGroup2(EventProperty<CommonTypes.GroupJid> targetGroup) {
        this.targetGroup = targetGroup;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Superclass properties come first, then these four in fixed order: chat_type,
        // related_chat, target_group_type, target_group.
        List<EventProperty> superList = super.getEventProperties();

        if (chatType != null) {
            superList.add(this.chatType);
        }
        if (relatedChat != null) {
            superList.add(this.relatedChat);
        }
        if (targetGroupType != null) {
            superList.add(this.targetGroupType);
        }
        if (targetGroup != null) {
            superList.add(this.targetGroup);
        }

        return superList;
    }

    /**
     * Package-private, so events are made through the subclass builders; it records the builder so
     * toBuilder can return it later.
     */
    ChatSendgroupinvitepromptBase(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {
        private CommonTypes.ChatType chatType;
        public T setChatType(CommonTypes.ChatType chatType) {
            this.chatType = chatType;
            return (T)this;
        }
        private CommonTypes.AnyJid relatedChat;
        public T setRelatedChat(CommonTypes.AnyJid relatedChat) {
            this.relatedChat = relatedChat;
            return (T)this;
        }
        /**
         * Wraps the id in an AnyJid so related_chat takes user, group or anon-match ids alike;
         * null clears the value, and whichever setRelatedChat call runs last wins.
         */
        public T setRelatedChat(CommonTypes.UserJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            }
            else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return (T)this;
        }
        public T setRelatedChat(CommonTypes.GroupJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            }
            else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return (T)this;
        }
        public T setRelatedChat(CommonTypes.AnonMatchJid relatedChat) {
            if (relatedChat == null) {
                this.relatedChat = null;
            }
            else {
                this.relatedChat = new CommonTypes.AnyJid(relatedChat);
            }
            return (T)this;
        }
        private CommonTypes.ChatType targetGroupType;
        public T setTargetGroupType(CommonTypes.ChatType targetGroupType) {
            this.targetGroupType = targetGroupType;
            return (T)this;
        }
        private CommonTypes.GroupJid targetGroup;
        public T setTargetGroup(CommonTypes.GroupJid targetGroup) {
            this.targetGroup = targetGroup;
            return (T)this;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            // This cast throws ClassCastException unless the object being filled is a
            // ChatSendgroupinvitepromptBase subclass.
            ChatSendgroupinvitepromptBase filledObject = (ChatSendgroupinvitepromptBase) o;
            // Each value is wrapped in a new EventProperty at build time, so changing the builder
            // afterwards does not alter an event already built.
            if (this.chatType != null) {
                filledObject.setChatType21(new EventProperty<>("chat_type", this.chatType));
            }
            if (this.relatedChat != null) {
                filledObject.setRelatedChat12(new EventProperty<>("related_chat", this.relatedChat));
            }
            if (this.targetGroupType != null) {
                filledObject.setTargetGroupType2(new EventProperty<>("target_group_type", this.targetGroupType));
            }
            if (this.targetGroup != null) {
                filledObject.setTargetGroup2(new EventProperty<>("target_group", this.targetGroup));
            }
        }
    }
}
