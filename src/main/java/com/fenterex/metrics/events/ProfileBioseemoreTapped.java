/*
 * Defines the profile_bioseemore_tapped event with two optional properties, in_roster and is_bot.
 * Builder setters record values, and build() constructs the event and then calls populateEvent.
 * That step turns each non-null value into a keyed EventProperty, and getEventProperties appends
 * the set ones after the superclass list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ProfileBioseemoreTapped extends SchemaObjectBase implements Event {

    // Event Properties
    private EventProperty<CommonTypes.InRoster> inRoster;
    private EventProperty<ProfileBioseemoreTapped.IsBot> isBot;

    // Property Setters
    private void setInRoster4(EventProperty<CommonTypes.InRoster> p) {
        this.inRoster = p;
    }

    private void setIsBot2(EventProperty<ProfileBioseemoreTapped.IsBot> p) {
        this.isBot = p;
    }

    /**
     * Appends in_roster before is_bot, and only those that populateEvent set. With neither set,
     * the superclass list is returned without additions.
     */
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        if (inRoster != null) {
            props.add(inRoster);
        }


        if (isBot != null) {
            props.add(isBot);
        }

        return props;
    }

    // Builder
    private ProfileBioseemoreTapped(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "profile_bioseemore_tapped";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.InRoster inRoster;
        private ProfileBioseemoreTapped.IsBot isBot;

        public Builder setInRoster(CommonTypes.InRoster x) {
            this.inRoster = x;
            return this;
        }
        public Builder setIsBot(ProfileBioseemoreTapped.IsBot x) {
            this.isBot = x;
            return this;
        }
        public ProfileBioseemoreTapped build() {
            ProfileBioseemoreTapped r = new ProfileBioseemoreTapped(this);
            populateEvent(r);
            return r;
        }

        /**
         * The superclass fields are filled first. The cast requires o to be this event type; a
         * different SchemaObject raises ClassCastException.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ProfileBioseemoreTapped e = (ProfileBioseemoreTapped) o;

            if (this.inRoster != null) {
                e.setInRoster4(new EventProperty<>("in_roster", this.inRoster));
            }


            if (this.isBot != null) {
                e.setIsBot2(new EventProperty<>("is_bot", this.isBot));
            }

        }
    }
    /**
     * Unlike the fixed-value types, IsBot has a public constructor, so a caller wraps any Boolean
     * it chooses.
     */
    public static class IsBot extends EventPropertyValue<Boolean> {

        public IsBot(Boolean x) {
            super(x);
        }
    }
}
