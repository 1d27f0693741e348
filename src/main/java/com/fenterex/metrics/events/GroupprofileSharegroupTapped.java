/*
 * Defines the groupprofile_sharegroup_tapped event, which adds no properties to those of
 * SchemaObjectBase. Callers must go through builder().build(), which creates the event tied to its
 * builder and then runs populateEvent. This subclass's override contributes nothing after the
 * SchemaBuilder call.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when the share group from group profile button is tapped.
 *
 */

public class GroupprofileSharegroupTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupprofileSharegroupTapped(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileSharegroupTapped build() {
            // Construction comes first because populateEvent receives the finished event and
            // writes the shared builder data into it.
            GroupprofileSharegroupTapped to_return = new GroupprofileSharegroupTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileSharegroupTapped to_return = (GroupprofileSharegroupTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_sharegroup_tapped";
    }

}
