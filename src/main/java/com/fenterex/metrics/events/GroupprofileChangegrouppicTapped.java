/*
 * Supplies the groupprofile_changegrouppic_tapped analytics event, a type with no fields of its
 * own. A caller creates it with builder().build(). build() first constructs the event around the
 * builder so that toBuilder can later return it, then populateEvent lets SchemaBuilder fill in
 * shared data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Triggers when the change pic button is tapped
 *
 */

public class GroupprofileChangegrouppicTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // Reports exactly the parent's property list; nothing is appended for this event.
        return super.getEventProperties();
    }

    private GroupprofileChangegrouppicTapped(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileChangegrouppicTapped build() {
            GroupprofileChangegrouppicTapped to_return = new GroupprofileChangegrouppicTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileChangegrouppicTapped to_return = (GroupprofileChangegrouppicTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_changegrouppic_tapped";
    }

}
