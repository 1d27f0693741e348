/*
 * Sends a group request with action "join" and an optional group jid, hashtag and token as
 * attributes of the g element. The joined group comes back through GroupIq's answer reader.
 */
package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.net.KikXmlSerializer;

/**
 * Joins a public group found by its hashtag. 401: this user is banned from it; 404: it is full.
 */
public class GroupJoinRequest extends GroupIq {

    private final String hashtag;
    private final String userJid;
    private final String exportedGroup;

    public GroupJoinRequest(String hashtag, String groupJid, String userJid, String exportedGroup) {
        // No listener is passed, and the group jid may be null, in which case GroupIq leaves out
        // the g element's jid attribute.
        super(null, groupJid);
        this.hashtag = hashtag;
        this.userJid = userJid;
        this.exportedGroup = exportedGroup;
    }

    public String getHashtag() {
        return hashtag;
    }

    @Override
    protected String getAction() {
        return "join";
    }

    @Override
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
        // Each attribute is written only when its value is non-null; exportedGroup goes out under
        // the name "token".
        if (hashtag != null) {
            s.attribute("hashtag", hashtag);
        }
        if (exportedGroup != null) {
            s.attribute("token", exportedGroup);
        }
    }
}
