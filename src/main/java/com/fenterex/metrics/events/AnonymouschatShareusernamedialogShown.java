/*
 * Records the event "anonymouschat_shareusernamedialog_shown", which carries no properties of its
 * own. build() creates the event and runs only the base-class populateEvent step.
 * getEventProperties returns the base list as is, and toBuilder returns the builder that built the
 * event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatShareusernamedialogShown extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // Nothing is appended here; every property in the result comes from the base class.
        return result;
    }

    private AnonymouschatShareusernamedialogShown(SchemaBuilder builder)
    {
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        // The cast holds because build() is the only caller of the private constructor and passes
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
        return "anonymouschat_shareusernamedialog_shown";
    }

    public static class Builder extends SchemaBuilder
    {
        public AnonymouschatShareusernamedialogShown build()
        {
            AnonymouschatShareusernamedialogShown result = new AnonymouschatShareusernamedialogShown(this);
            // Each call yields a new event tied to this same builder.
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatShareusernamedialogShown e = (AnonymouschatShareusernamedialogShown)event;
        }
    }

}
