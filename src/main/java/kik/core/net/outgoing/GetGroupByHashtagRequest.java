package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.net.KikXmlSerializer;

/**
 * Looks up a public group by its hashtag, as someone outside it sees it.
 */
public class GetGroupByHashtagRequest extends GroupIq {

    private final String hashtag;

    public GetGroupByHashtagRequest(String hashtag) {
        super(null, null);
        this.hashtag = hashtag;
    }

    @Override
    protected String getAction() {
        return "get";
    }

    @Override
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
        s.attribute("hashtag", hashtag);
    }

    /**
     * The group as shown to a non-member; null when none has that hashtag.
     */
    public KikDisplayOnlyGroup getGroup() {
        return getAnswerDisplayGroup();
    }
}
