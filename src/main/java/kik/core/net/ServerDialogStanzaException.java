package kik.core.net;

import kik.core.net.outgoing.CustomDialogDescriptor;
import kik.core.net.outgoing.OutgoingXmppStanza;

/**
 * A stanza failure for which the server sent a dialog (title, body, button) to show the user.
 */
public class ServerDialogStanzaException extends StanzaException {

    private final CustomDialogDescriptor dialogDescriptor;

    public ServerDialogStanzaException(OutgoingXmppStanza stanza, CustomDialogDescriptor dialogDescriptor) {
        super(stanza);
        this.dialogDescriptor = dialogDescriptor;
    }

    public CustomDialogDescriptor getDialogDescriptor() {
        return dialogDescriptor;
    }
}
