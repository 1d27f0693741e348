/*
 * Records a tap on the trending tab as an event with no properties of its own. Builder.build()
 * creates it and runs populateEvent, and getEventProperties returns only what the base class
 * supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped trending tab
 */
public class PublicgroupdiscoverTrendingTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private, so build() is the only source, and it stores the builder so that toBuilder returns
     * that same instance.
     */
    private PublicgroupdiscoverTrendingTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupdiscover_trending_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupdiscoverTrendingTapped build() {
            PublicgroupdiscoverTrendingTapped rval = new PublicgroupdiscoverTrendingTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupdiscoverTrendingTapped e = (PublicgroupdiscoverTrendingTapped) obj;
        }
    }

}
