/*
 * Declares the groupprofile_changegroupname_tapped event, which has no properties beyond those its
 * base classes contribute. Construction goes only through Builder.build(), which ties the event to
 * its builder and then calls populateEvent. In populateEvent the SchemaBuilder step does the work
 * and this subclass adds nothing.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when the change group name is tapped.
 *
 */

public class GroupprofileChangegroupnameTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private GroupprofileChangegroupnameTapped(SchemaBuilder builder) { _builtFrom = builder; }

    /**
     * Hands back the original builder rather than a copy, so building again from it yields a
     * second event tied to that same builder.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileChangegroupnameTapped build() {
            GroupprofileChangegroupnameTapped to_return = new GroupprofileChangegroupnameTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileChangegroupnameTapped to_return = (GroupprofileChangegroupnameTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_changegroupname_tapped";
    }

}
