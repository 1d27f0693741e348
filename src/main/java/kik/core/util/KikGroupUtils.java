package kik.core.util;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;

public class KikGroupUtils {

    private static final String HASHTAG = "#";

    /**
     * The hashtag with exactly one '#' in front; null stays null.
     */
    public static String ensureHashtagAtFront(String hashtag) {
        if (hashtag == null) {
            return null;
        }
        return HASHTAG + ensureNoHashtagAtFront(hashtag);
    }

    /**
     * The hashtag without the leading '#' (one or more); null stays null.
     */
    public static String ensureNoHashtagAtFront(String hashtag) {
        if (hashtag == null) {
            return null;
        }
        int start = 0;
        while (start < hashtag.length() && hashtag.startsWith(HASHTAG, start)) {
            start++;
        }
        return hashtag.substring(start);
    }

    /**
     * True when the jid is in the groups domain.
     */
    public static boolean isGroupJid(Jid jid) {
        if (jid == null || jid.getIdentifier() == null) {
            return false;
        }
        return BareJid.fromJid(jid).isGroup();
    }

    /**
     * True when the contact is a group and its jid is a group jid (a group object can be made with a
     * user's jid by mistake).
     */
    public static boolean isActuallyAGroup(KikContact contact) {
        return contact != null && contact.isGroup() && isGroupJid(contact.getJid());
    }
}
