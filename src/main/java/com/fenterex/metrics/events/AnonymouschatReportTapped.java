/*
 * Records the event "anonymouschat_report_tapped" with one optional session id. build() creates
 * the event and populateEvent stores a non-null builder value as a "session_id" EventProperty
 * through the private setter. getEventProperties appends it after the base-class entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatReportTapped extends SchemaObjectBase implements Event
{

    private EventProperty<CommonTypes.Uuid> sessionId;
    private void setSessionId6(EventProperty<CommonTypes.Uuid> value)
    {
        this.sessionId = value;
    }
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // Skipped when the builder had no session id, leaving only the base entries.
        if (this.sessionId != null) result.add(this.sessionId);
        return result;
    }

    private AnonymouschatReportTapped(SchemaBuilder builder)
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
        return "anonymouschat_report_tapped";
    }

    public static class Builder extends SchemaBuilder
    {
        private CommonTypes.Uuid sessionId;
        public Builder setSessionId(CommonTypes.Uuid val)
        {
            this.sessionId = val;
            return this;
        }
        public AnonymouschatReportTapped build()
        {
            // The private constructor keeps build() as the only way in, so every instance records
            // its builder for toBuilder.
            AnonymouschatReportTapped result = new AnonymouschatReportTapped(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatReportTapped e = (AnonymouschatReportTapped)event;
            // Runs after the base step; a null session id leaves the field unset rather than
            // storing a property with a null value.
            if (this.sessionId != null) e.setSessionId6(new EventProperty<CommonTypes.Uuid>("session_id", this.sessionId));
        }
    }

}
