/*
 * Builds the analytics event "chat_inactivetipmessage_tapped", which adds no properties of its
 * own. All its state and setters come from ChatTipmessageTemplate and that class's generic
 * Builder, and getEventProperties returns the inherited list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Reported when an inactive tip message is tapped.
 */
public class ChatInactivetipmessageTapped extends ChatTipmessageTemplate implements Event 
{
    

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        
        return result;
    }
    
    /**
     * super(builder) receives the builder first; _builtFrom is assigned here as well so toBuilder
     * returns this builder.
     */
    private ChatInactivetipmessageTapped(SchemaBuilder builder) 
    {
        super(builder);
        _builtFrom = builder;
    }
    
    public ChatInactivetipmessageTapped.Builder toBuilder()
    {
        return (ChatInactivetipmessageTapped.Builder) _builtFrom;        
    }
    
    public static ChatInactivetipmessageTapped.Builder builder()
    {
        return new ChatInactivetipmessageTapped.Builder();
    }
    
    @Override
    public String getName() 
    {
        return "chat_inactivetipmessage_tapped";
    }
    
    /**
     * Passing its own type as the type argument makes the inherited setters return this Builder,
     * so a chain ends in this class's build().
     */
    public static class Builder extends ChatTipmessageTemplate.Builder<ChatInactivetipmessageTapped.Builder>
    {
        
        public ChatInactivetipmessageTapped build()
        {
            ChatInactivetipmessageTapped item = new ChatInactivetipmessageTapped(this);
            populateEvent(item);
            return item;
        }
        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // All property wrapping is left to the template builder, since this event defines
            // none.
            super.populateEvent(item);
            ChatInactivetipmessageTapped it = (ChatInactivetipmessageTapped) item;
            
        }
    }
    
}
