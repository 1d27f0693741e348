/*
 * Models the groupprofile_screen_closed event, which carries no properties of its own. Its private
 * constructor only stores the builder, so every instance comes from Builder.build(). build()
 * afterwards runs populateEvent to let SchemaBuilder fill the event in.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when the group profile screen has been closed.
 *
 */

public class GroupprofileScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    /**
     * No builder data is read here. Copying waits for populateEvent, and only the reference is
     * kept for toBuilder.
     */
    private GroupprofileScreenClosed(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public GroupprofileScreenClosed build() {
            GroupprofileScreenClosed to_return = new GroupprofileScreenClosed(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileScreenClosed to_return = (GroupprofileScreenClosed) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "groupprofile_screen_closed";
    }

}
