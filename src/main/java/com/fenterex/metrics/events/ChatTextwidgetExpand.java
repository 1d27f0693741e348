/*
 * Defines the concrete "chat_textwidget_expand" event, which carries only the six optional
 * properties of the text-widget base. Its builder creates the event and lets the base builder fill
 * it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatTextwidgetExpand extends ChatTextwidgetBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    /**
     * Private, so instances come only from builder().build().
     */
    private ChatTextwidgetExpand(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * Returns the builder this event came from, not a copy, so the same instance can be edited and
     * built again.
     */
    public ChatTextwidgetExpand.Builder  toBuilder() {
        return (ChatTextwidgetExpand.Builder)this._builtFrom;
    }

    public static ChatTextwidgetExpand.Builder builder() {
        return new ChatTextwidgetExpand.Builder();
    }

    @Override
    public String getName() {
        return "chat_textwidget_expand";
    }

    public static class Builder extends ChatTextwidgetBase.Builder<ChatTextwidgetExpand.Builder> {

        public ChatTextwidgetExpand build() {
            // The event must exist before populateEvent can write the inherited properties into
            // it.
            ChatTextwidgetExpand result = new ChatTextwidgetExpand(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ChatTextwidgetExpand filledObject = (ChatTextwidgetExpand) o;
        }
    }
}
