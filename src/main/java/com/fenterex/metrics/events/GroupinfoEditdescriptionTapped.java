/*
 * Defines the analytics event named groupinfo_editdescription_tapped, which adds no properties and
 * carries only the chat type and related chat from GroupinfoGroupdescriptionsBase. Those are set
 * through the Builder's inherited setters. build constructs the event and fills it through the
 * inherited populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupinfoEditdescriptionTapped extends GroupinfoGroupdescriptionsBase implements Event {




    /**
     * Returns the superclass's list without adding to it.
     */
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();


      return props;
    }


    private GroupinfoEditdescriptionTapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy.
     */
    public GroupinfoEditdescriptionTapped.Builder toBuilder() {
        return (GroupinfoEditdescriptionTapped.Builder)_builtFrom;
    }

    public static GroupinfoEditdescriptionTapped.Builder builder() {
        return new GroupinfoEditdescriptionTapped.Builder();
    }

    @Override
    public String getName() {
        return "groupinfo_editdescription_tapped";
    }



    public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoEditdescriptionTapped.Builder> {


        public GroupinfoEditdescriptionTapped build() {
            GroupinfoEditdescriptionTapped event = new GroupinfoEditdescriptionTapped(this);
            populateEvent(event);
            return event;
        }


        /**
         * Only calls the base, so the chat_type and related_chat wrapping runs for this event.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupinfoEditdescriptionTapped event = (GroupinfoEditdescriptionTapped)schemaObj;


        }

    }


}
