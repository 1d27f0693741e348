/*
 * Represents the groupprofile_kikcode_tapped event, which defines no properties of its own.
 * Instances exist only via Builder.build(), which keeps the builder on the new event and then
 * applies the inherited populateEvent logic. getEventProperties simply returns what
 * SchemaObjectBase gathers.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupprofileKikcodeTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupprofileKikcodeTapped(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileKikcodeTapped build() {
            // The event must exist before populateEvent runs, since that method writes into the
            // object it is given.
            GroupprofileKikcodeTapped to_return = new GroupprofileKikcodeTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileKikcodeTapped to_return = (GroupprofileKikcodeTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_kikcode_tapped";
    }

}
