/*
 * Defines the groupmemberprofile_leftgroup_viewed analytics event, which adds no properties of its
 * own. build() wraps the Builder in a new event and then runs populateEvent, so everything the
 * event reports through getEventProperties comes from the SchemaObjectBase and SchemaBuilder
 * layers.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupmemberprofileLeftgroupViewed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupmemberprofileLeftgroupViewed(SchemaBuilder builder) { _builtFrom = builder; }

    /**
     * Returns the very builder instance given to the constructor rather than a new one.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupmemberprofileLeftgroupViewed build() {
            GroupmemberprofileLeftgroupViewed to_return = new GroupmemberprofileLeftgroupViewed(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupmemberprofileLeftgroupViewed to_return = (GroupmemberprofileLeftgroupViewed) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupmemberprofile_leftgroup_viewed";
    }

}
