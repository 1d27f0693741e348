/*
 * Provides the groupprofile_members_tapped event as a type with no extra fields. The nested
 * Builder's build() creates the event, recording the builder for toBuilder. It then calls
 * populateEvent so the SchemaBuilder layer can copy its shared values into the new event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Triggered when the profile member button is tapped.
 *
 */

public class GroupprofileMembersTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupprofileMembersTapped(SchemaBuilder builder) { _builtFrom = builder; }

    /**
     * The cast succeeds because the only caller of the private constructor is build(), which
     * passes its own Builder.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileMembersTapped build() {
            GroupprofileMembersTapped to_return = new GroupprofileMembersTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileMembersTapped to_return = (GroupprofileMembersTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_members_tapped";
    }

}
