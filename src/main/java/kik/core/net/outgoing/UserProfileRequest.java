/*
 * Builds the user-profile iq in two forms. The public constructor makes a get with every field
 * null, so the query goes out empty and only reads the profile. Builder collects the fields to
 * change, and build() turns them into a set. writeInnerIq writes only the non-null fields.
 * parseResponse hands the whole answer to ProfileXml.read, and getUserData returns that result.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.datatypes.UserProfileData;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Reads this user's profile (no fields set) or changes the fields set through the Builder:
 * &lt;query xmlns="kik:iq:user-profile"&gt;&lt;email&gt;..&lt;/email&gt;&lt;first&gt;..&lt;/first&gt;...&lt;/query&gt;. The answer
 * holds the whole profile as it now stands. 201: the email belongs to another account.
 */
public class UserProfileRequest extends OutgoingXmppIq {

    private String email;
    private String emailPasskey;
    private String usernamePasskey;
    private String first;
    private String last;
    /**
     * Boxed, so that null means the setting is left out of the query, which is distinct from
     * false.
     */
    private Boolean notifyNewPeople;
    private UserProfileData userData;

    public UserProfileRequest(IOutgoingStanzaListener listener) {
        super(listener, "get");
    }

    private UserProfileRequest(Builder b) {
        // A built request always has a null listener; the Builder offers no way to give one.
        super(null, "set");
        email = b.email;
        emailPasskey = b.emailPasskey;
        usernamePasskey = b.usernamePasskey;
        first = b.first;
        last = b.last;
        // The builder's values are copied here once, so later setter calls on the same Builder do
        // not change a request already built.
        notifyNewPeople = b.notifyNewPeople;
    }

    public static class Builder {
        private String email;
        private String emailPasskey;
        private String usernamePasskey;
        private String first;
        private String last;
        private Boolean notifyNewPeople;

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setEmailPasskey(String emailPasskey) {
            this.emailPasskey = emailPasskey;
            return this;
        }

        public Builder setUsernamePasskey(String usernamePasskey) {
            this.usernamePasskey = usernamePasskey;
            return this;
        }

        public Builder setFirst(String first) {
            this.first = first;
            return this;
        }

        public Builder setLast(String last) {
            this.last = last;
            return this;
        }

        /**
         * It takes a primitive, so once it is set on a builder the value cannot go back to null
         * (left out).
         */
        public Builder setNotifyNewPeople(boolean notifyNewPeople) {
            this.notifyNewPeople = notifyNewPeople;
            return this;
        }

        public UserProfileRequest build() {
            return new UserProfileRequest(this);
        }
    }

    /**
     * The profile of the answer; null until it came.
     */
    public UserProfileData getUserData() {
        return userData;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:user-profile");
        if (email != null) {
            s.textElement("email", email);
        }
        if (emailPasskey != null) {
            s.textElement("passkey-e", emailPasskey);
        }
        if (usernamePasskey != null) {
            // The username passkey is written under the plain passkey element, while the email one
            // goes under passkey-e.
            s.textElement("passkey", usernamePasskey);
        }
        if (first != null) {
            s.textElement("first", first);
        }
        if (last != null) {
            s.textElement("last", last);
        }
        if (notifyNewPeople != null) {
            // Written as the text true or false through Boolean.toString.
            s.textElement("notify-new-people", notifyNewPeople.toString());
        }
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        // Parsing is left entirely to ProfileXml.read; each parsed answer replaces userData.
        userData = ProfileXml.read(parser);
    }
}
