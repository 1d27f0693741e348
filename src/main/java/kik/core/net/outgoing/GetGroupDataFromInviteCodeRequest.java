package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.net.KikXmlSerializer;

/**
 * Looks up the group an invite link leads to (the code is the link's decoded bytes), as a non-member sees it.
 */
public class GetGroupDataFromInviteCodeRequest extends GroupIq {

    private final String inviteCode;

    private GetGroupDataFromInviteCodeRequest(String inviteCode) {
        super(null, null);
        this.inviteCode = inviteCode;
    }

    /**
     * Null when there is no code.
     */
    public static GetGroupDataFromInviteCodeRequest GetGroupDataFromInviteCodeRequest(byte[] inviteCode) {
        if (inviteCode == null || inviteCode.length == 0) {
            return null;
        }
        return new GetGroupDataFromInviteCodeRequest(new String(inviteCode, java.nio.charset.StandardCharsets.UTF_8));
    }

    public void setTimeoutPeriod(int timeoutMillis) {
        setTimeoutMillis(timeoutMillis);
    }

    @Override
    protected String getAction() {
        return "get";
    }

    @Override
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
        s.attribute("code", inviteCode);
    }

    /**
     * The group's jid; null when the code leads nowhere.
     */
    public String getJidString() {
        KikDisplayOnlyGroup group = getAnswerDisplayGroup();
        return group == null ? null : group.getJid();
    }

    public KikDisplayOnlyGroup getGroup() {
        return getAnswerDisplayGroup();
    }
}
