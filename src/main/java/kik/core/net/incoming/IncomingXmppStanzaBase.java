package kik.core.net.incoming;

/**
 * A stanza the server pushed to this client. getType() tells which: TYPE_ERROR (4), TYPE_CHAT (7) or
 * TYPE_RECEIPT (9).
 */
public abstract class IncomingXmppStanzaBase {

    public static final int TYPE_ERROR = 4;
    public static final int TYPE_CHAT = 7;
    public static final int TYPE_RECEIPT = 9;

    private final String id;

    protected IncomingXmppStanzaBase(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract int getType();
}
