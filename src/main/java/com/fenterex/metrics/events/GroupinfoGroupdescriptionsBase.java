/*
 * Holds the chat type and related chat shared by the groupinfo description events that extend it.
 * Its generic Builder stores the two raw values, and its populateEvent wraps each non-null value
 * in an EventProperty on the event being built. Subclass builders call that populateEvent before
 * adding their own properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public abstract class GroupinfoGroupdescriptionsBase extends SchemaObjectBase {


    /**
     * Null unless the builder held a chat type; while null it is left out of getEventProperties.
     */
    private EventProperty<CommonTypes.ChatType> chatType;
    private void setChatTypeProperty(EventProperty<CommonTypes.ChatType> prop) {
        chatType = prop;
    }

    private EventProperty<CommonTypes.GroupJid> relatedChat;
    private void setRelatedChatProperty(EventProperty<CommonTypes.GroupJid> prop) {
        relatedChat = prop;
    }


    /**
     * Adds chat_type and then related_chat after whatever SchemaObjectBase returns, so subclasses
     * that append their own properties list them after these two.
     */
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> props = super.getEventProperties();

      if (chatType != null) {
        props.add(chatType);
      }
      if (relatedChat != null) {
        props.add(relatedChat);
      }

      return props;
    }

    /**
     * Package-private, so only classes in this package can call it; subclasses pass their builder
     * up, and it is stored here.
     */
    GroupinfoGroupdescriptionsBase(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    /**
     * T is the concrete builder type, so inherited setters return it. For example,
     * builder().setChatType(x).setErrorReason(y) compiles on
     * GroupinfoDescriptionsaveFailure.Builder. The unchecked casts rely on each subclass passing
     * itself as T, as every subclass here does.
     */
    public abstract static class Builder<T extends Builder<T>> extends SchemaBuilder {


        private CommonTypes.ChatType chatType;

        /**
         * Returns this cast to T so chaining keeps the subclass type; null clears the value.
         */
        @SuppressWarnings("unchecked")
        public T setChatType(CommonTypes.ChatType param) {
          chatType = param;
          return (T)this;
        }



        private CommonTypes.GroupJid relatedChat;

        @SuppressWarnings("unchecked")
        public T setRelatedChat(CommonTypes.GroupJid param) {
          relatedChat = param;
          return (T)this;
        }


        /**
         * Calls SchemaBuilder's populateEvent first, then sets chat_type and related_chat only for
         * non-null values.
         */
        @Override
        protected void populateEvent(SchemaObject schemaObj) {
            super.populateEvent(schemaObj);
            GroupinfoGroupdescriptionsBase event = (GroupinfoGroupdescriptionsBase)schemaObj;

            if (chatType != null) {
              event.setChatTypeProperty(new EventProperty<>("chat_type", chatType));
            }

            if (relatedChat != null) {
              event.setRelatedChatProperty(new EventProperty<>("related_chat", relatedChat));
            }

        }

    }


}
