package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.net.KikXmlSerializer;

/**
 * Joins a group by the invite code of its link. 401: this user is banned from it; 404: it is full.
 */
public class GroupJoinByInviteCodeRequest extends GroupIq {

    private final String inviteCode;
    private final String ig;

    public GroupJoinByInviteCodeRequest(String inviteCode, String groupJid, String ig) {
        super(null, groupJid);
        this.inviteCode = inviteCode;
        this.ig = ig;
    }

    @Override
    protected String getAction() {
        return "join";
    }

    @Override
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
        s.attribute("code", inviteCode);
        if (ig != null) {
            s.attribute("ig", ig);
        }
    }
}
