package kik.core.net.outgoing;

import com.fenterex.events.Promise;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.interfaces.ICommunication;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.IdGenerator;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.StanzaException;

/**
 * A stanza sent to the chat server. Each carries an id; the server answers each with a reply of the same id (an ack
 * for messages and receipts, an iq result or error for requests). The connection moves the stanza through its
 * states and tells its listener: STATE_SENT when the server took it, STATE_COMPLETE when a reply was parsed,
 * STATE_FAILED on an error reply, a timeout (code 101) or a dropped connection.
 */
public abstract class OutgoingXmppStanza {

    public static final int STATE_UNSENT = 0;
    public static final int STATE_SENT = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_FAILED = 3;

    /** No better code is known. */
    public static final int EC_UNKNOWN = 100;
    /** No reply came in time, or the connection dropped before it came. */
    public static final int EC_TIMEOUT = 101;

    public static final long DEFAULT_TIMEOUT_MILLIS = 15000;

    private final String id;
    private final IOutgoingStanzaListener listener;
    private volatile int state = STATE_UNSENT;
    private int errorCode;
    private Object errorContext;
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private long timeToParse;

    protected OutgoingXmppStanza(IOutgoingStanzaListener listener) {
        this(listener, IdGenerator.makeId().toString());
    }

    protected OutgoingXmppStanza(IOutgoingStanzaListener listener, String id) {
        this.listener = listener;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public IOutgoingStanzaListener getListener() {
        return listener;
    }

    public int getState() {
        return state;
    }

    /**
     * Records the new state and tells the listener.
     */
    public void setState(int state) {
        this.state = state;
        if (listener != null) {
            listener.stanzaStateChanged(this, state);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Object getErrorContext() {
        return errorContext;
    }

    protected void setErrorContext(Object errorContext) {
        this.errorContext = errorContext;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Milliseconds spent parsing the reply.
     */
    public long getTimeToParse() {
        return timeToParse;
    }

    /**
     * True for the stanzas that may go out on a connection that has not logged in.
     */
    public boolean isPrelogin() {
        return this instanceof PreloginStanzaSupport.PreloginSupported;
    }

    /**
     * Sends this stanza on the connection; the promise settles with this stanza, typed as the caller's.
     */
    @SuppressWarnings("unchecked")
    public <T extends OutgoingXmppStanza> Promise<T> send(ICommunication communication) {
        return (Promise<T>) (Promise<?>) communication.sendStanza(this);
    }

    /**
     * Writes the whole stanza.
     */
    public abstract void writeXml(KikXmlSerializer serializer) throws IOException;

    /**
     * The state a successful reply moves the stanza to.
     */
    public int getSuccessState() {
        return STATE_COMPLETE;
    }

    /**
     * Reads the server's reply to this stanza; the parser stands at the reply's start tag. Returns true when the
     * reply is a success, false when it is an error (the error code is then set).
     */
    public final boolean readReply(KikXmlParser parser) throws IOException, XmlPullParserException {
        long start = System.currentTimeMillis();
        try {
            return parseReply(parser);
        } finally {
            timeToParse = System.currentTimeMillis() - start;
        }
    }

    protected abstract boolean parseReply(KikXmlParser parser) throws IOException, XmlPullParserException;

    /**
     * The exception a failed stanza's promise fails with.
     */
    public StanzaException makeException() {
        return new StanzaException(this);
    }
}
