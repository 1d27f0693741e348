/*
 * Records the event "anonymouschat_addfrienddialogue_shown", which carries no properties of its
 * own. build() creates the event and runs populateEvent, which only applies the base-class step.
 * getEventProperties returns the base list unchanged, and toBuilder returns the builder that made
 * the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatAddfrienddialogueShown extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        return result;
    }

    private AnonymouschatAddfrienddialogueShown(SchemaBuilder builder)
    {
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
        return "anonymouschat_addfrienddialogue_shown";
    }

    public static class Builder extends SchemaBuilder
    {
        public AnonymouschatAddfrienddialogueShown build()
        {
            // Each build() call makes a new event, yet every event built by one Builder points
            // back to that same builder.
            AnonymouschatAddfrienddialogueShown result = new AnonymouschatAddfrienddialogueShown(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatAddfrienddialogueShown e = (AnonymouschatAddfrienddialogueShown)event;
        }
    }

}
