package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Sends the code the user received for a verification attempt; the answer's reference stands for the verified
 * number. 400: unknown attempt; 401: wrong code; 500: the server failed.
 */
public class PhoneVerificationVerifyCodeRequest extends OutgoingXmppIq implements PreloginStanzaSupport.PreloginSupported {

    private final String attemptReference;
    private final String code;
    private final String clientIdentifier;
    private String reference;

    public PhoneVerificationVerifyCodeRequest(String reference, String code, String clientIdentifier) {
        super(null, "set");
        this.attemptReference = reference;
        this.code = code;
        this.clientIdentifier = clientIdentifier;
    }

    /**
     * Null until a successful answer came.
     */
    public String getReference() {
        return reference;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:verify-phone");
        s.textElement("reference", attemptReference);
        s.textElement("code", code);
        s.textElement("client", clientIdentifier);
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("reference")) {
                reference = parser.nextText();
            }
            parser.next();
        }
    }
}
