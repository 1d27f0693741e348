/*
 * Records the event "anonymouschat_meetnewpeople_tapped", which adds no properties of its own. The
 * Builder has no setters; build() constructs the event and runs only the base-class populateEvent
 * step. getEventProperties returns the base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatMeetnewpeopleTapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        return result;
    }

    private AnonymouschatMeetnewpeopleTapped(SchemaBuilder builder)
    {
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        // Hands back the builder passed to the private constructor, which build() always sets to
        // itself.
        return (Builder)_builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "anonymouschat_meetnewpeople_tapped";
    }

    public static class Builder extends SchemaBuilder
    {
        public AnonymouschatMeetnewpeopleTapped build()
        {
            AnonymouschatMeetnewpeopleTapped result = new AnonymouschatMeetnewpeopleTapped(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            // The base step runs first; this class has no fields of its own to fill afterwards.
            super.populateEvent(event);
            AnonymouschatMeetnewpeopleTapped e = (AnonymouschatMeetnewpeopleTapped)event;
        }
    }

}
