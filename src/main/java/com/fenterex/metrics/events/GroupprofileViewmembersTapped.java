/*
 * Represents the groupprofile_viewmembers_tapped event with no event-specific data. Instances come
 * only from Builder.build(), which builds the event around the builder and keeps the builder for
 * toBuilder. It then applies populateEvent so the SchemaBuilder layer can fill in inherited
 * values.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Tapped the view members button on a group profile
 *
 */

public class GroupprofileViewmembersTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // The list comes straight from SchemaObjectBase with nothing appended for this event.
        return super.getEventProperties();
    }

    private GroupprofileViewmembersTapped(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileViewmembersTapped build() {
            GroupprofileViewmembersTapped to_return = new GroupprofileViewmembersTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileViewmembersTapped to_return = (GroupprofileViewmembersTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_viewmembers_tapped";
    }

}
