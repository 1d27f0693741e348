/*
 * Provides the groupmembers_screen_opened event type, which reports only the properties its
 * SchemaObjectBase parent collects. Instances come from builder().build(): the new event keeps a
 * reference to its builder, and populateEvent then applies the inherited SchemaBuilder data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Triggered when the group members screen opened.
 *
 */

public class GroupmembersScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupmembersScreenOpened(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    /**
     * Each call makes a fresh Builder, so separately built events do not share builder state
     * unless toBuilder is used.
     */
    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupmembersScreenOpened build() {
            GroupmembersScreenOpened to_return = new GroupmembersScreenOpened(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupmembersScreenOpened to_return = (GroupmembersScreenOpened) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupmembers_screen_opened";
    }

}
