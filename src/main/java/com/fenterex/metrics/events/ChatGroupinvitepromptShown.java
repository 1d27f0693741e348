/*
 * Builds the analytics event "chat_groupinviteprompt_shown", carrying an optional chat type and an
 * optional related chat jid. Values set on the Builder stay raw until build(), which creates the
 * event, records the builder for toBuilder, and lets populateEvent wrap each non-null value as an
 * EventProperty. getEventProperties lists the inherited properties first, then chat_type and
 * related_chat if present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.events.CommonTypes.AnonMatchJid;
import com.fenterex.metrics.events.CommonTypes.AnyJid;
import com.fenterex.metrics.events.CommonTypes.ChatType;
import com.fenterex.metrics.events.CommonTypes.GroupJid;
import com.fenterex.metrics.events.CommonTypes.UserJid;

import java.util.List;

public class ChatGroupinvitepromptShown extends SchemaObjectBase implements Event 
{
    
    /***
     * type of the chat where this event occured
     */
    private EventProperty<ChatType> chatType;
    /**
     * Only Builder.populateEvent calls these private setters, so the fields are fixed once build
     * returns.
     */
    private void setChatType9(EventProperty<ChatType> value) 
    {
        chatType = value;
    }

    /***
     * jid of the chat related to this event
     */
    private EventProperty<AnyJid> relatedChat;
    private void setRelatedChat7(EventProperty<AnyJid> value) 
    {
        relatedChat = value;
    }


    /**
     * Example: after setRelatedChat alone, the result is the inherited entries plus related_chat,
     * with chat_type absent.
     */
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        if (chatType != null) {result.add(chatType);}
        if (relatedChat != null) {result.add(relatedChat);}
        
        return result;
    }
    
    private ChatGroupinvitepromptShown(SchemaBuilder builder) 
    {
        _builtFrom = builder;
    }
    
    /**
     * Hands back the builder this event was made from, not a copy; changing it does not alter this
     * event's stored properties.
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
        return "chat_groupinviteprompt_shown";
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
         * A user jid is wrapped in AnyJid, and null clears the field so related_chat is dropped.
         * Because four overloads share the field, whichever runs last decides the value; passing a
         * bare null needs a cast to pick an overload.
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
         * Construction precedes populateEvent since the properties are written into the new
         * instance.
         */
        public ChatGroupinvitepromptShown build()
        {
            ChatGroupinvitepromptShown item = new ChatGroupinvitepromptShown(this);
            populateEvent(item);
            return item;
        }
        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // SchemaBuilder's populateEvent runs before the chat-specific properties are attached.
            super.populateEvent(item);
            ChatGroupinvitepromptShown it = (ChatGroupinvitepromptShown) item;
            if (chatType != null)
            {
                it.setChatType9(new EventProperty<ChatType>("chat_type", chatType));
            }
            if (relatedChat != null)
            {
                it.setRelatedChat7(new EventProperty<AnyJid>("related_chat", relatedChat));
            }
            
        }
    }
    
}
