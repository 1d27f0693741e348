/*
 * Builds the analytics event "chat_groupinviteprompt_dismissed" with two optional properties, chat
 * type and related chat. A Builder collects raw values, and build() constructs the event with that
 * builder recorded for toBuilder. populateEvent then wraps each non-null value as an EventProperty
 * named chat_type or related_chat. getEventProperties returns the inherited list followed by
 * whichever of the two were set, chat_type first.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.events.CommonTypes.AnonMatchJid;
import com.fenterex.metrics.events.CommonTypes.AnyJid;
import com.fenterex.metrics.events.CommonTypes.ChatType;
import com.fenterex.metrics.events.CommonTypes.GroupJid;
import com.fenterex.metrics.events.CommonTypes.UserJid;

import java.util.List;

public class ChatGroupinvitepromptDismissed extends SchemaObjectBase implements Event 
{
    
    /***
     * type of the chat where this event occured
     */
    private EventProperty<ChatType> chatType;
    /**
     * Called only from Builder.populateEvent while the event is being built.
     */
    private void setChatType8(EventProperty<ChatType> value) 
    {
        chatType = value;
    }

    /***
     * jid of the chat related to this event
     */
    private EventProperty<AnyJid> relatedChat;
    private void setRelatedChat6(EventProperty<AnyJid> value) 
    {
        relatedChat = value;
    }


    /**
     * With neither value set, the result is just the inherited list; with both, chat_type precedes
     * related_chat.
     */
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        if (chatType != null) {result.add(chatType);}
        if (relatedChat != null) {result.add(relatedChat);}
        
        return result;
    }
    
    private ChatGroupinvitepromptDismissed(SchemaBuilder builder) 
    {
        _builtFrom = builder;
    }
    
    /**
     * Returns the same builder instance that built this event, not a copy, so a further build()
     * from it creates a second event.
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
        return "chat_groupinviteprompt_dismissed";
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
         * Wraps the user jid in AnyJid; a null argument clears related_chat so it is not emitted.
         * The overloads share one field, so the last call wins, and a bare null literal is
         * ambiguous among them without a cast.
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
         * The event is constructed before populateEvent because populateEvent writes into that
         * instance.
         */
        public ChatGroupinvitepromptDismissed build()
        {
            ChatGroupinvitepromptDismissed item = new ChatGroupinvitepromptDismissed(this);
            populateEvent(item);
            return item;
        }
        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // super runs first so SchemaBuilder handles its own part of the item before the two
            // properties here.
            super.populateEvent(item);
            ChatGroupinvitepromptDismissed it = (ChatGroupinvitepromptDismissed) item;
            if (chatType != null)
            {
                it.setChatType8(new EventProperty<ChatType>("chat_type", chatType));
            }
            if (relatedChat != null)
            {
                it.setRelatedChat6(new EventProperty<AnyJid>("related_chat", relatedChat));
            }
            
        }
    }
    
}
