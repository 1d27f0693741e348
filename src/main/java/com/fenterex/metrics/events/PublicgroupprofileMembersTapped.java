/*
 * Records a tap on the members entry of the public group profile; no properties are added beyond
 * the base class's. Builder.build() creates the event and runs populateEvent, and
 * getEventProperties returns the base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped members
 */
public class PublicgroupprofileMembersTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private, so build() is the only source, and the builder it passes is what toBuilder returns.
     */
    private PublicgroupprofileMembersTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_members_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileMembersTapped build() {
            PublicgroupprofileMembersTapped rval = new PublicgroupprofileMembersTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileMembersTapped e = (PublicgroupprofileMembersTapped) obj;
        }
    }

}
