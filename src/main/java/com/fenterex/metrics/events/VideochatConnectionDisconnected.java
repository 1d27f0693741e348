/*
 * Represents the videochat_connection_disconnected metrics event, with two optional properties: a
 * conference UUID and a chat id. The Builder keeps the raw values. build() creates the event, and
 * populateEvent wraps each non-null value as an EventProperty named conference_id or chat_id.
 * getEventProperties returns the base class's properties followed by any of these that were set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class VideochatConnectionDisconnected extends SchemaObjectBase implements Event {

    /**
     * Null unless the builder was given a conference id; a null value is skipped when the property
     * list is built.
     */
    private EventProperty<CommonTypes.Uuid> conferenceId;

    private EventProperty<CommonTypes.ChatId> chatId;

    @Override
    public List<EventProperty> getEventProperties() {

        // Order is base properties, then conference_id, then chat_id. For example, with only a
        // chat id set, the list ends with chat_id.
        List<EventProperty> baseProperties = super.getEventProperties();

        if (this.conferenceId != null) {
            baseProperties.add(this.conferenceId);
        }

        if (this.chatId != null) {
            baseProperties.add(this.chatId);
        }

        return baseProperties;
    }



    private void setConferenceId2(EventProperty<CommonTypes.Uuid> conferenceId) {
        this.conferenceId = conferenceId;
    }

    private void setChatId5(EventProperty<CommonTypes.ChatId> chatId) {
        this.chatId = chatId;
    }

    private VideochatConnectionDisconnected(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the same builder this event came from. Changing it afterwards does not touch
     * properties already set on this event.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "videochat_connection_disconnected";
    }

    public static class Builder extends SchemaBuilder {



        private CommonTypes.Uuid conferenceId;

        private CommonTypes.ChatId chatId;

        public Builder setConferenceId(CommonTypes.Uuid conferenceId) {
            this.conferenceId = conferenceId;
            return this;
        }

        public Builder setChatId(CommonTypes.ChatId chatId) {
            this.chatId = chatId;
            return this;
        }

        public VideochatConnectionDisconnected build() {

            VideochatConnectionDisconnected e = new VideochatConnectionDisconnected(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            // The base population runs before this class adds its two properties.
            super.populateEvent(event);

            VideochatConnectionDisconnected evt = (VideochatConnectionDisconnected) event;


            if (conferenceId != null) {
                evt.setConferenceId2(new EventProperty<CommonTypes.Uuid>("conference_id", this.conferenceId));
            }


            // Each value is checked on its own, so chat_id may appear without conference_id and
            // the other way round.
            if (chatId != null) {
                evt.setChatId5(new EventProperty<CommonTypes.ChatId>("chat_id", this.chatId));
            }


        }
    }


}
