/*
 * Defines the concrete "chat_sendgroupinviteprompt_shown" event, with exactly the base's four
 * optional properties. A builder from builder() collects values, and build() creates and fills the
 * event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatSendgroupinvitepromptShown extends ChatSendgroupinvitepromptBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    /**
     * Private, so builder().build() is the only way to obtain an instance.
     */
    private ChatSendgroupinvitepromptShown(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * Hands back the originating builder itself; calling setters on it and building again yields a
     * new event with the changed values.
     */
    public ChatSendgroupinvitepromptShown.Builder  toBuilder() {
        return (ChatSendgroupinvitepromptShown.Builder)this._builtFrom;
    }

    public static ChatSendgroupinvitepromptShown.Builder builder() {
        return new ChatSendgroupinvitepromptShown.Builder();
    }

    @Override
    public String getName() {
        return "chat_sendgroupinviteprompt_shown";
    }

    public static class Builder extends ChatSendgroupinvitepromptBase.Builder<ChatSendgroupinvitepromptShown.Builder> {

        public ChatSendgroupinvitepromptShown build() {
            // Creation comes first because populateEvent needs an existing object to fill.
            ChatSendgroupinvitepromptShown result = new ChatSendgroupinvitepromptShown(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ChatSendgroupinvitepromptShown filledObject = (ChatSendgroupinvitepromptShown) o;
        }
    }
}
