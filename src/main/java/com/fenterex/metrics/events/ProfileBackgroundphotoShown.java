/*
 * Defines the profile_backgroundphoto_shown event, which carries up to three optional named
 * properties. A caller sets values on a Builder and calls build(), which constructs the event and
 * then runs populateEvent. That step wraps each non-null value in an EventProperty under a fixed
 * key. getEventProperties later reports those properties after the superclass's own and skips any
 * left unset.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ProfileBackgroundphotoShown extends SchemaObjectBase implements Event {

    // Event Properties
    private EventProperty<ProfileBackgroundphotoShown.ViewMode> viewMode;
    private EventProperty<CommonTypes.InRoster> inRoster;
    private EventProperty<CommonTypes.UserJid> relatedUserJid;

    // Property Setters
    private void setViewMode2(EventProperty<ProfileBackgroundphotoShown.ViewMode> p) {
        this.viewMode = p;
    }
    private void setInRoster3(EventProperty<CommonTypes.InRoster> p) {
        this.inRoster = p;
    }

    private void setRelatedUserJid3(EventProperty<CommonTypes.UserJid> p) {
        this.relatedUserJid = p;
    }

    /**
     * Adds this event's set properties after the superclass entries in a fixed order: view_mode,
     * in_roster, then related_user_jid. For example, with only in_roster set, exactly one entry
     * follows the base entries.
     */
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        if (viewMode != null) {
            props.add(viewMode);
        }


        if (inRoster != null) {
            props.add(inRoster);
        }


        if (relatedUserJid != null) {
            props.add(relatedUserJid);
        }

        return props;
    }

    // Builder
    private ProfileBackgroundphotoShown(SchemaBuilder builder) {
        // Keeps the builder so that toBuilder can return it. The property fields stay null until
        // populateEvent fills them after construction.
        this._builtFrom = builder;
    }

    /**
     * Returns the same builder that produced this event, not a copy. Reassigning its fields
     * afterwards does not change this event, because populateEvent already stored separate
     * EventProperty objects.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "profile_backgroundphoto_shown";
    }

    public static class Builder extends SchemaBuilder {
        private ProfileBackgroundphotoShown.ViewMode viewMode;
        private CommonTypes.InRoster inRoster;
        private CommonTypes.UserJid relatedUserJid;

        public Builder setViewMode(ViewMode x) {
            this.viewMode = x;
            return this;
        }
        public Builder setInRoster(CommonTypes.InRoster x) {
            this.inRoster = x;
            return this;
        }
        public Builder setRelatedUserJid(CommonTypes.UserJid x) {
            this.relatedUserJid = x;
            return this;
        }
        public ProfileBackgroundphotoShown build() {
            ProfileBackgroundphotoShown r = new ProfileBackgroundphotoShown(this);
            populateEvent(r);
            return r;
        }

        /**
         * Runs the superclass step first, then copies each non-null value. A null builder field
         * leaves the matching event field null, so it is absent from getEventProperties.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ProfileBackgroundphotoShown e = (ProfileBackgroundphotoShown) o;

            if (this.viewMode != null) {
                e.setViewMode2(new EventProperty<>("view_mode", this.viewMode));
            }


            if (this.inRoster != null) {
                e.setInRoster3(new EventProperty<>("in_roster", this.inRoster));
            }


            if (this.relatedUserJid != null) {
                e.setRelatedUserJid3(new EventProperty<>("related_user_jid", this.relatedUserJid));
            }

        }
    }
    /**
     * The constructor is private, so only the two shared constants below exist, and a set
     * view_mode is user_info_screen or full_screen.
     */
    public static class ViewMode extends EventPropertyValue<String> {
        private ViewMode(String s) {
            super(s);
        }

        private static final ViewMode userInfoScreenValue = new ViewMode("user_info_screen");

        public static ViewMode userInfoScreen() {
            return userInfoScreenValue;
        }
        private static final ViewMode fullScreenValue = new ViewMode("full_screen");

        public static ViewMode fullScreen() {
            return fullScreenValue;
        }
    }
}
