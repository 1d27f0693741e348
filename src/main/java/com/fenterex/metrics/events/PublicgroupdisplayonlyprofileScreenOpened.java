/*
 * Records that the display-only profile screen was opened; the event has no properties of its own.
 * Builder.build() constructs it and runs populateEvent, so only the base class's data is filled
 * in, and getEventProperties reports just the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Display only profile screen opened
 */
public class PublicgroupdisplayonlyprofileScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private so that only Builder.build() can create it; the stored builder is what toBuilder
     * casts back and returns.
     */
    private PublicgroupdisplayonlyprofileScreenOpened(SchemaBuilder builtFrom) {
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
        return "publicgroupdisplayonlyprofile_screen_opened";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupdisplayonlyprofileScreenOpened build() {
            PublicgroupdisplayonlyprofileScreenOpened rval = new PublicgroupdisplayonlyprofileScreenOpened(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupdisplayonlyprofileScreenOpened e = (PublicgroupdisplayonlyprofileScreenOpened) obj;
        }
    }

}
