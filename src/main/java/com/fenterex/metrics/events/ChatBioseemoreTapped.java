/*
 * Records the chat_bioseemore_tapped analytics event, which carries at most one value: whether the
 * user is in the roster. The Builder's build() creates the event, and populateEvent stores the
 * value as an "in_roster" EventProperty only when it is non-null. getEventProperties then returns
 * the base class's properties plus that entry if it is present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

// What a user taps on a `See more` within a bio in chat info.
public class ChatBioseemoreTapped extends SchemaObjectBase implements Event {
    // Whether the user is in the roster.
    private EventProperty<CommonTypes.InRoster> inRoster;

    private void setInRoster2(EventProperty<CommonTypes.InRoster> inRoster) {
        this.inRoster = inRoster;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        if (inRoster != null) {
            eventProperties.add(inRoster);
        }

        return eventProperties;
    }

    private ChatBioseemoreTapped(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    /**
     * Hands back the same builder that built this event, not a copy.
     */
    public Builder toBuilder() {
        return (Builder)this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "chat_bioseemore_tapped";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.InRoster inRoster;

        public Builder setInRoster(CommonTypes.InRoster inRoster) {
            this.inRoster = inRoster;
            return this;
        }

        public ChatBioseemoreTapped build() {
            ChatBioseemoreTapped schema = new ChatBioseemoreTapped(this);
            populateEvent(schema);
            return schema;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);

            ChatBioseemoreTapped schema = (ChatBioseemoreTapped)obj;

            // Calling setInRoster(null) before build() leaves the in_roster key out of the event
            // entirely.
            if (inRoster != null) {
                schema.setInRoster2(new EventProperty<>("in_roster", inRoster));
            }
        }
    }
}
