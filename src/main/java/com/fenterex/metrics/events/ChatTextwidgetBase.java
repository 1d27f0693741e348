/*
 * Holds six optional properties shared by the text-widget events and supplies their common
 * self-typed builder. Setter calls store raw values on the builder. When a subclass calls build(),
 * populateEvent wraps each non-null value in an EventProperty keyed by its wire name and writes it
 * into the event through private setters. getEventProperties then reports those properties after
 * the superclass ones and omits any left null.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

@SuppressWarnings("PMD")
public abstract class ChatTextwidgetBase extends SchemaObjectBase {

    /**
     * Each property field below is null unless its builder value was non-null at build time.
     */
    private EventProperty<CommonTypes.ChatType> chatType;

    /**
     * The numeric suffix on these setter names is part of the name as it stands, and only
     * Builder.populateEvent calls these setters.
     */
    private void setChatType22(EventProperty<CommonTypes.ChatType> chatType) {
        this.chatType = chatType;
    }
    private EventProperty<CommonTypes.BotJid> botJid;

    private void setBotJid5(EventProperty<CommonTypes.BotJid> botJid) {
        this.botJid = botJid;
    }
    private EventProperty<CommonTypes.HasReplyButton> hasReplyButton;

    private void setHasReplyButton2(EventProperty<CommonTypes.HasReplyButton> hasReplyButton) {
        this.hasReplyButton = hasReplyButton;
    }
    /**
     * Wraps the participant count as an Integer property value, and no range or sign check is made
     * here.
     */
    public static class ParticipantCount extends EventPropertyValue<Integer> {

        public ParticipantCount(Integer value) {
            super(value);
        }
    }
    private EventProperty<ParticipantCount> participantCount;

    private void setParticipantCount6(EventProperty<ParticipantCount> participantCount) {
        this.participantCount = participantCount;
    }
    private EventProperty<CommonTypes.AnyJid> relatedChat;

    private void setRelatedChat13(EventProperty<CommonTypes.AnyJid> relatedChat) {
        this.relatedChat = relatedChat;
    }
    private EventProperty<CommonTypes.HasTitle> hasTitle;

    private void setHasTitle2(EventProperty<CommonTypes.HasTitle> hasTitle) {
        this.hasTitle = hasTitle;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Order of the result: superclass properties, then chat_type, bot_jid, has_reply_button,
        // participant_count, related_chat, has_title.
        List<EventProperty> superList = super.getEventProperties();

        // Skipping nulls means an event built with nothing set reports only the superclass
        // properties.
        if (chatType != null) {
            superList.add(this.chatType);
        }
        if (botJid != null) {
            superList.add(this.botJid);
        }
        if (hasReplyButton != null) {
            superList.add(this.hasReplyButton);
        }
        if (participantCount != null) {
            superList.add(this.participantCount);
        }
        if (relatedChat != null) {
            superList.add(this.relatedChat);
        }
        if (hasTitle != null) {
            superList.add(this.hasTitle);
        }

        return superList;
    }

    /**
     * Package-private, so only classes in this package, such as the text-widget event subclasses,
     * can call it; it records the builder for toBuilder.
     */
    ChatTextwidgetBase(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {
        private CommonTypes.ChatType chatType;
        public T setChatType(CommonTypes.ChatType chatType) {
            this.chatType = chatType;
            return (T)this;
        }
        private CommonTypes.BotJid botJid;
        public T setBotJid(CommonTypes.BotJid botJid) {
            this.botJid = botJid;
            return (T)this;
        }
        private CommonTypes.HasReplyButton hasReplyButton;
        public T setHasReplyButton(CommonTypes.HasReplyButton hasReplyButton) {
            this.hasReplyButton = hasReplyButton;
            return (T)this;
        }
        private ParticipantCount participantCount;
        /**
         * Takes a ParticipantCount rather than a bare Integer, so callers write
         * setParticipantCount(new ParticipantCount(3)).
         */
        public T setParticipantCount(ParticipantCount participantCount) {
            this.participantCount = participantCount;
            return (T)this;
        }
        private CommonTypes.AnyJid relatedChat;
        public T setRelatedChat(CommonTypes.AnyJid relatedChat) {
            this.relatedChat = relatedChat;
            return (T)this;
        }
        /**
         * Converts a UserJid into an AnyJid so related_chat can be set from any supported id type;
         * passing null clears the stored value.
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
        private CommonTypes.HasTitle hasTitle;
        public T setHasTitle(CommonTypes.HasTitle hasTitle) {
            this.hasTitle = hasTitle;
            return (T)this;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            // Superclass population runs first, then the cast, which requires the object to be a
            // ChatTextwidgetBase subclass.
            super.populateEvent(o);
            ChatTextwidgetBase filledObject = (ChatTextwidgetBase) o;
            // Each non-null builder value becomes a fresh EventProperty under its wire key, so
            // later builder changes do not reach this event.
            if (this.chatType != null) {
                filledObject.setChatType22(new EventProperty<>("chat_type", this.chatType));
            }
            if (this.botJid != null) {
                filledObject.setBotJid5(new EventProperty<>("bot_jid", this.botJid));
            }
            if (this.hasReplyButton != null) {
                filledObject.setHasReplyButton2(new EventProperty<>("has_reply_button", this.hasReplyButton));
            }
            if (this.participantCount != null) {
                filledObject.setParticipantCount6(new EventProperty<>("participant_count", this.participantCount));
            }
            if (this.relatedChat != null) {
                filledObject.setRelatedChat13(new EventProperty<>("related_chat", this.relatedChat));
            }
            if (this.hasTitle != null) {
                filledObject.setHasTitle2(new EventProperty<>("has_title", this.hasTitle));
            }
        }
    }
}
