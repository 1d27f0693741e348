/*
 * Defines the concrete "chat_tipmessagecomplete_shown" event, which adds nothing to the four tip
 * properties it inherits. Its builder creates the event and has the template builder populate it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatTipmessagecompleteShown extends ChatTipmessageTemplate implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    private ChatTipmessagecompleteShown(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * Hands back the shared originating builder, not a copy; this event keeps the property objects
     * made when it was built.
     */
    public ChatTipmessagecompleteShown.Builder  toBuilder() {
        return (ChatTipmessagecompleteShown.Builder)this._builtFrom;
    }

    public static ChatTipmessagecompleteShown.Builder builder() {
        return new ChatTipmessagecompleteShown.Builder();
    }

    @Override
    public String getName() {
        return "chat_tipmessagecomplete_shown";
    }

    public static class Builder extends ChatTipmessageTemplate.Builder<ChatTipmessagecompleteShown.Builder> {

        public ChatTipmessagecompleteShown build() {
            // Construction precedes population so that the template can write its fields into the
            // new object before it is returned.
            ChatTipmessagecompleteShown result = new ChatTipmessagecompleteShown(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ChatTipmessagecompleteShown filledObject = (ChatTipmessagecompleteShown) o;
        }
    }
}
