/*
 * Records the event named "anonymouschat_addfriend_friendadded" with up to three optional
 * properties: session id, variant name and elapsed time. Callers fill a Builder, and build()
 * creates the event and hands it to populateEvent. populateEvent wraps each non-null builder value
 * in a named EventProperty and stores it through a private setter. getEventProperties later
 * appends the stored properties after the base-class ones and skips any that were never set. The
 * event keeps the builder it came from, which toBuilder hands back.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class AnonymouschatAddfriendFriendadded extends SchemaObjectBase implements Event
{

    private EventProperty<CommonTypes.Uuid> sessionId;
    /**
     * Private, so only the nested Builder assigns it during populateEvent; once built, the event
     * offers no public way to change a property.
     */
    private void setSessionId2(EventProperty<CommonTypes.Uuid> value)
    {
        this.sessionId = value;
    }
    private EventProperty<CommonTypes.VariantName> variantName;
    private void setVariantName2(EventProperty<CommonTypes.VariantName> value)
    {
        this.variantName = value;
    }
    private EventProperty<TimeElapsed> timeElapsed;
    private void setTimeElapsed2(EventProperty<TimeElapsed> value)
    {
        this.timeElapsed = value;
    }
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // Appends in a fixed order, time_elapsed then session_id then variant_name, whatever the
        // field order; with only a session id set, the list gets the base entries followed by one
        // session_id entry.
        if (this.timeElapsed != null) result.add(this.timeElapsed);
        if (this.sessionId != null) result.add(this.sessionId);
        if (this.variantName != null) result.add(this.variantName);
        return result;
    }

    private AnonymouschatAddfriendFriendadded(SchemaBuilder builder)
    {
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        // Returns the very builder that built this event, not a copy; changing it and calling
        // build() again yields a new event, while this one keeps the EventProperty objects it
        // already holds.
        return (Builder)_builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "anonymouschat_addfriend_friendadded";
    }

    public static class Builder extends SchemaBuilder
    {
        private CommonTypes.Uuid sessionId;
        public Builder setSessionId(CommonTypes.Uuid val)
        {
            this.sessionId = val;
            return this;
        }
        private CommonTypes.VariantName variantName;
        public Builder setVariantName(CommonTypes.VariantName val)
        {
            this.variantName = val;
            return this;
        }
        private TimeElapsed timeElapsed;
        public Builder setTimeElapsed(TimeElapsed val)
        {
            this.timeElapsed = val;
            return this;
        }
        public AnonymouschatAddfriendFriendadded build()
        {
            AnonymouschatAddfriendFriendadded result = new AnonymouschatAddfriendFriendadded(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatAddfriendFriendadded e = (AnonymouschatAddfriendFriendadded)event;
            if (this.timeElapsed != null) e.setTimeElapsed2(new EventProperty<TimeElapsed>("time_elapsed", this.timeElapsed));
            if (this.sessionId != null) e.setSessionId2(new EventProperty<CommonTypes.Uuid>("session_id", this.sessionId));
            if (this.variantName != null) e.setVariantName2(new EventProperty<CommonTypes.VariantName>("variant_name", this.variantName));
        }
    }

    /**
     * Its constructor is public, so any string, including null, can be wrapped as an elapsed time.
     */
    public static class TimeElapsed extends EventPropertyValue<String>
    {
        public TimeElapsed(String val)
        {
            super(val);
        }
    }
}
