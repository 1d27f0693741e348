/*
 * Supplies the groupprofile_screen_opened analytics event, a property-free type. build() creates
 * the event with a reference to its builder and then invokes populateEvent, whose only work is the
 * inherited SchemaBuilder step. getEventProperties returns the parent's list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when the view group profile screen is opened.
 *
 */

public class GroupprofileScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupprofileScreenOpened(SchemaBuilder builder) { _builtFrom = builder; }

    /**
     * Returns the same builder that created this event, so calling build() on it produces a new,
     * separate event.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileScreenOpened build() {
            GroupprofileScreenOpened to_return = new GroupprofileScreenOpened(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileScreenOpened to_return = (GroupprofileScreenOpened) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_screen_opened";
    }

}
