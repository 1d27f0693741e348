/*
 * Builds a ContactProfile that holds only a jid, with an empty Bio, a new KinUserId, and null or
 * zero for its remaining constructor arguments.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

public class EmptyContactProfile extends ContactProfile {

    /**
     * Creates a new instance on every call; nothing is cached per jid.
     */
    public static EmptyContactProfile getInstance(BareJid jid) {
        return new EmptyContactProfile(jid);
    }

    private EmptyContactProfile(BareJid jid) {
        super(
                jid,
                new Bio(""),
                null,
                null,
                0,
                null,
                null,
                null,
                new KinUserId()
        );
    }
}
