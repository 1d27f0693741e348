/*
 * Defines the analytics event named groupinfo_descriptioncancel_confirmed. It adds two optional
 * properties, an error reason and an inline-error flag, to the chat type and related chat handled
 * by GroupinfoGroupdescriptionsBase. Callers get a Builder from builder(), set raw values on it,
 * and call build. build constructs the event and then runs populateEvent down the builder
 * hierarchy, which wraps each non-null value in an EventProperty under a snake_case key.
 * getEventProperties later reads the wrapped properties back in a fixed order, after those of the
 * superclass.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupinfoDescriptioncancelConfirmed extends GroupinfoGroupdescriptionsBase implements Event {


    /**
     * Null until populateEvent sets it, which happens only when the builder held an error reason;
     * while null it is left out of getEventProperties.
     */
    private EventProperty<GroupDescriptionsCommonTypes.ErrorReason> errorReason;
    /**
     * The nested Builder can call this private setter because Java gives a nested class access to
     * its enclosing class's private members; populateEvent is its only caller here.
     */
    private void setErrorReasonProperty(EventProperty<GroupDescriptionsCommonTypes.ErrorReason> prop) {
        errorReason = prop;
    }

    private EventProperty<GroupDescriptionsCommonTypes.InlineErrorShown> inlineErrorShown;
    private void setInlineErrorShownProperty(EventProperty<GroupDescriptionsCommonTypes.InlineErrorShown> prop) {
        inlineErrorShown = prop;
    }


    /**
     * Appends this event's properties after the superclass's list and skips unset ones. With only
     * chatType and inlineErrorShown set, the list ends with chat_type and then inline_error_shown.
     */
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();

      if (errorReason != null) {
        props.add(errorReason);
      }
      if (inlineErrorShown != null) {
        props.add(inlineErrorShown);
      }

      return props;
    }


    /**
     * Private, so build is the only way to create this event; keeping the builder lets toBuilder
     * return it later.
     */
    private GroupinfoDescriptioncancelConfirmed(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder that built this event, not a copy. Changing it and calling build
     * again makes a new event, while this one keeps the properties that populateEvent gave it.
     */
    public GroupinfoDescriptioncancelConfirmed.Builder toBuilder() {
        return (GroupinfoDescriptioncancelConfirmed.Builder)_builtFrom;
    }

    public static GroupinfoDescriptioncancelConfirmed.Builder builder() {
        return new GroupinfoDescriptioncancelConfirmed.Builder();
    }

    @Override
    public String getName() {
        return "groupinfo_descriptioncancel_confirmed";
    }



    /**
     * Holds raw values until build; each setter returns this for chaining, and a later call to the
     * same setter overwrites the earlier value.
     */
    public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoDescriptioncancelConfirmed.Builder> {


        private GroupDescriptionsCommonTypes.ErrorReason errorReason;

        /**
         * Passing null clears the reason. A bare null literal fits all three setErrorReason
         * overloads and will not compile, so cast it to one of the parameter types.
         */
        public GroupinfoDescriptioncancelConfirmed.Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason param) {
          errorReason = param;
          return this;
        }


        /**
         * Wraps the ErrorReason0 form in an ErrorReason, so error_reason always holds a single
         * type; null clears any earlier value.
         */
        public GroupinfoDescriptioncancelConfirmed.Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason0 arg1) {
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
        public GroupinfoDescriptioncancelConfirmed.Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason1 arg1) {
          if (arg1 == null) {
            errorReason = null;
          } else {
            errorReason = new GroupDescriptionsCommonTypes.ErrorReason(arg1);
          }
          return this;
        }



        private GroupDescriptionsCommonTypes.InlineErrorShown inlineErrorShown;

        public GroupinfoDescriptioncancelConfirmed.Builder setInlineErrorShown(GroupDescriptionsCommonTypes.InlineErrorShown param) {
          inlineErrorShown = param;
          return this;
        }


        /**
         * The constructor runs before populateEvent, so the property fields are still null inside
         * the constructor.
         */
        public GroupinfoDescriptioncancelConfirmed build() {
            GroupinfoDescriptioncancelConfirmed event = new GroupinfoDescriptioncancelConfirmed(this);
            populateEvent(event);
            return event;
        }


        /**
         * Calls the base populateEvent first so chat_type and related_chat get set, then wraps the
         * values held here. The cast throws ClassCastException if given any other type, and build
         * never passes one.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupinfoDescriptioncancelConfirmed event = (GroupinfoDescriptioncancelConfirmed)schemaObj;

            if (errorReason != null) {
              event.setErrorReasonProperty(new EventProperty<>("error_reason", errorReason));
            }

            if (inlineErrorShown != null) {
              event.setInlineErrorShownProperty(new EventProperty<>("inline_error_shown", inlineErrorShown));
            }

        }

    }


}
