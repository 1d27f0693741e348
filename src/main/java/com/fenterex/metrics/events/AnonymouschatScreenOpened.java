/*
 * Records the event "anonymouschat_screen_opened", which carries no properties of its own. build()
 * creates the event and runs only the base-class populateEvent step. getEventProperties returns
 * the base list unchanged, and toBuilder returns the builder that produced it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatScreenOpened extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        return result;
    }

    private AnonymouschatScreenOpened(SchemaBuilder builder)
    {
        // The stored builder is what toBuilder casts back, so only build() creates instances.
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        return (Builder)_builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "anonymouschat_screen_opened";
    }

    public static class Builder extends SchemaBuilder
    {
        public AnonymouschatScreenOpened build()
        {
            AnonymouschatScreenOpened result = new AnonymouschatScreenOpened(this);
            // Construction comes before populateEvent, which needs the instance it fills.
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatScreenOpened e = (AnonymouschatScreenOpened)event;
        }
    }

}
