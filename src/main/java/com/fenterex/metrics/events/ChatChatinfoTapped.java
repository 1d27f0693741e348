/*
 * Records the chat_chatinfo_tapped analytics event, which adds no properties of its own. Its
 * Builder only runs the base population, and getEventProperties returns the base class's list
 * unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

// What a user taps on any of the chat info menu buttons.
public class ChatChatinfoTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        return eventProperties;
    }

    private ChatChatinfoTapped(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    /**
     * Returns the builder instance that created this event, not a copy.
     */
    public Builder toBuilder() {
        return (Builder)this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "chat_chatinfo_tapped";
    }

    public static class Builder extends SchemaBuilder {

        /**
         * The new event holds only what the base-class populateEvent sets on it, since this
         * builder defines no fields of its own.
         */
        public ChatChatinfoTapped build() {
            ChatChatinfoTapped schema = new ChatChatinfoTapped(this);
            populateEvent(schema);
            return schema;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);

            ChatChatinfoTapped schema = (ChatChatinfoTapped)obj;

        }
    }
}
