/*
 * Records the event "anonymouschat_maleorfemalemessage_sent", which has no properties beyond the
 * base class's. build() creates the event and lets populateEvent apply the base-class step.
 * getEventProperties passes the base list through as is, and toBuilder gives back the originating
 * builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatMaleorfemalemessageSent extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // Nothing is appended, so the result is exactly what the base class returns.
        return result;
    }

    private AnonymouschatMaleorfemalemessageSent(SchemaBuilder builder)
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
        return "anonymouschat_maleorfemalemessage_sent";
    }

    public static class Builder extends SchemaBuilder
    {
        public AnonymouschatMaleorfemalemessageSent build()
        {
            AnonymouschatMaleorfemalemessageSent result = new AnonymouschatMaleorfemalemessageSent(this);
            // populateEvent needs the finished instance, so the object is created first and filled
            // second.
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatMaleorfemalemessageSent e = (AnonymouschatMaleorfemalemessageSent)event;
        }
    }

}
