/*
 * Writes a set iq holding the push query with one token child and keeps nothing from the reply. It
 * has no listener.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Gives the server this device's push token: &lt;query xmlns="kik:iq:push"&gt;&lt;token&gt;..&lt;/token&gt;&lt;/query&gt;.
 */
public class FcmPushTokenRequest extends OutgoingXmppIq {

    private final String token;

    public FcmPushTokenRequest(String token) {
        // No listener is passed, and the iq type is "set".
        super(null, "set");
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:push");
        s.textElement("token", token);
        s.endTag("query");
    }

    /**
     * Left empty because the reply holds nothing this request keeps.
     */
    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
    }
}
