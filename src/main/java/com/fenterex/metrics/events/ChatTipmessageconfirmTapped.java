/*
 * Defines the concrete "chat_tipmessageconfirm_tapped" event, built from the shared tip-message
 * template with no extra properties. It adds only its event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatTipmessageconfirmTapped extends ChatTipmessageTemplate implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    private ChatTipmessageconfirmTapped(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * The cast holds because the private constructor always receives this class's own Builder,
     * which _builtFrom keeps.
     */
    public ChatTipmessageconfirmTapped.Builder  toBuilder() {
        return (ChatTipmessageconfirmTapped.Builder)this._builtFrom;
    }

    public static ChatTipmessageconfirmTapped.Builder builder() {
        return new ChatTipmessageconfirmTapped.Builder();
    }

    @Override
    public String getName() {
        return "chat_tipmessageconfirm_tapped";
    }

    public static class Builder extends ChatTipmessageTemplate.Builder<ChatTipmessageconfirmTapped.Builder> {

        public ChatTipmessageconfirmTapped build() {
            // Each call makes and fills a separate event from the builder's current values.
            ChatTipmessageconfirmTapped result = new ChatTipmessageconfirmTapped(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            // Only the inherited tip properties need filling, so this override just delegates to
            // the template.
            super.populateEvent(o);
            ChatTipmessageconfirmTapped filledObject = (ChatTipmessageconfirmTapped) o;
        }
    }
}
