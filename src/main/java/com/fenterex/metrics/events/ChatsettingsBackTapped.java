/*
 * Defines the chatsettings_back_tapped event; it has no properties of its own and passes on the
 * base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatsettingsBackTapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    /**
     * Reachable only from Builder.build; storing the builder lets toBuilder return that same
     * instance.
     */
    private ChatsettingsBackTapped(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    public ChatsettingsBackTapped.Builder toBuilder() { return( (ChatsettingsBackTapped.Builder) _builtFrom); }
    public static ChatsettingsBackTapped.Builder builder() { return( new ChatsettingsBackTapped.Builder() ); }

    @Override
    public String getName() { return "chatsettings_back_tapped"; }

    public static class Builder extends SchemaBuilder
    {

        /**
         * Construction precedes populateEvent because population writes into the new event.
         */
        public ChatsettingsBackTapped build()
        {
            ChatsettingsBackTapped event = new ChatsettingsBackTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatsettingsBackTapped localEvent = (ChatsettingsBackTapped) event;

        }
    }

}
