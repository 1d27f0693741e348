/*
 * Models the groupmembers_add_tapped analytics event with no event-specific fields. The private
 * constructor forces creation through Builder.build(), which records the builder on the event
 * before handing the event to populateEvent to fill in inherited data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupmembersAddTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupmembersAddTapped(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupmembersAddTapped build() {
            GroupmembersAddTapped to_return = new GroupmembersAddTapped(this);
            // Population runs after construction because populateEvent needs the finished event
            // instance to write into.
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupmembersAddTapped to_return = (GroupmembersAddTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupmembers_add_tapped";
    }

}
