/*
 * Defines the analytics event named groupinfo_descriptioninlinelinkerror_shown, which has no
 * properties of its own and carries only the chat type and related chat from
 * GroupinfoGroupdescriptionsBase. Those are set through the Builder's inherited setters. build
 * constructs the event and then fills it through the inherited populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupinfoDescriptioninlinelinkerrorShown extends GroupinfoGroupdescriptionsBase implements Event {




    /**
     * Returns the superclass's list without adding to it, since this event has no extra
     * properties.
     */
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();


      return props;
    }


    private GroupinfoDescriptioninlinelinkerrorShown(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy.
     */
    public GroupinfoDescriptioninlinelinkerrorShown.Builder toBuilder() {
        return (GroupinfoDescriptioninlinelinkerrorShown.Builder)_builtFrom;
    }

    public static GroupinfoDescriptioninlinelinkerrorShown.Builder builder() {
        return new GroupinfoDescriptioninlinelinkerrorShown.Builder();
    }

    @Override
    public String getName() {
        return "groupinfo_descriptioninlinelinkerror_shown";
    }



    public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoDescriptioninlinelinkerrorShown.Builder> {


        public GroupinfoDescriptioninlinelinkerrorShown build() {
            GroupinfoDescriptioninlinelinkerrorShown event = new GroupinfoDescriptioninlinelinkerrorShown(this);
            populateEvent(event);
            return event;
        }


        /**
         * Only calls the base, so the chat_type and related_chat wrapping runs for this event.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupinfoDescriptioninlinelinkerrorShown event = (GroupinfoDescriptioninlinelinkerrorShown)schemaObj;


        }

    }


}
