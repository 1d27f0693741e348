/*
 * Builds the analytics event "chat_groupinviteprompt_tapped" with two optional properties,
 * chat_type and related_chat. The Builder's chained setters store raw values, and build() creates
 * the event with the builder kept in _builtFrom. populateEvent wraps each non-null value into an
 * EventProperty stored on the event. getEventProperties returns inherited properties followed by
 * the set ones in a fixed order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.events.CommonTypes.AnonMatchJid;
import com.fenterex.metrics.events.CommonTypes.AnyJid;
import com.fenterex.metrics.events.CommonTypes.ChatType;
import com.fenterex.metrics.events.CommonTypes.GroupJid;
import com.fenterex.metrics.events.CommonTypes.UserJid;

import java.util.List;

public class ChatGroupinvitepromptTapped extends SchemaObjectBase implements Event 
{
    
    /***
     * type of the chat where this event occured
     */
    private EventProperty<ChatType> chatType;
    /**
     * Invoked solely by Builder.populateEvent; no other code path here changes the event's
     * properties.
     */
    private void setChatType10(EventProperty<ChatType> value) 
    {
        chatType = value;
    }

    /***
     * jid of the chat related to this event
     */
    private EventProperty<AnyJid> relatedChat;
    private void setRelatedChat8(EventProperty<AnyJid> value) 
    {
        relatedChat = value;
    }


    /**
     * The null checks mean unset properties are left out rather than reported empty; order is
     * chat_type, then related_chat.
     */
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        if (chatType != null) {result.add(chatType);}
        if (relatedChat != null) {result.add(relatedChat);}
        
        return result;
    }
    
    private ChatGroupinvitepromptTapped(SchemaBuilder builder) 
    {
        _builtFrom = builder;
    }
    
    /**
     * The returned builder is the one that created this event; further setters on it affect only
     * later builds.
     */
    public Builder toBuilder()
    {
        return (Builder) _builtFrom;        
    }
    
    public static Builder builder()
    {
        return new Builder();
    }
    
    @Override
    public String getName() 
    {
        return "chat_groupinviteprompt_tapped";
    }
    
    public static class Builder extends SchemaBuilder
    {
        private ChatType chatType;
        public Builder setChatType(ChatType value)
        {
            chatType = value;
            return this;
        }

        private AnyJid relatedChat;
        public Builder setRelatedChat(AnyJid value)
        {
            relatedChat = value;
            return this;
        }
        /**
         * Converts a user jid to AnyJid, or clears the field on null so related_chat is omitted.
         * These overloads write the same field, so the last one called wins, and a plain null
         * literal would be ambiguous among them.
         */
        public Builder setRelatedChat(UserJid jid)
        {
            if (jid == null)
            {
                relatedChat = null;
            }
            else 
            {
                relatedChat = new AnyJid(jid);
            }
            return this;
        }
        
        public Builder setRelatedChat(GroupJid jid)
        {
            if (jid == null)
            {
                relatedChat = null;
            }
            else 
            {
                relatedChat = new AnyJid(jid);
            }
            return this;
        }
        
        public Builder setRelatedChat(AnonMatchJid jid)
        {
            if (jid == null)
            {
                relatedChat = null;
            }
            else 
            {
                relatedChat = new AnyJid(jid);
            }
            return this;
        }
        
        
        /**
         * populateEvent needs the constructed instance, so the event is created first and then
         * filled.
         */
        public ChatGroupinvitepromptTapped build()
        {
            ChatGroupinvitepromptTapped item = new ChatGroupinvitepromptTapped(this);
            populateEvent(item);
            return item;
        }
        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // The inherited builder fills its part of the item before chat_type and related_chat
            // are set.
            super.populateEvent(item);
            ChatGroupinvitepromptTapped it = (ChatGroupinvitepromptTapped) item;
            if (chatType != null)
            {
                it.setChatType10(new EventProperty<ChatType>("chat_type", chatType));
            }
            if (relatedChat != null)
            {
                it.setRelatedChat8(new EventProperty<AnyJid>("related_chat", relatedChat));
            }
            
        }
    }
    
}
