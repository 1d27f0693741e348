/*
 * Collects profile fields from an iq answer into a new UserProfileData; the login request calls it
 * after reading the node. It scans forward from wherever the parser stands up to the iq's end tag,
 * so it consumes the rest of the reply.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.datatypes.UserProfileData;
import kik.core.net.KikXmlParser;

/**
 * Reads the profile fields of an answer (&lt;username&gt;, &lt;email&gt;, &lt;first&gt;, &lt;last&gt;, &lt;email-confirmed&gt;,
 * &lt;notify-new-people&gt;, &lt;pic&gt;) up to the end of the iq.
 */
final class ProfileXml {

    private ProfileXml() {
    }

    static UserProfileData read(KikXmlParser parser) throws IOException, XmlPullParserException {
        UserProfileData data = new UserProfileData();
        while (!parser.atEndOf("iq")) {
            // Only start tags are inspected; text, end tags and unknown elements pass through to
            // parser.next().
            if (parser.atStartTag()) {
                switch (parser.getName()) {
                    case "username":
                        data.username = parser.nextText();
                        break;
                    case "email":
                        data.email = parser.nextText();
                        break;
                    case "first":
                        data.firstName = parser.nextText();
                        break;
                    case "last":
                        data.lastName = parser.nextText();
                        break;
                    case "email-confirmed":
                        // Boolean.parseBoolean yields true only for "true" in any letter case, so
                        // "yes" or empty text reads as false.
                        data.emailConfirmed = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "notify-new-people":
                        data.notifyNewPeople = Boolean.parseBoolean(parser.nextText());
                        break;
                    case "pic":
                        data.photoUrl = parser.nextText();
                        break;
                    default:
                        break;
                }
            }
            parser.next();
        }
        return data;
    }
}
