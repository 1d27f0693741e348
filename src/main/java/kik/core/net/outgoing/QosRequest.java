/*
 * Batches acks for received messages and, in the same iq, asks for the messages still queued.
 * ackMessage groups ids by sender and group, and writeInnerIq turns each group into one sender
 * element. parseResponse splits the returned messages into errors and ordinary ones and records
 * whether more remain and the suggested poll interval. Acks must be added before the stanza is
 * written, because writing reads the table at that moment.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.incoming.IncomingErrorMessage;
import kik.core.net.incoming.IncomingMessageAbstract;
import kik.core.net.incoming.IncomingMessageReader;

/**
 * Acks messages this client received (the server then drops them from its queue) and fetches the messages still
 * queued for it: &lt;query xmlns="kik:iq:QoS"&gt;&lt;msg-acks&gt;&lt;sender jid=".." g=".."&gt;&lt;ack-id muted="false"&gt;id
 * &lt;/ack-id&gt;&lt;/sender&gt;&lt;/msg-acks&gt;&lt;history attach="true"/&gt;&lt;/query&gt;. The answer holds
 * &lt;msgs more="false" poll="millis"&gt; with the queued &lt;message&gt; elements.
 */
public class QosRequest extends OutgoingXmppIq {

    /**
     * Written as the history element's slow attribute; the one-argument constructor sets it to
     * false.
     */
    private final boolean slowPath;
    // sender key ("jid|group") -> acked ids and muted flags
    private final Map<String, List<String[]>> acks = new LinkedHashMap<>();
    private final Vector<IncomingMessageAbstract> flushedMessages = new Vector<>();
    private final List<IncomingMessageAbstract> incomingMessageErrors = new ArrayList<>();
    private boolean more;
    private long pollingInterval;

    public QosRequest(IOutgoingStanzaListener listener) {
        this(listener, false);
    }

    public QosRequest(IOutgoingStanzaListener listener, boolean slowPath) {
        super(listener, "set");
        this.slowPath = slowPath;
    }

    public void ackMessage(IncomingMessageAbstract message, boolean isFromGroup, boolean muted) {
        // The key joins correspondent and group with a bar, e.g. "bob|" for a direct message and
        // "bob|g1" for a group one, so acks from one sender in different groups stay apart.
        String key = message.getCorrespondent() + "|" + (isFromGroup && message.getGroup() != null ? message.getGroup() : "");
        List<String[]> ids = acks.get(key);
        if (ids == null) {
            ids = new ArrayList<>();
            acks.put(key, ids);
        }
        // Each entry pairs the message id with its muted flag as text, e.g. {"m7", "false"}.
        ids.add(new String[]{message.getId(), String.valueOf(muted)});
    }

    public Vector<IncomingMessageAbstract> getFlushedMessages() {
        return flushedMessages;
    }

    public List<IncomingMessageAbstract> getIncomingMessageErrors() {
        return incomingMessageErrors;
    }

    public boolean moreToFetch() {
        return more;
    }

    public long getPollingInterval() {
        return pollingInterval;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:QoS");
        s.startTag("msg-acks");
        for (Map.Entry<String, List<String[]>> entry : acks.entrySet()) {
            // The limit -1 keeps the trailing empty string, so "bob|" splits into {"bob", ""} and
            // key[1] exists. An empty group leaves out the g attribute.
            String[] key = entry.getKey().split("\\|", -1);
            s.startTag("sender").attribute("jid", key[0]);
            if (!key[1].isEmpty()) {
                s.attribute("g", key[1]);
            }
            for (String[] ack : entry.getValue()) {
                s.startTag("ack-id").attribute("muted", ack[1]).text(ack[0]).endTag("ack-id");
            }
            s.endTag("sender");
        }
        s.endTag("msg-acks");
        // The history element is written even when there are no acks, so every request also
        // fetches the queued messages.
        s.startTag("history").attribute("attach", "true").attribute("slow", String.valueOf(slowPath)).endTag("history");
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("msgs")) {
                more = "true".equals(parser.getAttributeValue("more"));
                try {
                    // A missing or non-numeric poll attribute gives an interval of 0; more is true
                    // only for the exact text "true".
                    pollingInterval = Long.parseLong(parser.getAttributeValue("poll"));
                } catch (NumberFormatException e) {
                    pollingInterval = 0;
                }
            } else if (parser.atStartOf("message")) {
                IncomingMessageAbstract m = IncomingMessageReader.read(parser);
                // Messages that the reader returns as IncomingErrorMessage go to the error list;
                // all others go to flushedMessages in the order they arrive.
                if (m instanceof IncomingErrorMessage) {
                    incomingMessageErrors.add(m);
                } else {
                    flushedMessages.add(m);
                }
            }
            parser.next();
        }
    }
}
