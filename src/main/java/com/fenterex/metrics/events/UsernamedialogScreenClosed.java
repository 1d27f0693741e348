/*
 * Represents the usernamedialog_screen_closed metrics event, which has no extra properties.
 * Builder.build() creates the event, keeps a reference to the builder, and runs the base builder's
 * population. getEventProperties forwards the base class's property list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class UsernamedialogScreenClosed extends SchemaObjectBase implements Event {


    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        return baseProperties;
    }





    private UsernamedialogScreenClosed(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the same builder object this event was built from, not a fresh copy of it.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "usernamedialog_screen_closed";
    }

    public static class Builder extends SchemaBuilder {


        public UsernamedialogScreenClosed build() {

            UsernamedialogScreenClosed e = new UsernamedialogScreenClosed(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            UsernamedialogScreenClosed evt = (UsernamedialogScreenClosed) event;



        }
    }


}
