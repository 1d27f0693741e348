package kik.core.xiphias;

import com.fenterex.events.Promise;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

import kik.core.interfaces.ICommunication;

/**
 * One protobuf call to a xiphias service: the service's full name, the method, optional header
 * messages, the request message, and the parser of the reply type. It is sent over the chat
 * connection as a {@link XiphiasXmppStanza}.
 */
public class XiphiasRequest<T> {

    private final String service;
    private final String method;
    private final List<AbstractMessage> headers;
    private final AbstractMessage message;
    private final Parser<T> parser;

    public XiphiasRequest(String service, String method, AbstractMessage message, Parser<T> parser) {
        this(service, method, Collections.<AbstractMessage>emptyList(), message, parser);
    }

    public XiphiasRequest(String service, String method, List<AbstractMessage> headers, AbstractMessage message, Parser<T> parser) {
        this.service = service;
        this.method = method;
        this.headers = headers == null ? Collections.<AbstractMessage>emptyList() : headers;
        this.message = message;
        this.parser = parser;
    }

    public String getService() {
        return service;
    }

    public String getMethod() {
        return method;
    }

    public List<AbstractMessage> getHeaders() {
        return headers;
    }

    public AbstractMessage getMessage() {
        return message;
    }

    /**
     * The reply read from its wire bytes.
     */
    public T parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return parser.parseFrom(bytes);
    }

    /**
     * Sends the request; the promise resolves with the stanza that holds the reply.
     */
    public Promise<XiphiasXmppStanza<T>> send(ICommunication communication) {
        return XiphiasXmppStanza.forRequest(this).send(communication);
    }
}
