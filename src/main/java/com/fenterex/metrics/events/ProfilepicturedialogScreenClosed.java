/*
 * Defines the profilepicturedialog_screen_closed event, which has no properties of its own. Its
 * Builder only constructs the event and applies the superclass populateEvent step.
 * getEventProperties therefore reports exactly what the superclass reports.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ProfilepicturedialogScreenClosed extends SchemaObjectBase implements Event {

    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        return props;
    }

    // Builder
    private ProfilepicturedialogScreenClosed(SchemaBuilder builder) {
        // Stores the builder so that toBuilder can return the same instance later.
        this._builtFrom = builder;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "profilepicturedialog_screen_closed";
    }

    public static class Builder extends SchemaBuilder {

        public ProfilepicturedialogScreenClosed build() {
            ProfilepicturedialogScreenClosed r = new ProfilepicturedialogScreenClosed(this);
            populateEvent(r);
            return r;
        }

        /**
         * Only the superclass step has an effect. The cast fails with ClassCastException for any
         * other SchemaObject.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ProfilepicturedialogScreenClosed e = (ProfilepicturedialogScreenClosed) o;

        }
    }
}
