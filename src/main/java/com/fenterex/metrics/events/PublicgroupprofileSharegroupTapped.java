/*
 * Records a tap on the control that shares the group; the event has no properties of its own.
 * Builder.build() creates it and runs populateEvent, and getEventProperties returns only the base
 * class's properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped share group
 */
public class PublicgroupprofileSharegroupTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private so that only build() creates instances; the stored builder is what toBuilder casts
     * back and returns.
     */
    private PublicgroupprofileSharegroupTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_sharegroup_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileSharegroupTapped build() {
            PublicgroupprofileSharegroupTapped rval = new PublicgroupprofileSharegroupTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileSharegroupTapped e = (PublicgroupprofileSharegroupTapped) obj;
        }
    }

}
