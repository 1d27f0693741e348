/*
 * Defines the chatsettings_screen_opened event, which carries no properties of its own beyond the
 * base ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatsettingsScreenOpened extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    /**
     * Private, leaving Builder.build as the sole entry point; the builder is kept for toBuilder.
     */
    private ChatsettingsScreenOpened(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    public ChatsettingsScreenOpened.Builder toBuilder() { return( (ChatsettingsScreenOpened.Builder) _builtFrom); }
    public static ChatsettingsScreenOpened.Builder builder() { return( new ChatsettingsScreenOpened.Builder() ); }

    @Override
    public String getName() { return "chatsettings_screen_opened"; }

    public static class Builder extends SchemaBuilder
    {

        /**
         * The event is created first so that populateEvent has an instance to write the base
         * fields into.
         */
        public ChatsettingsScreenOpened build()
        {
            ChatsettingsScreenOpened event = new ChatsettingsScreenOpened(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatsettingsScreenOpened localEvent = (ChatsettingsScreenOpened) event;

        }
    }

}
