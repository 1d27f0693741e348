/*
 * Declares the groupprofile_reportgroup_tapped event type, whose reported properties are exactly
 * those of SchemaObjectBase. Creation runs through builder().build(): the event is built around
 * the builder, then populateEvent applies the inherited SchemaBuilder data. toBuilder returns that
 * same builder instance.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when report group button is tapped.
 *
 */

public class GroupprofileReportgroupTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupprofileReportgroupTapped(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    /**
     * A new Builder per call keeps events built from separate calls independent of each other's
     * builder state.
     */
    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileReportgroupTapped build() {
            GroupprofileReportgroupTapped to_return = new GroupprofileReportgroupTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileReportgroupTapped to_return = (GroupprofileReportgroupTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_reportgroup_tapped";
    }

}
