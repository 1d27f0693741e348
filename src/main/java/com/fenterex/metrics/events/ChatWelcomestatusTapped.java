/*
 * Defines the chat_welcomestatus_tapped event; it reuses ChatWelcomegiftrayBase for its chat_type
 * and related_chat properties and adds none, so every call defers to the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatWelcomestatusTapped extends ChatWelcomegiftrayBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();

        return properties;
    }


    private ChatWelcomestatusTapped(SchemaBuilder builder)
    {
        super(builder);
        _builtFrom = builder;
    }

    public ChatWelcomestatusTapped.Builder toBuilder() { return( (ChatWelcomestatusTapped.Builder) _builtFrom); }
    public static ChatWelcomestatusTapped.Builder builder() { return( new ChatWelcomestatusTapped.Builder() ); }

    @Override
    public String getName() { return "chat_welcomestatus_tapped"; }

    /**
     * Passes itself as T to the base builder, so inherited setters such as setRelatedChat return
     * this Builder and build() stays reachable in a chain.
     */
    public static class Builder extends ChatWelcomegiftrayBase.Builder<ChatWelcomestatusTapped.Builder>
    {

        public ChatWelcomestatusTapped build()
        {
            ChatWelcomestatusTapped event = new ChatWelcomestatusTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            // Fills the inherited chat_type and related_chat properties; nothing else is set here.
            super.populateEvent(event);
            ChatWelcomestatusTapped localEvent = (ChatWelcomestatusTapped) event;

        }
    }

}
