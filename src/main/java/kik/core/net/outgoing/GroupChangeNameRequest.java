/*
 * Sends a group request with action "rename" and carries the new name as the text of an n child of
 * the g element.
 */
package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlSerializer;

/**
 * Renames a group.
 */
public class GroupChangeNameRequest extends GroupIq {

    private final String name;

    public GroupChangeNameRequest(IOutgoingStanzaListener listener, String groupJid, String name) {
        super(listener, groupJid);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    protected String getAction() {
        return "rename";
    }

    @Override
    protected void writeChildren(KikXmlSerializer s) throws IOException {
        // The name becomes the text of an n child, the same element GroupIq reads as the group's
        // name in the answer.
        s.textElement("n", name);
    }
}
