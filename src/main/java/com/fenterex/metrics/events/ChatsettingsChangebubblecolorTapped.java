/*
 * Defines the chatsettings_changebubblecolor_tapped event, which adds no properties, so
 * getEventProperties returns only what SchemaObjectBase provides.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatsettingsChangebubblecolorTapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    private ChatsettingsChangebubblecolorTapped(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    /**
     * The cast is sound because only this class's Builder calls the private constructor that sets
     * _builtFrom.
     */
    public ChatsettingsChangebubblecolorTapped.Builder toBuilder() { return( (ChatsettingsChangebubblecolorTapped.Builder) _builtFrom); }
    public static ChatsettingsChangebubblecolorTapped.Builder builder() { return( new ChatsettingsChangebubblecolorTapped.Builder() ); }

    @Override
    public String getName() { return "chatsettings_changebubblecolor_tapped"; }

    public static class Builder extends SchemaBuilder
    {

        /**
         * Builds a new event each call, so calling it twice on one builder gives two separate
         * events with the same values.
         */
        public ChatsettingsChangebubblecolorTapped build()
        {
            ChatsettingsChangebubblecolorTapped event = new ChatsettingsChangebubblecolorTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatsettingsChangebubblecolorTapped localEvent = (ChatsettingsChangebubblecolorTapped) event;

        }
    }

}
