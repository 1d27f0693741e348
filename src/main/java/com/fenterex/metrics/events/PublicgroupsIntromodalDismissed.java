/*
 * Records that the user dismissed the intro modal, with no properties of its own. Builder.build()
 * constructs the event and runs populateEvent, and getEventProperties returns only what the base
 * class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
User dismissed the intro modal
 */
public class PublicgroupsIntromodalDismissed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private so that only Builder.build() can create it; the builder it stores is what toBuilder
     * casts back.
     */
    private PublicgroupsIntromodalDismissed(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "publicgroups_intromodal_dismissed";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupsIntromodalDismissed build() {
            PublicgroupsIntromodalDismissed rval = new PublicgroupsIntromodalDismissed(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupsIntromodalDismissed e = (PublicgroupsIntromodalDismissed) obj;
        }
    }

}
