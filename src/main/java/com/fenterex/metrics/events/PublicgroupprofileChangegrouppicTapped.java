/*
 * Records a tap on the control that changes the group picture; the event has no properties of its
 * own. Builder.build() constructs it and runs populateEvent, and getEventProperties returns only
 * the base class's list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped change group pic
 */
public class PublicgroupprofileChangegrouppicTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private so that every instance passes through build(), which hands in the builder later
     * returned by toBuilder.
     */
    private PublicgroupprofileChangegrouppicTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_changegrouppic_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileChangegrouppicTapped build() {
            PublicgroupprofileChangegrouppicTapped rval = new PublicgroupprofileChangegrouppicTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileChangegrouppicTapped e = (PublicgroupprofileChangegrouppicTapped) obj;
        }
    }

}
