package kik.core.net;

import kik.core.net.outgoing.OutgoingXmppStanza;

/**
 * The failure of a stanza sent to the chat server: the server's error code (101 is a timeout, 100 an unknown error)
 * and the error context the server gave with it.
 */
public class StanzaException extends Exception {

    /** Code of a failure that carries no code of its own. */
    public static final int EC_UNKNOWN = 100;

    private final int errorCode;
    private final Object errorContext;
    private final OutgoingXmppStanza stanza;

    public StanzaException(OutgoingXmppStanza stanza) {
        this(stanza, stanza.getErrorCode(), stanza.getErrorContext());
    }

    public StanzaException(OutgoingXmppStanza stanza, int errorCode, Object errorContext) {
        super("stanza failed with error code " + errorCode);
        this.stanza = stanza;
        this.errorCode = errorCode;
        this.errorContext = errorContext;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getErrorContext() {
        return errorContext;
    }

    public OutgoingXmppStanza getStanza() {
        return stanza;
    }

    /**
     * The code of a StanzaException; EC_UNKNOWN for any other failure.
     */
    public static int getErrorCodeFromStanzaException(Throwable t) {
        if (t instanceof StanzaException) {
            return ((StanzaException) t).getErrorCode();
        }
        return EC_UNKNOWN;
    }

    /**
     * The context of a StanzaException as text; null for any other failure or when there is none.
     */
    public static String getErrorContextFromStanzaException(Throwable t) {
        if (t instanceof StanzaException) {
            Object context = ((StanzaException) t).getErrorContext();
            return context == null ? null : context.toString();
        }
        return null;
    }
}
