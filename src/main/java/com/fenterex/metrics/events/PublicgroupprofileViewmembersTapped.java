/*
 * Records a tap on the control that shows the group's members, with no properties of its own.
 * Builder.build() constructs the event and runs populateEvent, and getEventProperties reports the
 * base list without additions.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped view members
 */
public class PublicgroupprofileViewmembersTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private; Builder.build() is the only caller, and it passes itself so toBuilder can return
     * that instance.
     */
    private PublicgroupprofileViewmembersTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_viewmembers_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileViewmembersTapped build() {
            PublicgroupprofileViewmembersTapped rval = new PublicgroupprofileViewmembersTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileViewmembersTapped e = (PublicgroupprofileViewmembersTapped) obj;
        }
    }

}
