/*
 * Defines the analytics event named groupmemberprofile_directmessagedisabled_viewed. It extends
 * SchemaObjectBase directly, so it carries no chat type, no related chat and no properties of its
 * own. builder() returns a Builder with no setters of its own. build constructs the event, which
 * keeps the builder for toBuilder, and then runs the inherited populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupmemberprofileDirectmessagedisabledViewed extends SchemaObjectBase implements Event {




    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();


      return props;
    }


    /**
     * There is no explicit super call, so SchemaObjectBase's no-argument constructor runs before
     * _builtFrom is set.
     */
    private GroupmemberprofileDirectmessagedisabledViewed(SchemaBuilder builder) {
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy.
     */
    public GroupmemberprofileDirectmessagedisabledViewed.Builder toBuilder() {
        return (GroupmemberprofileDirectmessagedisabledViewed.Builder)_builtFrom;
    }

    public static GroupmemberprofileDirectmessagedisabledViewed.Builder builder() {
        return new GroupmemberprofileDirectmessagedisabledViewed.Builder();
    }

    @Override
    public String getName() {
        return "groupmemberprofile_directmessagedisabled_viewed";
    }



    public static class Builder extends SchemaBuilder {


        public GroupmemberprofileDirectmessagedisabledViewed build() {
            GroupmemberprofileDirectmessagedisabledViewed event = new GroupmemberprofileDirectmessagedisabledViewed(this);
            populateEvent(event);
            return event;
        }


        /**
         * Only calls SchemaBuilder's populateEvent; nothing here adds properties.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupmemberprofileDirectmessagedisabledViewed event = (GroupmemberprofileDirectmessagedisabledViewed)schemaObj;


        }

    }


}
