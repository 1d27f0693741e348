/*
 * Defines the analytics event named groupmemberoptions_directmessagedisabled_viewed. It extends
 * SchemaObjectBase directly, so it carries no chat type, no related chat and no properties of its
 * own. builder() returns a Builder with no setters of its own. build constructs the event, which
 * keeps the builder for toBuilder, and then runs the inherited populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupmemberoptionsDirectmessagedisabledViewed extends SchemaObjectBase implements Event {




    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();


      return props;
    }


    /**
     * There is no explicit super call, so SchemaObjectBase's no-argument constructor runs before
     * _builtFrom is set.
     */
    private GroupmemberoptionsDirectmessagedisabledViewed(SchemaBuilder builder) {
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy.
     */
    public GroupmemberoptionsDirectmessagedisabledViewed.Builder toBuilder() {
        return (GroupmemberoptionsDirectmessagedisabledViewed.Builder)_builtFrom;
    }

    public static GroupmemberoptionsDirectmessagedisabledViewed.Builder builder() {
        return new GroupmemberoptionsDirectmessagedisabledViewed.Builder();
    }

    @Override
    public String getName() {
        return "groupmemberoptions_directmessagedisabled_viewed";
    }



    public static class Builder extends SchemaBuilder {


        public GroupmemberoptionsDirectmessagedisabledViewed build() {
            GroupmemberoptionsDirectmessagedisabledViewed event = new GroupmemberoptionsDirectmessagedisabledViewed(this);
            populateEvent(event);
            return event;
        }


        /**
         * Only calls SchemaBuilder's populateEvent; nothing here adds properties.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupmemberoptionsDirectmessagedisabledViewed event = (GroupmemberoptionsDirectmessagedisabledViewed)schemaObj;


        }

    }


}
