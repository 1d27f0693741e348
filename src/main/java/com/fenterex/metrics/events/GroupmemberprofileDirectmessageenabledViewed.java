/*
 * Defines the analytics event named groupmemberprofile_directmessageenabled_viewed. It extends
 * SchemaObjectBase directly and has no chat type, related chat or properties of its own. builder()
 * returns a Builder with no setters of its own. build constructs the event, which keeps the
 * builder for toBuilder, and then runs the inherited populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupmemberprofileDirectmessageenabledViewed extends SchemaObjectBase implements Event {




    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();


      return props;
    }


    /**
     * There is no explicit super call, so SchemaObjectBase's no-argument constructor runs first.
     */
    private GroupmemberprofileDirectmessageenabledViewed(SchemaBuilder builder) {
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy.
     */
    public GroupmemberprofileDirectmessageenabledViewed.Builder toBuilder() {
        return (GroupmemberprofileDirectmessageenabledViewed.Builder)_builtFrom;
    }

    public static GroupmemberprofileDirectmessageenabledViewed.Builder builder() {
        return new GroupmemberprofileDirectmessageenabledViewed.Builder();
    }

    @Override
    public String getName() {
        return "groupmemberprofile_directmessageenabled_viewed";
    }



    public static class Builder extends SchemaBuilder {


        public GroupmemberprofileDirectmessageenabledViewed build() {
            GroupmemberprofileDirectmessageenabledViewed event = new GroupmemberprofileDirectmessageenabledViewed(this);
            populateEvent(event);
            return event;
        }


        /**
         * Only calls SchemaBuilder's populateEvent; nothing here adds properties.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupmemberprofileDirectmessageenabledViewed event = (GroupmemberprofileDirectmessageenabledViewed)schemaObj;


        }

    }


}
