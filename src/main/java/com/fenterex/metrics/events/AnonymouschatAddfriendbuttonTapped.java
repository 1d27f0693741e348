/*
 * Records the event "anonymouschat_addfriendbutton_tapped" with an optional session id, variant
 * name and source. build() creates the event and runs populateEvent on it, which turns the values
 * set on the Builder into named EventProperty objects. getEventProperties appends the ones present
 * after the base-class list. Source limits its values to two shared instances.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class AnonymouschatAddfriendbuttonTapped extends SchemaObjectBase implements Event
{

    private EventProperty<CommonTypes.Uuid> sessionId;
    private void setSessionId3(EventProperty<CommonTypes.Uuid> value)
    {
        this.sessionId = value;
    }
    private EventProperty<CommonTypes.VariantName> variantName;
    private void setVariantName4(EventProperty<CommonTypes.VariantName> value)
    {
        this.variantName = value;
    }
    private EventProperty<Source> source;
    private void setSource2(EventProperty<Source> value)
    {
        this.source = value;
    }
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        if (this.sessionId != null) result.add(this.sessionId);
        if (this.variantName != null) result.add(this.variantName);
        // Order is session_id, variant_name, source, and each missing value is skipped; with only
        // a source set, the list ends in a single source entry.
        if (this.source != null) result.add(this.source);
        return result;
    }

    private AnonymouschatAddfriendbuttonTapped(SchemaBuilder builder)
    {
        // Only build() calls this private constructor, passing its own Builder, which is why the
        // cast in toBuilder succeeds.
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
        return "anonymouschat_addfriendbutton_tapped";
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
        private Source source;
        /**
         * Passing null clears a value set earlier, and populateEvent then leaves the property out.
         */
        public Builder setSource(Source val)
        {
            this.source = val;
            return this;
        }
        public AnonymouschatAddfriendbuttonTapped build()
        {
            AnonymouschatAddfriendbuttonTapped result = new AnonymouschatAddfriendbuttonTapped(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            // Runs after super.populateEvent so the base-class fields are filled first; the cast
            // holds for the instance build() passes and throws ClassCastException for any other
            // event type.
            AnonymouschatAddfriendbuttonTapped e = (AnonymouschatAddfriendbuttonTapped)event;
            if (this.sessionId != null) e.setSessionId3(new EventProperty<CommonTypes.Uuid>("session_id", this.sessionId));
            if (this.variantName != null) e.setVariantName4(new EventProperty<CommonTypes.VariantName>("variant_name", this.variantName));
            if (this.source != null) e.setSource2(new EventProperty<Source>("source", this.source));
        }
    }

    /**
     * The private constructor means callers can only use the two instances from dialogue() and
     * button(), holding "dialogue" and "button"; each call returns the same shared object rather
     * than a new one.
     */
    public static class Source extends EventPropertyValue<String>
    {
        private static final Source dialogueSource = new Source("dialogue");
        private static final Source buttonSource = new Source("button");

        private Source(String val)
        {
            super(val);
        }

        public static Source dialogue()
        {
            return dialogueSource;
        }

        public static Source button()
        {
            return buttonSource;
        }

    }

}
