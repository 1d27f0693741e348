/*
 * Defines the concrete "chat_tipmessage_tapped" event, which carries only the four optional tip
 * properties of ChatTipmessageTemplate. Callers fill its builder and call build().
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatTipmessageTapped extends ChatTipmessageTemplate implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    private ChatTipmessageTapped(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * Returns the originating builder itself, so setting values on it and building again produces
     * a new event.
     */
    public ChatTipmessageTapped.Builder  toBuilder() {
        return (ChatTipmessageTapped.Builder)this._builtFrom;
    }

    public static ChatTipmessageTapped.Builder builder() {
        return new ChatTipmessageTapped.Builder();
    }

    @Override
    public String getName() {
        return "chat_tipmessage_tapped";
    }

    public static class Builder extends ChatTipmessageTemplate.Builder<ChatTipmessageTapped.Builder> {

        public ChatTipmessageTapped build() {
            // The event is constructed before being populated because the base populateEvent
            // writes into an existing object.
            ChatTipmessageTapped result = new ChatTipmessageTapped(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ChatTipmessageTapped filledObject = (ChatTipmessageTapped) o;
        }
    }
}
