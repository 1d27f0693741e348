/*
 * Defines the profilepicturedialog_chooseexisting_tapped event, which adds no properties of its
 * own. build() constructs it from its Builder and runs the superclass populateEvent step.
 * getEventProperties returns exactly the superclass list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ProfilepicturedialogChooseexistingTapped extends SchemaObjectBase implements Event {

    /**
     * With no own fields, the returned list is the superclass list unchanged.
     */
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        return props;
    }

    // Builder
    private ProfilepicturedialogChooseexistingTapped(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "profilepicturedialog_chooseexisting_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public ProfilepicturedialogChooseexistingTapped build() {
            ProfilepicturedialogChooseexistingTapped r = new ProfilepicturedialogChooseexistingTapped(this);
            populateEvent(r);
            return r;
        }

        /**
         * The cast still requires o to be this event type; any other SchemaObject raises
         * ClassCastException.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ProfilepicturedialogChooseexistingTapped e = (ProfilepicturedialogChooseexistingTapped) o;

        }
    }
}
