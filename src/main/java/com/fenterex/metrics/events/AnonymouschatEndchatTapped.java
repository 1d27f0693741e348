/*
 * Records the event "anonymouschat_endchat_tapped" with an optional chat session time, session id
 * and origin of the end-chat action. The Builder holds raw values, and build() creates the event
 * and runs populateEvent on it. populateEvent wraps each non-null value in a named EventProperty
 * and stores it through a private setter. getEventProperties then appends the stored ones after
 * the base-class list. EndChatOrigin allows only two values.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class AnonymouschatEndchatTapped extends SchemaObjectBase implements Event
{

    /**
     * Stored already wrapped with its name "chat_session_time", so getEventProperties appends it
     * unchanged.
     */
    private EventProperty<CommonTypes.ChatSessionTime> chatSessionTime;
    private void setChatSessionTime2(EventProperty<CommonTypes.ChatSessionTime> value)
    {
        this.chatSessionTime = value;
    }
    private EventProperty<CommonTypes.Uuid> sessionId;
    private void setSessionId5(EventProperty<CommonTypes.Uuid> value)
    {
        this.sessionId = value;
    }
    private EventProperty<EndChatOrigin> endChatOrigin;
    private void setEndChatOrigin2(EventProperty<EndChatOrigin> value)
    {
        this.endChatOrigin = value;
    }
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        if (this.chatSessionTime != null) result.add(this.chatSessionTime);
        if (this.sessionId != null) result.add(this.sessionId);
        // Output order is chat_session_time, session_id, end_chat_origin; with a session id and an
        // origin but no time, the list gets the base entries, then session_id, then
        // end_chat_origin.
        if (this.endChatOrigin != null) result.add(this.endChatOrigin);
        return result;
    }

    private AnonymouschatEndchatTapped(SchemaBuilder builder)
    {
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        // Returns the same builder object, so edits to it only show in events built later;
        // properties already stored here are separate EventProperty objects.
        return (Builder)_builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "anonymouschat_endchat_tapped";
    }

    public static class Builder extends SchemaBuilder
    {
        private CommonTypes.ChatSessionTime chatSessionTime;
        public Builder setChatSessionTime(CommonTypes.ChatSessionTime val)
        {
            this.chatSessionTime = val;
            return this;
        }
        private CommonTypes.Uuid sessionId;
        public Builder setSessionId(CommonTypes.Uuid val)
        {
            this.sessionId = val;
            return this;
        }
        private EndChatOrigin endChatOrigin;
        public Builder setEndChatOrigin(EndChatOrigin val)
        {
            this.endChatOrigin = val;
            return this;
        }
        public AnonymouschatEndchatTapped build()
        {
            AnonymouschatEndchatTapped result = new AnonymouschatEndchatTapped(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            // Each value becomes a new EventProperty, so one builder built twice gives two events
            // with distinct property objects.
            super.populateEvent(event);
            AnonymouschatEndchatTapped e = (AnonymouschatEndchatTapped)event;
            if (this.chatSessionTime != null) e.setChatSessionTime2(new EventProperty<CommonTypes.ChatSessionTime>("chat_session_time", this.chatSessionTime));
            if (this.sessionId != null) e.setSessionId5(new EventProperty<CommonTypes.Uuid>("session_id", this.sessionId));
            if (this.endChatOrigin != null) e.setEndChatOrigin2(new EventProperty<EndChatOrigin>("end_chat_origin", this.endChatOrigin));
        }
    }

    /**
     * The constructor is private, so only two values exist, "three_dot_menu" and
     * "reporting_dialog"; the factory methods return shared instances, and repeated calls give the
     * same object.
     */
    public static class EndChatOrigin extends EventPropertyValue<String>
    {
        private static final EndChatOrigin threeDotMenuOrigin = new EndChatOrigin("three_dot_menu");
        private static final EndChatOrigin reportingDialogOrigin = new EndChatOrigin("reporting_dialog");

        private EndChatOrigin(String val)
        {
            super(val);
        }

        public static EndChatOrigin threeDotMenu()
        {
            return threeDotMenuOrigin;
        }

        public static EndChatOrigin reportingDialog()
        {
            return reportingDialogOrigin;
        }

    }

}
