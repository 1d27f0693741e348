/*
 * Defines the chat_videotoggle_tapped analytics event, which carries no properties of its own, so
 * getEventProperties passes on only what SchemaObjectBase provides.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatVideotoggleTapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    /**
     * Private, so events come only from Builder.build; the builder is kept in _builtFrom so
     * toBuilder can return it.
     */
    private ChatVideotoggleTapped(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    public ChatVideotoggleTapped.Builder toBuilder() { return( (ChatVideotoggleTapped.Builder) _builtFrom); }
    public static ChatVideotoggleTapped.Builder builder() { return( new ChatVideotoggleTapped.Builder() ); }

    @Override
    public String getName() { return "chat_videotoggle_tapped"; }

    public static class Builder extends SchemaBuilder
    {

        /**
         * Construction comes first because populateEvent needs an existing event to fill in.
         */
        public ChatVideotoggleTapped build()
        {
            ChatVideotoggleTapped event = new ChatVideotoggleTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatVideotoggleTapped localEvent = (ChatVideotoggleTapped) event;

        }
    }

}
