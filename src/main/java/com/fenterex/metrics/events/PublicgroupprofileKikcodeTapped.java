/*
 * Records a tap on the group's kik code, with no properties of its own. Builder.build() creates
 * the event and runs populateEvent, and getEventProperties reports just the base class's
 * properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped kik code
 */
public class PublicgroupprofileKikcodeTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private; only Builder.build() calls it, passing itself, which is what toBuilder casts back.
     */
    private PublicgroupprofileKikcodeTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_kikcode_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileKikcodeTapped build() {
            PublicgroupprofileKikcodeTapped rval = new PublicgroupprofileKikcodeTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileKikcodeTapped e = (PublicgroupprofileKikcodeTapped) obj;
        }
    }

}
