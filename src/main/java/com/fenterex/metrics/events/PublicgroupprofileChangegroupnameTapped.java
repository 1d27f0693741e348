/*
 * Records a tap on the control that changes the group name; the event carries no properties beyond
 * the base class's. Builder.build() creates the instance and runs populateEvent, and
 * getEventProperties passes the base list through unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Tapped change group name
 */
public class PublicgroupprofileChangegroupnameTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        return rval;
    }

    /**
     * Private, so Builder.build() is the only way in; the stored builder lets toBuilder return the
     * same instance.
     */
    private PublicgroupprofileChangegroupnameTapped(SchemaBuilder builtFrom) {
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
        return "publicgroupprofile_changegroupname_tapped";
    }

    public static class Builder extends SchemaBuilder {

        public PublicgroupprofileChangegroupnameTapped build() {
            PublicgroupprofileChangegroupnameTapped rval = new PublicgroupprofileChangegroupnameTapped(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);
            PublicgroupprofileChangegroupnameTapped e = (PublicgroupprofileChangegroupnameTapped) obj;
        }
    }

}
