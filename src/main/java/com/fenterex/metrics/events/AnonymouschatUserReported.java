/*
 * Describes one reported-user event with up to two optional properties: a session id and an
 * associated JID value. Callers fill the nested Builder, and build() creates the event and copies
 * each non-null builder value into a named EventProperty. getEventProperties then appends those to
 * the inherited list and skips any that were never set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AnonymouschatUserReported extends SchemaObjectBase implements Event {

    private EventProperty<CommonTypes.Uuid> sessionId;
    private EventProperty<CommonTypes.AnonMatchJid> associatedJid;

    /**
     * Private, so only the nested Builder's populateEvent can set it. A null field means the value
     * was never supplied.
     */
    private void setSessionId8(EventProperty<CommonTypes.Uuid> sessionId) {
        this.sessionId = sessionId;
    }
    private void setAssociatedJid2(EventProperty<CommonTypes.AnonMatchJid> associatedJid) {
        this.associatedJid = associatedJid;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Inherited properties come first, then session_id and then associated_jid, each only when
        // it was set.
        List<EventProperty> eventProperties = super.getEventProperties();

        
        if (this.sessionId != null) {
            eventProperties.add(this.sessionId);
        }
        if (this.associatedJid != null) {
            eventProperties.add(this.associatedJid);
        }
        return eventProperties;
    }

    private AnonymouschatUserReported(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the builder stored at construction, not a new one. Setting values on it and calling
     * build() again yields a separate event, and the EventProperty objects already on this one
     * stay as they are.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "anonymouschat_user_reported";
    }

    
    public static class Builder extends SchemaBuilder {

        private CommonTypes.Uuid sessionId;
        private CommonTypes.AnonMatchJid associatedJid;

        public Builder setSessionId(CommonTypes.Uuid sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setAssociatedJid(CommonTypes.AnonMatchJid associatedJid) {
            this.associatedJid = associatedJid;
            return this;
        }

        public AnonymouschatUserReported build() {
            // The constructor stores the builder before populateEvent runs, so toBuilder works on
            // the returned event.
            AnonymouschatUserReported event = new AnonymouschatUserReported(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            AnonymouschatUserReported schemaObject = (AnonymouschatUserReported) event;
            // Unset builder fields add no property, so an event built from an empty builder
            // reports only the inherited ones.
            if (this.sessionId != null) {
                schemaObject.setSessionId8(new EventProperty<CommonTypes.Uuid>("session_id", sessionId));
            }
            if (this.associatedJid != null) {
                schemaObject.setAssociatedJid2(new EventProperty<CommonTypes.AnonMatchJid>("associated_jid", associatedJid));
            }
        }
    }
    

}
