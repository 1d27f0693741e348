package kik.core.net.incoming;

/**
 * The server could not deliver one of this client's messages; getId() is that message's id and getBin() the
 * conversation it was sent to.
 */
public class IncomingErrorMessage extends IncomingMessageAbstract {

    private final int errorCode;

    public IncomingErrorMessage(String id, String from, String group, long timestamp, boolean needsAck, int errorCode) {
        super(id, from, group, timestamp, needsAck);
        this.errorCode = errorCode;
    }

    @Override
    public int getType() {
        return TYPE_ERROR;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
