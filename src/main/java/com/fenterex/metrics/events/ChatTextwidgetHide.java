/*
 * Defines the concrete "chat_textwidget_hide" event, built exactly like the other text-widget
 * events from the shared base properties. Only its event name differs.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatTextwidgetHide extends ChatTextwidgetBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();


        return superList;
    }

    private ChatTextwidgetHide(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    /**
     * The builder returned is shared with this event, not copied, though this event's properties
     * were fixed when it was built.
     */
    public ChatTextwidgetHide.Builder  toBuilder() {
        return (ChatTextwidgetHide.Builder)this._builtFrom;
    }

    public static ChatTextwidgetHide.Builder builder() {
        return new ChatTextwidgetHide.Builder();
    }

    @Override
    public String getName() {
        return "chat_textwidget_hide";
    }

    public static class Builder extends ChatTextwidgetBase.Builder<ChatTextwidgetHide.Builder> {

        public ChatTextwidgetHide build() {
            // A new event is created and then filled from this builder's current values, so
            // repeated build() calls yield separate events.
            ChatTextwidgetHide result = new ChatTextwidgetHide(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ChatTextwidgetHide filledObject = (ChatTextwidgetHide) o;
        }
    }
}
