/*
 * Defines the chatlist_meetnewpeople_tapped event, which has no properties of its own and reports
 * only those SchemaObjectBase gives it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatlistMeetnewpeopleTapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    /**
     * Only Builder.build can reach this private constructor, which keeps the builder for
     * toBuilder.
     */
    private ChatlistMeetnewpeopleTapped(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    public ChatlistMeetnewpeopleTapped.Builder toBuilder() { return( (ChatlistMeetnewpeopleTapped.Builder) _builtFrom); }
    public static ChatlistMeetnewpeopleTapped.Builder builder() { return( new ChatlistMeetnewpeopleTapped.Builder() ); }

    @Override
    public String getName() { return "chatlist_meetnewpeople_tapped"; }

    public static class Builder extends SchemaBuilder
    {

        public ChatlistMeetnewpeopleTapped build()
        {
            ChatlistMeetnewpeopleTapped event = new ChatlistMeetnewpeopleTapped(this);
            populateEvent(event);
            return event;
        }

        /**
         * Nothing to add here beyond the base fields set by the superclass call.
         */
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatlistMeetnewpeopleTapped localEvent = (ChatlistMeetnewpeopleTapped) event;

        }
    }

}
