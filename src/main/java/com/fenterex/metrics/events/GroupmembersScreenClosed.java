/*
 * Represents the groupmembers_screen_closed event as a property-free event type built only through
 * its nested Builder. getEventProperties passes straight through to SchemaObjectBase, and the
 * builder's populateEvent adds nothing beyond the SchemaBuilder step it delegates to.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Triggered when the group members screen is closed.
 *
 */

public class GroupmembersScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    /**
     * Storing the builder here is what lets toBuilder return it later, and the cast there succeeds
     * because build() passes its own Builder.
     */
    private GroupmembersScreenClosed(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupmembersScreenClosed build() {
            GroupmembersScreenClosed to_return = new GroupmembersScreenClosed(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupmembersScreenClosed to_return = (GroupmembersScreenClosed) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupmembers_screen_closed";
    }

}
