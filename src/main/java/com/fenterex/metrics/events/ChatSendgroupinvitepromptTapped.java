/*
 * Defines the concrete "chat_sendgroupinviteprompt_tapped" event, which shares the base's
 * properties and builder setters unchanged. The only thing it adds is its event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatSendgroupinvitepromptTapped extends ChatSendgroupinvitepromptBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    private ChatSendgroupinvitepromptTapped(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * The cast succeeds because _builtFrom always holds the
     * ChatSendgroupinvitepromptTapped.Builder passed to the private constructor; the builder is
     * shared, not copied.
     */
    public ChatSendgroupinvitepromptTapped.Builder  toBuilder() {
        return (ChatSendgroupinvitepromptTapped.Builder)this._builtFrom;
    }

    public static ChatSendgroupinvitepromptTapped.Builder builder() {
        return new ChatSendgroupinvitepromptTapped.Builder();
    }

    @Override
    public String getName() {
        return "chat_sendgroupinviteprompt_tapped";
    }

    public static class Builder extends ChatSendgroupinvitepromptBase.Builder<ChatSendgroupinvitepromptTapped.Builder> {

        public ChatSendgroupinvitepromptTapped build() {
            // Builds then populates, so the returned event already carries every non-null value
            // set on this builder.
            ChatSendgroupinvitepromptTapped result = new ChatSendgroupinvitepromptTapped(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            // Only the inherited fields need filling, so this override just delegates to the base.
            super.populateEvent(o);
            ChatSendgroupinvitepromptTapped filledObject = (ChatSendgroupinvitepromptTapped) o;
        }
    }
}
