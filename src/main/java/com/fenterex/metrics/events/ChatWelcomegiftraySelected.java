/*
 * Defines the chat_welcomegiftray_selected event, which adds no properties beyond chat_type and
 * related_chat from ChatWelcomegiftrayBase, so its getEventProperties and populateEvent simply
 * defer to the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatWelcomegiftraySelected extends ChatWelcomegiftrayBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();

        return properties;
    }


    private ChatWelcomegiftraySelected(SchemaBuilder builder)
    {
        super(builder);
        // Set again after the base constructor, which already stored the same builder, so
        // toBuilder can cast it back to this class's Builder.
        _builtFrom = builder;
    }

    public ChatWelcomegiftraySelected.Builder toBuilder() { return( (ChatWelcomegiftraySelected.Builder) _builtFrom); }
    public static ChatWelcomegiftraySelected.Builder builder() { return( new ChatWelcomegiftraySelected.Builder() ); }

    @Override
    public String getName() { return "chat_welcomegiftray_selected"; }

    public static class Builder extends ChatWelcomegiftrayBase.Builder<ChatWelcomegiftraySelected.Builder>
    {

        public ChatWelcomegiftraySelected build()
        {
            // The event must exist before populateEvent copies the builder's values into it.
            ChatWelcomegiftraySelected event = new ChatWelcomegiftraySelected(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatWelcomegiftraySelected localEvent = (ChatWelcomegiftraySelected) event;

        }
    }

}
