/*
 * Records the event "anonymouschat_addfriendbutton_shown", whose only optional property is the
 * variant name. The Builder stores the value and build() creates the event. populateEvent then
 * wraps a non-null value as a "variant_name" EventProperty, and getEventProperties appends it
 * after the base-class properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatAddfriendbuttonShown extends SchemaObjectBase implements Event
{

    private EventProperty<CommonTypes.VariantName> variantName;
    private void setVariantName3(EventProperty<CommonTypes.VariantName> value)
    {
        this.variantName = value;
    }
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // A builder with no variant name, or with one set back to null, leaves this field null, so
        // the list holds only the base entries.
        if (this.variantName != null) result.add(this.variantName);
        return result;
    }

    private AnonymouschatAddfriendbuttonShown(SchemaBuilder builder)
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
        return "anonymouschat_addfriendbutton_shown";
    }

    public static class Builder extends SchemaBuilder
    {
        private CommonTypes.VariantName variantName;
        public Builder setVariantName(CommonTypes.VariantName val)
        {
            this.variantName = val;
            return this;
        }
        public AnonymouschatAddfriendbuttonShown build()
        {
            // The event must exist before populateEvent runs, because that method fills it through
            // its private setter.
            AnonymouschatAddfriendbuttonShown result = new AnonymouschatAddfriendbuttonShown(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatAddfriendbuttonShown e = (AnonymouschatAddfriendbuttonShown)event;
            if (this.variantName != null) e.setVariantName3(new EventProperty<CommonTypes.VariantName>("variant_name", this.variantName));
        }
    }

}
