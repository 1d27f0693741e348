package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.ServerDialogStanzaException;
import kik.core.net.StanzaException;

/**
 * A request to the server: &lt;iq type="get|set" id="..."&gt; around the subclass's query. The server answers with
 * &lt;iq type="result" id="..."&gt; around its answer (handed to parseResponse at the answer's first element) or
 * &lt;iq type="error" id="..."&gt; holding &lt;error code="..." type="..."&gt; (handed to parseError), optionally with &lt;context&gt; text and a
 * &lt;dialog title="" body="" button="" action="dismiss|forcequit"/&gt; for the user.
 */
public abstract class OutgoingXmppIq extends OutgoingXmppStanza {

    private final String type;
    private CustomDialogDescriptor dialog;

    protected OutgoingXmppIq(IOutgoingStanzaListener listener, String type) {
        super(listener);
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public final void writeXml(KikXmlSerializer serializer) throws IOException {
        serializer.startTag("iq");
        serializer.attribute("type", type);
        serializer.attribute("id", getId());
        writeInnerIq(serializer);
        serializer.endTag("iq");
    }

    /**
     * A refusal that came with a dialog for the user fails with a ServerDialogStanzaException.
     */
    @Override
    public StanzaException makeException() {
        if (dialog != null) {
            return new ServerDialogStanzaException(this, dialog);
        }
        return super.makeException();
    }

    protected abstract void writeInnerIq(KikXmlSerializer serializer) throws IOException;

    @Override
    protected boolean parseReply(KikXmlParser parser) throws IOException, XmlPullParserException {
        parser.requireTagStart("iq");
        String replyType = parser.getAttributeValue("type");
        if ("result".equals(replyType)) {
            // stand at the answer's first element (or at the iq's end when it is empty)
            parser.nextTag();
            parseResponse(parser);
            return true;
        }
        parseError(parser);
        if (getErrorCode() == 0) {
            setErrorCode(EC_UNKNOWN);
        }
        return false;
    }

    /**
     * Reads the answer; the parser stands at its first element, or at the iq's end tag when there is none.
     */
    protected abstract void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException;

    /**
     * Reads an error reply: the code of &lt;error code="..."&gt;, and its text as the error context. Subclasses
     * that know more codes read them themselves.
     */
    protected void parseError(KikXmlParser parser) throws IOException, XmlPullParserException {
        setErrorCode(EC_UNKNOWN);
        while (!parser.atStartOf("error") && !parser.atEndOf("iq")) {
            parser.next();
        }
        if (parser.atStartOf("error")) {
            try {
                setErrorCode(Integer.parseInt(parser.getAttributeValue("code")));
            } catch (NumberFormatException e) {
                setErrorCode(EC_UNKNOWN);
            }
            int depth = parser.getDepth();
            while (!parser.atEndOf("error")) {
                parser.next();
                if (parser.atStartOf("context")) {
                    setErrorContext(parser.nextText());
                } else if (parser.atStartOf("dialog")) {
                    dialog = new CustomDialogDescriptor(parser.getAttributeValue("title"), parser.getAttributeValue("body"),
                            parser.getAttributeValue("button"),
                            CustomDialogDescriptor.ButtonAction.fromString(parser.getAttributeValue("action")));
                }
            }
            parser.skipToEndOfElement(depth);
        }
    }
}
