/*
 * Sends a group request with action "check-hashtag" and the hashtag as an attribute. The inherited
 * answer reader hands this class each element through parseOther, and a hashtag element's
 * available attribute is kept as the answer.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.profile.GroupManager;

/**
 * Asks whether a hashtag is still free for a new public group; the answer is getFinalContext().
 */
public class CheckHashtagUniquenessRequest extends GroupIq {

    private final String hashtag;
    private GroupManager.HashtagAvailabilityState state;

    public CheckHashtagUniquenessRequest(String hashtag) {
        // There is no listener and no group jid, so GroupIq writes the g element without a jid
        // attribute.
        super(null, null);
        this.hashtag = hashtag;
    }

    @Override
    protected String getAction() {
        return "check-hashtag";
    }

    @Override
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
        s.attribute("hashtag", hashtag);
    }

    @Override
    protected void parseOther(KikXmlParser parser) throws IOException, XmlPullParserException {
        // parseOther sees the g element and every element GroupIq does not read itself. Only a
        // hashtag element sets state, so an answer without one leaves getFinalContext() null.
        if (parser.atStartOf("hashtag")) {
            // Only the exact string "true" means AVAILABLE; a missing attribute or any other value
            // gives UNAVAILABLE.
            state = "true".equals(parser.getAttributeValue("available"))
                    ? GroupManager.HashtagAvailabilityState.AVAILABLE : GroupManager.HashtagAvailabilityState.UNAVAILABLE;
        }
    }

    /**
     * The hashtag's GroupManager.HashtagAvailabilityState.
     */
    public Object getFinalContext() {
        return state;
    }
}
