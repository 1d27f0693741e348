/*
 * Defines the analytics event named groupinfo_descriptionsave_success. It adds a description-set
 * value, a contains-emoji value and a numeric description length to the chat type and related chat
 * from GroupinfoGroupdescriptionsBase. The length uses the nested DescriptionLength type, which
 * wraps a Double. A Builder collects raw values, and build constructs the event and then runs
 * populateEvent, which wraps each non-null value in an EventProperty. getEventProperties lists the
 * superclass properties first, then these three in a fixed order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class GroupinfoDescriptionsaveSuccess extends GroupinfoGroupdescriptionsBase implements Event {


    private EventProperty<GroupDescriptionsCommonTypes.DescriptionSet> descriptionSet;
    private void setDescriptionSetProperty(EventProperty<GroupDescriptionsCommonTypes.DescriptionSet> prop) {
        descriptionSet = prop;
    }

    private EventProperty<GroupDescriptionsCommonTypes.ContainsEmoji> containsEmoji;
    private void setContainsEmojiProperty(EventProperty<GroupDescriptionsCommonTypes.ContainsEmoji> prop) {
        containsEmoji = prop;
    }

    /**
     * Set only when the builder held a DescriptionLength; stored under the key description_length.
     */
    private EventProperty<GroupinfoDescriptionsaveSuccess.DescriptionLength> descriptionLength;
    private void setDescriptionLengthProperty(EventProperty<GroupinfoDescriptionsaveSuccess.DescriptionLength> prop) {
        descriptionLength = prop;
    }


    /**
     * Appends description_set, contains_emoji and description_length in that order and skips
     * nulls. With only descriptionLength set, the list ends with description_length.
     */
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();

      if (descriptionSet != null) {
        props.add(descriptionSet);
      }
      if (containsEmoji != null) {
        props.add(containsEmoji);
      }
      if (descriptionLength != null) {
        props.add(descriptionLength);
      }

      return props;
    }


    /**
     * Private, so build is the only entry point; the builder is kept for toBuilder.
     */
    private GroupinfoDescriptionsaveSuccess(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy.
     */
    public GroupinfoDescriptionsaveSuccess.Builder toBuilder() {
        return (GroupinfoDescriptionsaveSuccess.Builder)_builtFrom;
    }

    public static GroupinfoDescriptionsaveSuccess.Builder builder() {
        return new GroupinfoDescriptionsaveSuccess.Builder();
    }

    @Override
    public String getName() {
        return "groupinfo_descriptionsave_success";
    }

    /**
     * Wraps a Double so the length travels as an EventPropertyValue like the other values. The
     * constructor only passes the Double up and does no range or null check of its own.
     */
    public static class DescriptionLength extends EventPropertyValue<Double>  {

      public DescriptionLength(Double field) {
        super(field);
      }
    }

    /**
     * Holds raw values until build. Each setter returns this, and a repeated call overwrites the
     * earlier value.
     */
    public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoDescriptionsaveSuccess.Builder> {


        private GroupDescriptionsCommonTypes.DescriptionSet descriptionSet;

        public GroupinfoDescriptionsaveSuccess.Builder setDescriptionSet(GroupDescriptionsCommonTypes.DescriptionSet param) {
          descriptionSet = param;
          return this;
        }



        private GroupDescriptionsCommonTypes.ContainsEmoji containsEmoji;

        public GroupinfoDescriptionsaveSuccess.Builder setContainsEmoji(GroupDescriptionsCommonTypes.ContainsEmoji param) {
          containsEmoji = param;
          return this;
        }



        private GroupinfoDescriptionsaveSuccess.DescriptionLength descriptionLength;

        /**
         * A null argument clears the length, and build then leaves description_length out.
         */
        public GroupinfoDescriptionsaveSuccess.Builder setDescriptionLength(GroupinfoDescriptionsaveSuccess.DescriptionLength param) {
          descriptionLength = param;
          return this;
        }


        /**
         * The constructor runs before populateEvent, so the property fields are still unset while
         * the constructor runs.
         */
        public GroupinfoDescriptionsaveSuccess build() {
            GroupinfoDescriptionsaveSuccess event = new GroupinfoDescriptionsaveSuccess(this);
            populateEvent(event);
            return event;
        }


        /**
         * Calls the base first for chat_type and related_chat, then wraps each non-null value held
         * here. Any other type passed in makes the cast throw ClassCastException.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupinfoDescriptionsaveSuccess event = (GroupinfoDescriptionsaveSuccess)schemaObj;

            if (descriptionSet != null) {
              event.setDescriptionSetProperty(new EventProperty<>("description_set", descriptionSet));
            }

            if (containsEmoji != null) {
              event.setContainsEmojiProperty(new EventProperty<>("contains_emoji", containsEmoji));
            }

            if (descriptionLength != null) {
              event.setDescriptionLengthProperty(new EventProperty<>("description_length", descriptionLength));
            }

        }

    }


}
