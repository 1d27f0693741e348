/*
 * Builds the analytics event "chat_joingiftray_selected" with two optional properties, chat type
 * and related chat. Chained Builder setters hold raw values, and build() constructs the event,
 * keeps the builder for toBuilder, and calls populateEvent to wrap each non-null value into an
 * EventProperty. getEventProperties returns inherited properties first, then chat_type and
 * related_chat when set.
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
 * Reported when the join GIF tray is selected in a chat
 */
public class ChatJoingiftraySelected extends SchemaObjectBase implements Event 
{
    
    /***
     * type of the chat where this event occured
     */
    private EventProperty<ChatType> chatType;
    /**
     * Private and reached only from Builder.populateEvent, so the event's properties are not
     * changed after construction.
     */
    private void setChatType12(EventProperty<ChatType> value) 
    {
        chatType = value;
    }

    /***
     * jid of the chat related to this event
     */
    private EventProperty<AnyJid> relatedChat;
    private void setRelatedChat10(EventProperty<AnyJid> value) 
    {
        relatedChat = value;
    }


    /**
     * Example: after setChatType alone, the list is the inherited entries plus chat_type;
     * related_chat is skipped because it is null.
     */
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        if (chatType != null) {result.add(chatType);}
        if (relatedChat != null) {result.add(relatedChat);}
        
        return result;
    }
    
    private ChatJoingiftraySelected(SchemaBuilder builder) 
    {
        _builtFrom = builder;
    }
    
    /**
     * The builder returned is the same object that built this event; edits to it do not reach this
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
        return "chat_joingiftray_selected";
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
         * Wraps a user jid in AnyJid, while null clears the field so the property is omitted. The
         * overloads share the field, so the last call decides it, and a null literal is ambiguous
         * without a cast.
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
         * populateEvent writes into the event, so the constructor call must come first.
         */
        public ChatJoingiftraySelected build()
        {
            ChatJoingiftraySelected item = new ChatJoingiftraySelected(this);
            populateEvent(item);
            return item;
        }
        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // The inherited populateEvent runs before chat_type and related_chat are attached.
            super.populateEvent(item);
            ChatJoingiftraySelected it = (ChatJoingiftraySelected) item;
            if (chatType != null)
            {
                it.setChatType12(new EventProperty<ChatType>("chat_type", chatType));
            }
            if (relatedChat != null)
            {
                it.setRelatedChat10(new EventProperty<AnyJid>("related_chat", relatedChat));
            }
            
        }
    }
    
}
