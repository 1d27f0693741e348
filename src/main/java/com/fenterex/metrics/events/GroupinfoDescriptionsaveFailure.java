/*
 * Defines the analytics event named groupinfo_descriptionsave_failure. It adds three optional
 * properties, an error reason, a description-set value and a contains-emoji value, to the chat
 * type and related chat from GroupinfoGroupdescriptionsBase. Values go into a Builder obtained
 * from builder(). build constructs the event and then runs populateEvent, which wraps each
 * non-null value in an EventProperty under a snake_case key. getEventProperties returns the
 * superclass properties first and then these three in a fixed order, skipping any that were never
 * set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupinfoDescriptionsaveFailure extends GroupinfoGroupdescriptionsBase implements Event {


    /**
     * Null unless the builder held an error reason when populateEvent ran.
     */
    private EventProperty<GroupDescriptionsCommonTypes.ErrorReason> errorReason;
    private void setErrorReasonProperty(EventProperty<GroupDescriptionsCommonTypes.ErrorReason> prop) {
        errorReason = prop;
    }

    /**
     * Set under the key description_set only when the builder got a non-null value.
     */
    private EventProperty<GroupDescriptionsCommonTypes.DescriptionSet> descriptionSet;
    private void setDescriptionSetProperty(EventProperty<GroupDescriptionsCommonTypes.DescriptionSet> prop) {
        descriptionSet = prop;
    }

    private EventProperty<GroupDescriptionsCommonTypes.ContainsEmoji> containsEmoji;
    private void setContainsEmojiProperty(EventProperty<GroupDescriptionsCommonTypes.ContainsEmoji> prop) {
        containsEmoji = prop;
    }


    /**
     * Appends in the fixed order error_reason, description_set, contains_emoji and skips nulls.
     * With errorReason and containsEmoji set but not descriptionSet, the list ends with
     * error_reason and then contains_emoji.
     */
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();

      if (errorReason != null) {
        props.add(errorReason);
      }
      if (descriptionSet != null) {
        props.add(descriptionSet);
      }
      if (containsEmoji != null) {
        props.add(containsEmoji);
      }

      return props;
    }


    /**
     * Private, so instances come only from build; storing the builder lets toBuilder return it.
     */
    private GroupinfoDescriptionsaveFailure(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy. Setting values on it and calling
     * build again gives a new event and leaves this one's properties as they were.
     */
    public GroupinfoDescriptionsaveFailure.Builder toBuilder() {
        return (GroupinfoDescriptionsaveFailure.Builder)_builtFrom;
    }

    public static GroupinfoDescriptionsaveFailure.Builder builder() {
        return new GroupinfoDescriptionsaveFailure.Builder();
    }

    @Override
    public String getName() {
        return "groupinfo_descriptionsave_failure";
    }



    /**
     * Stores raw values until build. Setters chain by returning this, and a repeated call replaces
     * the earlier value.
     */
    public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoDescriptionsaveFailure.Builder> {


        private GroupDescriptionsCommonTypes.ErrorReason errorReason;

        /**
         * Null clears the reason. A bare null literal matches all three setErrorReason overloads
         * and will not compile, so it needs a cast.
         */
        public GroupinfoDescriptionsaveFailure.Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason param) {
          errorReason = param;
          return this;
        }


        /**
         * Wraps the ErrorReason0 form in an ErrorReason so the event always carries one type under
         * error_reason; null clears any earlier value.
         */
        public GroupinfoDescriptionsaveFailure.Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason0 arg1) {
          if (arg1 == null) {
            errorReason = null;
          } else {
            errorReason = new GroupDescriptionsCommonTypes.ErrorReason(arg1);
          }
          return this;
        }


        /**
         * Works like the ErrorReason0 overload, but for the ErrorReason1 form.
         */
        public GroupinfoDescriptionsaveFailure.Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason1 arg1) {
          if (arg1 == null) {
            errorReason = null;
          } else {
            errorReason = new GroupDescriptionsCommonTypes.ErrorReason(arg1);
          }
          return this;
        }



        private GroupDescriptionsCommonTypes.DescriptionSet descriptionSet;

        public GroupinfoDescriptionsaveFailure.Builder setDescriptionSet(GroupDescriptionsCommonTypes.DescriptionSet param) {
          descriptionSet = param;
          return this;
        }



        private GroupDescriptionsCommonTypes.ContainsEmoji containsEmoji;

        public GroupinfoDescriptionsaveFailure.Builder setContainsEmoji(GroupDescriptionsCommonTypes.ContainsEmoji param) {
          containsEmoji = param;
          return this;
        }


        /**
         * The event exists before populateEvent fills its property fields, so those fields are
         * null during construction.
         */
        public GroupinfoDescriptionsaveFailure build() {
            GroupinfoDescriptionsaveFailure event = new GroupinfoDescriptionsaveFailure(this);
            populateEvent(event);
            return event;
        }


        /**
         * Calls the base first, so chat_type and related_chat are set, then wraps each non-null
         * value held here. Passing any other type makes the cast throw ClassCastException.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupinfoDescriptionsaveFailure event = (GroupinfoDescriptionsaveFailure)schemaObj;

            if (errorReason != null) {
              event.setErrorReasonProperty(new EventProperty<>("error_reason", errorReason));
            }

            if (descriptionSet != null) {
              event.setDescriptionSetProperty(new EventProperty<>("description_set", descriptionSet));
            }

            if (containsEmoji != null) {
              event.setContainsEmojiProperty(new EventProperty<>("contains_emoji", containsEmoji));
            }

        }

    }


}
