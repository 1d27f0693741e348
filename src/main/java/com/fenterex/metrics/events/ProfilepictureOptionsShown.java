/*
 * Defines the profilepicture_options_shown event with three optional properties: user_is_admin,
 * screen and chat_id. The Builder accepts chat_id as an AnyJid or as a UserJid, GroupJid or
 * AnonMatchJid, each wrapped into an AnyJid. build() constructs the event and then calls
 * populateEvent, which stores each non-null value under its key. getEventProperties appends the
 * set ones after the superclass entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ProfilepictureOptionsShown extends SchemaObjectBase implements Event {

    // Event Properties
    private EventProperty<ProfilepictureOptionsShown.UserIsAdmin> userIsAdmin;
    private EventProperty<ProfilepictureOptionsShown.Screen> screen;
    private EventProperty<CommonTypes.AnyJid> chatId;

    // Property Setters
    private void setUserIsAdmin2(EventProperty<ProfilepictureOptionsShown.UserIsAdmin> p) {
        this.userIsAdmin = p;
    }

    private void setScreen3(EventProperty<ProfilepictureOptionsShown.Screen> p) {
        this.screen = p;
    }

    private void setChatId3(EventProperty<CommonTypes.AnyJid> p) {
        this.chatId = p;
    }

    /**
     * Appends in the order user_is_admin, screen, chat_id, skipping unset ones. For example, with
     * only screen set, the result is the superclass entries plus one.
     */
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        if (userIsAdmin != null) {
            props.add(userIsAdmin);
        }


        if (screen != null) {
            props.add(screen);
        }


        if (chatId != null) {
            props.add(chatId);
        }

        return props;
    }

    // Builder
    private ProfilepictureOptionsShown(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "profilepicture_options_shown";
    }

    public static class Builder extends SchemaBuilder {
        private ProfilepictureOptionsShown.UserIsAdmin userIsAdmin;
        private ProfilepictureOptionsShown.Screen screen;
        private CommonTypes.AnyJid chatId;

        public Builder setUserIsAdmin(ProfilepictureOptionsShown.UserIsAdmin x) {
            this.userIsAdmin = x;
            return this;
        }
        public Builder setScreen(ProfilepictureOptionsShown.Screen x) {
            this.screen = x;
            return this;
        }
        /**
         * All four setChatId overloads write the same field, so whichever is called last decides
         * chat_id.
         */
        public Builder setChatId(CommonTypes.AnyJid x) {
            this.chatId = x;
            return this;
        }

        /**
         * Null clears chat_id instead of being wrapped, so the property is then omitted at build
         * time. Any other UserJid becomes a new AnyJid.
         */
        public Builder setChatId(CommonTypes.UserJid x) {
            if (x == null) {
                this.chatId = null;
            }
            else {
                this.chatId = new CommonTypes.AnyJid(x);
            }
            return this;
        }

        /**
         * Same rule as the UserJid overload: null clears chat_id, and otherwise the GroupJid is
         * wrapped in an AnyJid.
         */
        public Builder setChatId(CommonTypes.GroupJid x) {
            if (x == null) {
                this.chatId = null;
            }
            else {
                this.chatId = new CommonTypes.AnyJid(x);
            }
            return this;
        }

        /**
         * Same rule again for AnonMatchJid: null clears chat_id, and otherwise the value is
         * wrapped.
         */
        public Builder setChatId(CommonTypes.AnonMatchJid x) {
            if (x == null) {
                this.chatId = null;
            }
            else {
                this.chatId = new CommonTypes.AnyJid(x);
            }
            return this;
        }
        public ProfilepictureOptionsShown build() {
            ProfilepictureOptionsShown r = new ProfilepictureOptionsShown(this);
            populateEvent(r);
            return r;
        }

        /**
         * By this point chat_id is already an AnyJid whichever overload set it, so one property
         * type is stored under chat_id.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ProfilepictureOptionsShown e = (ProfilepictureOptionsShown) o;

            if (this.userIsAdmin != null) {
                e.setUserIsAdmin2(new EventProperty<>("user_is_admin", this.userIsAdmin));
            }


            if (this.screen != null) {
                e.setScreen3(new EventProperty<>("screen", this.screen));
            }


            if (this.chatId != null) {
                e.setChatId3(new EventProperty<>("chat_id", this.chatId));
            }

        }
    }
    /**
     * Public constructor, so any Boolean may be supplied, unlike Screen, which limits callers to
     * its constants.
     */
    public static class UserIsAdmin extends EventPropertyValue<Boolean> {

        public UserIsAdmin(Boolean x) {
            super(x);
        }
    }
    /**
     * The constructor is private, so screen can only be group_chat_info, chat or group_members,
     * each a single shared instance.
     */
    public static class Screen extends EventPropertyValue<String> {
        private Screen(String s) {
            super(s);
        }

        private static final Screen groupChatInfoValue = new Screen("group_chat_info");

        public static Screen groupChatInfo() {
            return groupChatInfoValue;
        }
        private static final Screen chatValue = new Screen("chat");

        public static Screen chat() {
            return chatValue;
        }
        private static final Screen groupMembersValue = new Screen("group_members");

        public static Screen groupMembers() {
            return groupMembersValue;
        }
    }
}
