/*
 * Builds a link moderation query that lists each url as its own element, then fills a url-keyed
 * result map from the link elements in the reply. Only parseResponse fills the map, so getResults
 * stays empty until a reply has been parsed.
 */
package kik.core.content;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.LinkResult;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.outgoing.OutgoingXmppIq;

/**
 * Asks the server whether links are safe to open:
 * &lt;iq type="get"&gt;&lt;query xmlns="kik:iq:link-moderation"&gt;&lt;url&gt;...&lt;/url&gt;...&lt;/query&gt;&lt;/iq&gt;.
 * The answer holds one &lt;link url="..." warn="true|false" expires="epoch millis" title="..." body="..." source="..."/&gt;
 * a link (title, body and source only on warnings).
 */
public class LinkModerationRequest extends OutgoingXmppIq {

    private final List<String> urls;
    /**
     * Keyed by the url the server echoes back; if a url appears twice in the reply, the last entry
     * wins.
     */
    private final Map<String, LinkResult> results = new HashMap<String, LinkResult>();

    public LinkModerationRequest(List<String> urls) {
        super(null, "get");
        this.urls = urls;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * The results by url; empty until the answer came.
     */
    public Map<String, LinkResult> getResults() {
        return results;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:link-moderation");
        for (String url : urls) {
            s.textElement("url", url);
        }
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("link")) {
                String url = parser.getAttributeValue("url");
                long expires;
                try {
                    // A missing or non-numeric expires attribute makes parseLong throw
                    // NumberFormatException, so the expiry falls back to 0.
                    expires = Long.parseLong(parser.getAttributeValue("expires"));
                } catch (NumberFormatException e) {
                    expires = 0;
                }
                // A link element without a url attribute is dropped, since there is no key to
                // store it under.
                if (url != null) {
                    // Only the exact string "true" counts as a warning; "True", "1" or a missing
                    // attribute gives an ok result.
                    if ("true".equals(parser.getAttributeValue("warn"))) {
                        results.put(url, LinkResult.warn(expires, parser.getAttributeValue("title"),
                                parser.getAttributeValue("body"), parser.getAttributeValue("source")));
                    } else {
                        results.put(url, LinkResult.ok(expires));
                    }
                }
            }
            // Advances past every event, including the link start tag itself, so the loop ends
            // only on the iq end tag.
            parser.next();
        }
    }
}
