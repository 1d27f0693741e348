/*
 * Records that the public group profile screen was closed, with no properties of its own.
 * Builder.build() creates the event and runs populateEvent, and getEventProperties reports only
 * what the base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Public group screen closed
 */
public class PublicgroupprofileScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private; Builder.build() is the only caller, and it passes itself so that toBuilder can
     * return it.
     */
    private PublicgroupprofileScreenClosed(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "publicgroupprofile_screen_closed";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileScreenClosed build() {
            PublicgroupprofileScreenClosed rval = new PublicgroupprofileScreenClosed(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileScreenClosed e = (PublicgroupprofileScreenClosed) obj;
        }
    }

}
