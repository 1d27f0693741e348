/*
 * Records a tap on the control that reports a group; the event has no properties of its own.
 * Builder.build() constructs it and runs populateEvent, so only base data is filled in, and
 * getEventProperties returns the base list as is.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped report group
 */
public class PublicgroupprofileReportgroupTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private so that only Builder.build() creates instances; the stored builder is what toBuilder
     * casts back.
     */
    private PublicgroupprofileReportgroupTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_reportgroup_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileReportgroupTapped build() {
            PublicgroupprofileReportgroupTapped rval = new PublicgroupprofileReportgroupTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileReportgroupTapped e = (PublicgroupprofileReportgroupTapped) obj;
        }
    }

}
