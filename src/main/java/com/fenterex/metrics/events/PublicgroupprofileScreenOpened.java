/*
 * Records that the public group profile screen was opened; the event carries no properties beyond
 * the base class's. Builder.build() constructs it and runs populateEvent, and getEventProperties
 * returns the base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Public group profile screen opened
 */
public class PublicgroupprofileScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private, so every instance comes from build(), which stores the builder later returned by
     * toBuilder.
     */
    private PublicgroupprofileScreenOpened(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_screen_opened";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileScreenOpened build() {
            PublicgroupprofileScreenOpened rval = new PublicgroupprofileScreenOpened(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileScreenOpened e = (PublicgroupprofileScreenOpened) obj;
        }
    }

}
