/*
 * Builds a group request whose g element carries action "dm", the group's jid through GroupIq, and
 * then disabled and user attributes. GroupIq writes the element and reads the server's group
 * answer.
 */
package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlSerializer;

/**
 * Turns direct messages from the members of a group to this user off or on.
 */
public class ChangeDMDisabledRequest extends GroupIq {

    private final String userJid;
    private final boolean dmDisabled;

    public ChangeDMDisabledRequest(IOutgoingStanzaListener listener, String userJid, String groupJid, boolean dmDisabled) {
        super(listener, groupJid);
        this.userJid = userJid;
        this.dmDisabled = dmDisabled;
    }

    public boolean isDmDisabled() {
        return dmDisabled;
    }

    @Override
    protected String getAction() {
        return "dm";
    }

    @Override
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
        // String.valueOf writes the flag as "true" or "false", and it comes before the user
        // attribute.
        s.attribute("disabled", String.valueOf(dmDisabled));
        s.attribute("user", userJid);
    }
}
