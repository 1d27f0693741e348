/*
 * Records the event "anonymouschat_timerbanner_tapped" with one optional session id. build()
 * creates the event, and populateEvent stores a non-null builder value as a "session_id"
 * EventProperty through the private setter. getEventProperties appends it after the base-class
 * entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatTimerbannerTapped extends SchemaObjectBase implements Event
{

    private EventProperty<CommonTypes.Uuid> sessionId;
    private void setSessionId7(EventProperty<CommonTypes.Uuid> value)
    {
        this.sessionId = value;
    }
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // When no session id was set, the list holds only the base entries.
        if (this.sessionId != null) result.add(this.sessionId);
        return result;
    }

    private AnonymouschatTimerbannerTapped(SchemaBuilder builder)
    {
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        // Returns the original builder, not a copy; events already built keep their own
        // properties.
        return (Builder)_builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "anonymouschat_timerbanner_tapped";
    }

    public static class Builder extends SchemaBuilder
    {
        private CommonTypes.Uuid sessionId;
        public Builder setSessionId(CommonTypes.Uuid val)
        {
            this.sessionId = val;
            return this;
        }
        public AnonymouschatTimerbannerTapped build()
        {
            AnonymouschatTimerbannerTapped result = new AnonymouschatTimerbannerTapped(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatTimerbannerTapped e = (AnonymouschatTimerbannerTapped)event;
            // Runs after the base step; null leaves the field unset, so the property is omitted
            // from the list.
            if (this.sessionId != null) e.setSessionId7(new EventProperty<CommonTypes.Uuid>("session_id", this.sessionId));
        }
    }

}
