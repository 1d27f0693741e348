package kik.core.net.messageExtensions;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.FriendPickerAttachment;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

/**
 * The text of a friend-picker message: the picked users' display names, comma separated (a user the profile does
 * not know shows as the local part of their jid).
 */
public final class FriendPickerAttachmentHelper {

    private FriendPickerAttachmentHelper() {
    }

    public static String makeFriendPickerBody(FriendPickerAttachment attachment, IProfile profile) {
        List<String> names = new ArrayList<>();
        for (String jid : attachment.getSelectedUsers()) {
            KikContact contact = profile == null ? null : profile.getContact(jid, false);
            String name = contact == null ? null : contact.getDisplayName();
            if (name == null || name.isEmpty()) {
                int at = jid.indexOf('@');
                name = at > 0 ? jid.substring(0, at) : jid;
            }
            names.add(name);
        }
        return String.join(", ", names);
    }
}
