/*
 * Defines the chatsettings_screen_closed event, which carries no properties of its own beyond the
 * base ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatsettingsScreenClosed extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    /**
     * Private, so the only way in is Builder.build, which hands over the builder for toBuilder to
     * return.
     */
    private ChatsettingsScreenClosed(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    public ChatsettingsScreenClosed.Builder toBuilder() { return( (ChatsettingsScreenClosed.Builder) _builtFrom); }
    public static ChatsettingsScreenClosed.Builder builder() { return( new ChatsettingsScreenClosed.Builder() ); }

    @Override
    public String getName() { return "chatsettings_screen_closed"; }

    public static class Builder extends SchemaBuilder
    {

        public ChatsettingsScreenClosed build()
        {
            ChatsettingsScreenClosed event = new ChatsettingsScreenClosed(this);
            populateEvent(event);
            return event;
        }

        /**
         * Only the superclass fills anything in; this event has no fields to set.
         */
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatsettingsScreenClosed localEvent = (ChatsettingsScreenClosed) event;

        }
    }

}
