package kik.core.net.incoming;

/**
 * A message stanza from the server. The bin is the conversation it belongs to (the group for a group message, else
 * the sender); the correspondent is who sent it. Until the client acks it (QosRequest.ackMessage) the server keeps
 * it queued and sends it again on the next fetch.
 */
public abstract class IncomingMessageAbstract extends IncomingXmppStanzaBase {

    private final String from;
    private final String group;
    private final boolean needsAck;
    private final long timestamp;

    protected IncomingMessageAbstract(String id, String from, String group, long timestamp, boolean needsAck) {
        super(id);
        this.from = from;
        this.group = group;
        this.timestamp = timestamp;
        this.needsAck = needsAck;
    }

    public String getBin() {
        return group != null ? group : from;
    }

    public String getCorrespondent() {
        return from;
    }

    /**
     * The group the message came through; null for a one-to-one message.
     */
    public String getGroup() {
        return group;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean needsAck() {
        return needsAck;
    }
}
