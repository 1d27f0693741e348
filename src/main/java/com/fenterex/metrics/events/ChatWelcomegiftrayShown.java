/*
 * Defines the chat_welcomegiftray_shown event, which takes its chat_type and related_chat
 * properties from ChatWelcomegiftrayBase and adds none of its own.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatWelcomegiftrayShown extends ChatWelcomegiftrayBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();

        return properties;
    }


    private ChatWelcomegiftrayShown(SchemaBuilder builder)
    {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the builder that produced this event, not a copy, so setting values on it and
     * calling build again yields a second event while this one keeps the properties it was built
     * with.
     */
    public ChatWelcomegiftrayShown.Builder toBuilder() { return( (ChatWelcomegiftrayShown.Builder) _builtFrom); }
    public static ChatWelcomegiftrayShown.Builder builder() { return( new ChatWelcomegiftrayShown.Builder() ); }

    @Override
    public String getName() { return "chat_welcomegiftray_shown"; }

    public static class Builder extends ChatWelcomegiftrayBase.Builder<ChatWelcomegiftrayShown.Builder>
    {

        public ChatWelcomegiftrayShown build()
        {
            ChatWelcomegiftrayShown event = new ChatWelcomegiftrayShown(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            // Base fields are filled first; this class has none of its own to add.
            super.populateEvent(event);
            ChatWelcomegiftrayShown localEvent = (ChatWelcomegiftrayShown) event;

        }
    }

}
