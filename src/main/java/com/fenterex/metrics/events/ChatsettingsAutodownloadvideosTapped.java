/*
 * Defines the chatsettings_autodownloadvideos_tapped event, which carries no properties beyond
 * those SchemaObjectBase supplies, so its builder only creates and populates the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatsettingsAutodownloadvideosTapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    /**
     * Kept private so events are made through Builder.build; the builder stored here is what
     * toBuilder returns.
     */
    private ChatsettingsAutodownloadvideosTapped(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    public ChatsettingsAutodownloadvideosTapped.Builder toBuilder() { return( (ChatsettingsAutodownloadvideosTapped.Builder) _builtFrom); }
    public static ChatsettingsAutodownloadvideosTapped.Builder builder() { return( new ChatsettingsAutodownloadvideosTapped.Builder() ); }

    @Override
    public String getName() { return "chatsettings_autodownloadvideos_tapped"; }

    public static class Builder extends SchemaBuilder
    {

        /**
         * Creates the event and then calls populateEvent, which needs the instance to exist before
         * base fields can be filled in.
         */
        public ChatsettingsAutodownloadvideosTapped build()
        {
            ChatsettingsAutodownloadvideosTapped event = new ChatsettingsAutodownloadvideosTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatsettingsAutodownloadvideosTapped localEvent = (ChatsettingsAutodownloadvideosTapped) event;

        }
    }

}
