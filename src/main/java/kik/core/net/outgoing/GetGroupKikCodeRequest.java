package kik.core.net.outgoing;

import kik.core.net.IOutgoingStanzaListener;

/**
 * Fetches a group's invite code, which its share link and scan code carry.
 */
public class GetGroupKikCodeRequest extends GroupIq {

    public static final int SHORT_TIMEOUT_MILLIS = 5000;

    public GetGroupKikCodeRequest(IOutgoingStanzaListener listener, String groupJid) {
        super(listener, groupJid);
    }

    public static GetGroupKikCodeRequest GetGroupKikCodeRequestWithShortTimeout(IOutgoingStanzaListener listener, String groupJid) {
        GetGroupKikCodeRequest request = new GetGroupKikCodeRequest(listener, groupJid);
        request.setTimeoutMillis(SHORT_TIMEOUT_MILLIS);
        return request;
    }

    @Override
    protected String getAction() {
        return "get";
    }

    /**
     * Null until the answer came.
     */
    public String getInviteCode() {
        return getAnswerCode();
    }
}
