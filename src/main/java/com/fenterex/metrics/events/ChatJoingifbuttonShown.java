/*
 * Builds the analytics event "chat_joingifbutton_shown" with an optional chat type and an optional
 * related chat. The Builder keeps raw values until build(), which makes the event, records the
 * builder for toBuilder, and runs populateEvent to wrap each non-null value as an EventProperty
 * named chat_type or related_chat. getEventProperties then reports the inherited properties
 * followed by whichever of the two were set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.events.CommonTypes.AnonMatchJid;
import com.fenterex.metrics.events.CommonTypes.AnyJid;
import com.fenterex.metrics.events.CommonTypes.ChatType;
import com.fenterex.metrics.events.CommonTypes.GroupJid;
import com.fenterex.metrics.events.CommonTypes.UserJid;

import java.util.List;

/**
 * Reported when the join GIF button is shown in a chat
 */
public class ChatJoingifbuttonShown extends SchemaObjectBase implements Event 
{
    
    /***
     * type of the chat where this event occured
     */
    private EventProperty<ChatType> chatType;
    /**
     * Called only during Builder.populateEvent, so these fields are set once, at build time.
     */
    private void setChatType11(EventProperty<ChatType> value) 
    {
        chatType = value;
    }

    /***
     * jid of the chat related to this event
     */
    private EventProperty<AnyJid> relatedChat;
    private void setRelatedChat9(EventProperty<AnyJid> value) 
    {
        relatedChat = value;
    }


    /**
     * With both values set, the result ends with chat_type then related_chat; with neither, it
     * equals the inherited list.
     */
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        if (chatType != null) {result.add(chatType);}
        if (relatedChat != null) {result.add(relatedChat);}
        
        return result;
    }
    
    private ChatJoingifbuttonShown(SchemaBuilder builder) 
    {
        _builtFrom = builder;
    }
    
    /**
     * Returns the original builder, not a copy, so a second build() from it yields a separate
     * event.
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
        return "chat_joingifbutton_shown";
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
         * A user jid becomes an AnyJid, and null empties the field so related_chat is not
         * reported. All four overloads write one field, so the last call wins, and a bare null
         * literal must be cast to choose an overload.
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
         * The instance is created before populateEvent because that method stores properties on
         * it.
         */
        public ChatJoingifbuttonShown build()
        {
            ChatJoingifbuttonShown item = new ChatJoingifbuttonShown(this);
            populateEvent(item);
            return item;
        }
        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // SchemaBuilder handles its own part of the item before the two chat properties are
            // added.
            super.populateEvent(item);
            ChatJoingifbuttonShown it = (ChatJoingifbuttonShown) item;
            if (chatType != null)
            {
                it.setChatType11(new EventProperty<ChatType>("chat_type", chatType));
            }
            if (relatedChat != null)
            {
                it.setRelatedChat9(new EventProperty<AnyJid>("related_chat", relatedChat));
            }
            
        }
    }
    
}
