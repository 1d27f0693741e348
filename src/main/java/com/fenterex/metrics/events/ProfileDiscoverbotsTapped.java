/*
 * Defines the profile_discoverbots_tapped event with a single optional bot_jid property holding a
 * UserJid. build() constructs the event from its Builder and then calls populateEvent, which
 * stores bot_jid only when the builder value is non-null. getEventProperties adds it after the
 * superclass entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ProfileDiscoverbotsTapped extends SchemaObjectBase implements Event {

    // Event Properties
    private EventProperty<CommonTypes.UserJid> botJid;

    // Property Setters
    private void setBotJid6(EventProperty<CommonTypes.UserJid> p) {
        this.botJid = p;
    }

    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        if (botJid != null) {
            props.add(botJid);
        }

        return props;
    }

    // Builder
    private ProfileDiscoverbotsTapped(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "profile_discoverbots_tapped";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.UserJid botJid;

        public Builder setBotJid(CommonTypes.UserJid x) {
            this.botJid = x;
            return this;
        }
        public ProfileDiscoverbotsTapped build() {
            ProfileDiscoverbotsTapped r = new ProfileDiscoverbotsTapped(this);
            populateEvent(r);
            return r;
        }

        /**
         * When setBotJid was never called, or was last called with null, the event carries no
         * bot_jid entry.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ProfileDiscoverbotsTapped e = (ProfileDiscoverbotsTapped) o;

            if (this.botJid != null) {
                e.setBotJid6(new EventProperty<>("bot_jid", this.botJid));
            }

        }
    }
}
