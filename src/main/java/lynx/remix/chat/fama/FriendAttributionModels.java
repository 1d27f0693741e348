package lynx.remix.chat.fama;

import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.model.User;

import java.util.List;

import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;

/**
 * How a person came to be added as a contact (friend attribution): where the add came from, and
 * for adds from a group, the group and the members named in the message shown.
 */
public class FriendAttributionModels {
    static final String ORIGIN_GROUP_INFO_ADD = "group-info-add";
    static final String ORIGIN_GROUP_INFO_MENU_ADD = "group-info-menu-add";
    static final String ORIGIN_GROUP_MENU_ADD = "group-menu-add";

    /** Whether the add came from within a group, so that the group's members are named. */
    public static boolean isGroupAttribution(String origin) {
        return ORIGIN_GROUP_INFO_ADD.equals(origin)
                || ORIGIN_GROUP_INFO_MENU_ADD.equals(origin)
                || ORIGIN_GROUP_MENU_ADD.equals(origin);
    }

    /** Where a profile was opened from, carried to the contact add it may lead to. */
    public static class ProfileAttributionModel {
        private final String origin;
        private final String name;
        private final String url;
        private final String groupJid;

        /**
         * @param origin   the place the add comes from, e.g. "group-info-menu-add" or "web-kik-me"
         * @param name     a name to show with the attribution, or null
         * @param url      the link the profile was opened through, or null
         * @param groupJid the group the add comes from, or null
         */
        public ProfileAttributionModel(String origin, String name, String url, String groupJid) {
            this.origin = origin;
            this.name = name;
            this.url = url;
            this.groupJid = groupJid;
        }

        public String getOrigin() {
            return origin;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getGroupJid() {
            return groupJid;
        }

        /** Puts this attribution's origin, name, link and group into the attachment sent with the add. */
        public FriendAttributeMessageAttachment configureFama(String origin, String jid, FriendAttributeMessageAttachment fama) {
            if (origin != null) {
                fama.setType(origin);
            }
            if (name != null) {
                fama.setName(name);
            }
            if (url != null) {
                fama.setUrl(url);
            }
            if (groupJid != null) {
                fama.setGroupJid(groupJid);
            }
            return fama;
        }
    }

    /** The group an add came from and the members named in the attribution message. */
    public static class FriendAttributionMessageDisplay {
        private final Group group;
        private final List<User> users;

        public FriendAttributionMessageDisplay(Group group, List<User> users) {
            this.group = group;
            this.users = users;
        }

        public Group getGroup() {
            return group;
        }

        public List<User> getUsers() {
            return users;
        }
    }
}
