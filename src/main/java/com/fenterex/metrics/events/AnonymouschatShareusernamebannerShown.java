/*
 * Records the event "anonymouschat_shareusernamebanner_shown", which adds no properties of its
 * own. The Builder has no setters, and build() constructs the event and applies only the
 * base-class populateEvent step. getEventProperties returns the base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatShareusernamebannerShown extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // No own properties, so the base list is returned as received.
        return result;
    }

    private AnonymouschatShareusernamebannerShown(SchemaBuilder builder)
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
        return "anonymouschat_shareusernamebanner_shown";
    }

    public static class Builder extends SchemaBuilder
    {
        public AnonymouschatShareusernamebannerShown build()
        {
            AnonymouschatShareusernamebannerShown result = new AnonymouschatShareusernamebannerShown(this);
            // The event is built first because populateEvent fills an existing instance.
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            // Only the base-class fields are filled; the cast would throw ClassCastException for
            // any other event type.
            super.populateEvent(event);
            AnonymouschatShareusernamebannerShown e = (AnonymouschatShareusernamebannerShown)event;
        }
    }

}
