/*
 * Sends one of three group actions, "kick", "ban" or "unban", against a single member, named in an
 * m child of the g element. The three static factories choose the action, and the is methods
 * report which one was chosen.
 */
package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlSerializer;

/**
 * An admin removes a member from a group (kick), removes and bans them (ban), or lifts a ban (unban). The member
 * comes first, then the group, as IGroupManager's callers hand them on.
 */
public class KickBanFromGroupRequest extends GroupIq {

    /**
     * Always one of "kick", "ban" or "unban", because only the factories below set it.
     */
    private final String action;
    private final String userJid;

    /**
     * Private, so the action string can come only from the three factories.
     */
    private KickBanFromGroupRequest(IOutgoingStanzaListener listener, String userJid, String groupJid, String action) {
        super(listener, groupJid);
        this.userJid = userJid;
        this.action = action;
    }

    public static KickBanFromGroupRequest requestKickUser(IOutgoingStanzaListener listener, String userJid, String groupJid) {
        return new KickBanFromGroupRequest(listener, userJid, groupJid, "kick");
    }

    public static KickBanFromGroupRequest requestBanUser(IOutgoingStanzaListener listener, String userJid, String groupJid) {
        return new KickBanFromGroupRequest(listener, userJid, groupJid, "ban");
    }

    public static KickBanFromGroupRequest requestUnbanUser(IOutgoingStanzaListener listener, String userJid, String groupJid) {
        return new KickBanFromGroupRequest(listener, userJid, groupJid, "unban");
    }

    /**
     * Compares the stored action string; exactly one of the three is methods is true for any
     * instance.
     */
    public boolean isKickRequest() {
        return "kick".equals(action);
    }

    public boolean isBanRequest() {
        return "ban".equals(action);
    }

    public boolean isUnbanRequest() {
        return "unban".equals(action);
    }

    public String getUserJid() {
        return userJid;
    }

    @Override
    protected String getAction() {
        // The stored string becomes the g element's action attribute unchanged.
        return action;
    }

    @Override
    protected void writeChildren(KikXmlSerializer s) throws IOException {
        // The member goes out as the text of a single m child, the form writeMembers uses for
        // lists of members.
        s.textElement("m", userJid);
    }
}
