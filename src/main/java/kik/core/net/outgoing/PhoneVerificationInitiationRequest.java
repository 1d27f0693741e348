package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Asks the server to send a verification code to a phone number; the answer's reference names the attempt.
 * 400: the country is not supported; 500: the server failed.
 */
public class PhoneVerificationInitiationRequest extends OutgoingXmppIq implements PreloginStanzaSupport.PreloginSupported {

    private final String nationalNumber;
    private final String countryCode;
    private final String clientIdentifier;
    private String reference;

    public PhoneVerificationInitiationRequest(String nationalNumber, String countryCode, String clientIdentifier) {
        super(null, "set");
        this.nationalNumber = nationalNumber;
        this.countryCode = countryCode;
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
        s.textElement("number", nationalNumber);
        s.textElement("country-code", countryCode);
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
