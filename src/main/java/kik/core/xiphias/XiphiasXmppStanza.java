/*
 * Carries one XiphiasRequest over the Xiphias bridge as a set IQ. It writes the service, the
 * method, any headers and the message body inside a query element, with the protobuf bytes encoded
 * as URL-safe Base64. When a reply arrives, it decodes the body through the request's parser and
 * stores the result as the response. Error replies are mapped from the error element's type and
 * code attributes to the EC_ constants, which XiphiasService checks when deciding whether to
 * retry.
 */
package kik.core.xiphias;

import com.google.protobuf.AbstractMessage;
import com.fenterex.util.Base64;

import java.io.IOException;
import java.util.List;

import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.outgoing.OutgoingXmppIq;
import kik.core.net.outgoing.PreloginStanzaSupport;
import org.xmlpull.v1.XmlPullParserException;

public class XiphiasXmppStanza<T> extends OutgoingXmppIq implements PreloginStanzaSupport.PreloginSupported {
    private final XiphiasRequest<T> request;
    private T response;
    private final String service;
    private final String method;
    private final List<AbstractMessage> headers;
    private final AbstractMessage message;

    public static final int EC_SERVICE_UNAVAILABLE = 503;
    public static final int EC_INTERNAL_SERVER_ERROR = 500;
    public static final int EC_SERVICE_DISABLED = 5031;
    public static final int EC_BAD_REQUEST = 400;

    public static <T> XiphiasXmppStanza<T> forRequest(XiphiasRequest<T> request) {
        return new XiphiasXmppStanza<>(request);
    }

    private XiphiasXmppStanza(XiphiasRequest<T> request) {
        super(null, "set");
        this.request = request;
        this.service = request.getService();
        this.method = request.getMethod();
        this.headers = request.getHeaders();
        this.message = request.getMessage();
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer serializer) throws IOException {
        serializer.startTag("query");
        serializer.attribute("xmlns", "kik:iq:xiphias:bridge");
        serializer.attribute("service", this.service);
        serializer.attribute("method", this.method);

        // The headers element is left out entirely when the request has no headers.
        if (this.headers.size() > 0) {
            serializer.startTag("headers");

            for (AbstractMessage header: this.headers) {
                String fullName = header.getDescriptorForType().getFullName();
                // The tag name is the lowercased full name of the header's message type followed
                // by "-bin". For example, a type whose full name is a.B.Header is written as
                // a.b.header-bin.
                String tagName = fullName.toLowerCase() + "-bin";

                serializer.startTag(tagName);
                serializer.text(Base64.encodeBytes(header.toByteArray(), Base64.URL_SAFE));
                serializer.endTag(tagName);
            }

            serializer.endTag("headers");
        }

        serializer.startTag("body");
        serializer.text(Base64.encodeBytes(this.message.toByteArray(), Base64.URL_SAFE));
        serializer.endTag("body");

        serializer.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        parser.requireTagStart("query");
        parser.requireAttribute("xmlns", "kik:iq:xiphias:bridge");

        String body = null;
        // Walks the reply until the end of query. If several body elements appear, the last one
        // read wins, and any failure while reading a body's text is ignored.
        while (!parser.atEndOf("query")) {
            if (parser.atStartOf("body")) {
                try {
                    body = parser.nextText();
                } catch (Exception ignored) {
                }
            }

            parser.next();
        }

        // Without a body, the response stays null, and getResponse returns null.
        if (body != null) {
            this.response = this.request.parseFrom(Base64.decode(body, Base64.URL_SAFE));
        }
    }

    @Override
    protected void parseError(KikXmlParser parser) throws IOException, XmlPullParserException {
        // EC_UNKNOWN remains the code unless one of the type and code pairs below matches.
        setErrorCode(EC_UNKNOWN);

        while (!parser.atStartOf("error")) {
            parser.next();
        }

        if (parser.atStartOf("error")) {
            // A modify/400 pair maps to EC_BAD_REQUEST, which XiphiasService does not retry.
            if ("modify".equals(parser.getAttributeValue("type")) && "400".equals(parser.getAttributeValue("code"))) {
                setErrorCode(EC_BAD_REQUEST);
            } else if ("cancel".equals(parser.getAttributeValue("type")) && "503".equals(parser.getAttributeValue("code"))) {
                // For a cancel/503 error, the parser moves forward to the service-unavailable
                // element, whose disabled attribute separates a disabled service from a
                // temporarily unavailable one.
                while (!parser.atStartOf("service-unavailable")) {
                    parser.next();
                }

                if ("true".equals(parser.getAttributeValue("disabled"))) {
                    // EC_SERVICE_DISABLED (5031) is not in XiphiasService's retry list, while
                    // EC_SERVICE_UNAVAILABLE (503) is.
                    setErrorCode(EC_SERVICE_DISABLED);
                } else {
                    setErrorCode(EC_SERVICE_UNAVAILABLE);
                }
            } else if ("wait".equals(parser.getAttributeValue("type")) && "500".equals(parser.getAttributeValue("code"))) {
                // A wait/500 pair maps to EC_INTERNAL_SERVER_ERROR, which XiphiasService retries.
                setErrorCode(EC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    public T getResponse() {
        return response;
    }
}
