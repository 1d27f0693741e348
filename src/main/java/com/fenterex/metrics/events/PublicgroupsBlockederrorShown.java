/*
 * Records that the blocked error was displayed; the event has no properties beyond the base
 * class's. Builder.build() creates it and runs populateEvent, and getEventProperties returns the
 * base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Blocked error shown
 */
public class PublicgroupsBlockederrorShown extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private, so every instance comes from build(), which hands in the builder later returned by
     * toBuilder.
     */
    private PublicgroupsBlockederrorShown(SchemaBuilder builtFrom) {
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
        return "publicgroups_blockederror_shown";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupsBlockederrorShown build() {
            PublicgroupsBlockederrorShown rval = new PublicgroupsBlockederrorShown(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupsBlockederrorShown e = (PublicgroupsBlockederrorShown) obj;
        }
    }

}
