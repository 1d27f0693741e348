package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Creates a new account, before the connection is logged in: &lt;query xmlns="kik:iq:register"&gt;&lt;username&gt;..
 * &lt;/username&gt;&lt;passkey&gt;..&lt;/passkey&gt;&lt;email&gt;..&lt;/email&gt;&lt;first&gt;..&lt;/first&gt;&lt;last&gt;..&lt;/last&gt;
 * &lt;birthday&gt;yyyy-mm-dd&lt;/birthday&gt;&lt;/query&gt;. The answer holds the new account's node (the local part of its
 * jid). 409: the username is taken; 201: the email is taken (read through getErrorCode()). A registration whose
 * phone was verified carries the verification's reference (&lt;phone-verification-ref&gt;); one whose user skipped the
 * phone verification says so (&lt;captcha-required/&gt;), the server answers it with code 428 and the captcha's address
 * as the error context, and it is sent again with the solved captcha's address (&lt;captcha-solution&gt;).
 */
public class RegisterRequest extends OutgoingXmppIq implements PreloginStanzaSupport.PreloginSupported {

    private final String username;
    private final String passkey;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String birthday;

    private String emailPasskey;
    private String phoneVerificationReference;
    private boolean captchaRequired;
    private String captchaSolution;
    private String node;

    /** The server asks for a captcha (the error context is its address). */
    public static final int EC_CAPTCHA_REQUIRED = 428;

    public RegisterRequest(IOutgoingStanzaListener listener, String username, String passkey, String email,
                           String firstName, String lastName, String birthday) {
        super(listener, "set");
        this.username = username;
        this.passkey = passkey;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
    }

    /**
     * The passkey derived for the email (&lt;passkey-e&gt;), so the account can also log in by its email.
     */
    public RegisterRequest setEmailPasskey(String emailPasskey) {
        this.emailPasskey = emailPasskey;
        return this;
    }

    /** The reference of the phone verification the user passed before signing up. */
    public RegisterRequest setPhoneVerificationReference(String reference) {
        this.phoneVerificationReference = reference;
        return this;
    }

    /** The user skipped the phone verification: a captcha stands in for it; solution is null until one is solved. */
    public RegisterRequest setCaptchaRequired(String solution) {
        this.captchaRequired = true;
        this.captchaSolution = solution;
        return this;
    }

    /**
     * The new account's node; null until the answer came.
     */
    public String getNode() {
        return node;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:register");
        s.textElement("username", username);
        s.textElement("passkey", passkey);
        if (email != null) {
            s.textElement("email", email);
        }
        if (emailPasskey != null) {
            s.textElement("passkey-e", emailPasskey);
        }
        if (firstName != null) {
            s.textElement("first", firstName);
        }
        if (lastName != null) {
            s.textElement("last", lastName);
        }
        if (birthday != null) {
            s.textElement("birthday", birthday);
        }
        if (phoneVerificationReference != null) {
            s.textElement("phone-verification-ref", phoneVerificationReference);
        }
        if (captchaRequired) {
            s.startTag("captcha-required").endTag("captcha-required");
        }
        if (captchaSolution != null) {
            s.textElement("captcha-solution", captchaSolution);
        }
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("query") && !parser.atEndOf("iq")) {
            if (parser.atStartOf("node")) {
                node = parser.nextText();
                return;
            }
            parser.next();
        }
    }
}
