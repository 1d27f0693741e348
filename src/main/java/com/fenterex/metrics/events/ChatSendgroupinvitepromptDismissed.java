/*
 * Defines the concrete "chat_sendgroupinviteprompt_dismissed" event, which adds no properties of
 * its own beyond the four inherited from the base. Its builder constructs the event and then lets
 * the base builder populate it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatSendgroupinvitepromptDismissed extends ChatSendgroupinvitepromptBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    private ChatSendgroupinvitepromptDismissed(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * Returns the same builder instance this event was built from, not a copy, so edits to it show
     * up in later toBuilder calls, while this event's properties stay as built.
     */
    public ChatSendgroupinvitepromptDismissed.Builder  toBuilder() {
        return (ChatSendgroupinvitepromptDismissed.Builder)this._builtFrom;
    }

    public static ChatSendgroupinvitepromptDismissed.Builder builder() {
        return new ChatSendgroupinvitepromptDismissed.Builder();
    }

    @Override
    public String getName() {
        return "chat_sendgroupinviteprompt_dismissed";
    }

    public static class Builder extends ChatSendgroupinvitepromptBase.Builder<ChatSendgroupinvitepromptDismissed.Builder> {

        public ChatSendgroupinvitepromptDismissed build() {
            // The event is constructed before populateEvent because population writes into it, and
            // it is returned only once filled.
            ChatSendgroupinvitepromptDismissed result = new ChatSendgroupinvitepromptDismissed(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ChatSendgroupinvitepromptDismissed filledObject = (ChatSendgroupinvitepromptDismissed) o;
        }
    }
}
