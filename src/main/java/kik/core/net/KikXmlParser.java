package kik.core.net;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.Reader;

/**
 * A pull parser over the stanza stream, with the checks the stanza classes make: where the parser stands
 * (atStartOf/atEndOf) and what it must find there (requireTagStart/requireAttribute).
 */
public class KikXmlParser {

    private final XmlPullParser parser;

    public KikXmlParser(Reader input) throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(false);
        parser = factory.newPullParser();
        parser.setInput(input);
    }

    public int next() throws IOException, XmlPullParserException {
        return parser.next();
    }

    /**
     * Moves to the next start tag or end tag, passing over text.
     */
    public int nextTag() throws IOException, XmlPullParserException {
        int type = parser.next();
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next();
        }
        return type;
    }

    public boolean atStartOf(String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && name.equals(parser.getName());
    }

    public boolean atEndOf(String name) throws XmlPullParserException {
        return (parser.getEventType() == XmlPullParser.END_TAG && name.equals(parser.getName()))
                || parser.getEventType() == XmlPullParser.END_DOCUMENT;
    }

    public boolean atStartTag() throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    public boolean atEndOfDocument() throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_DOCUMENT;
    }

    /**
     * The text of the element the parser stands at; the parser then stands at its end tag.
     */
    public String nextText() throws IOException, XmlPullParserException {
        return parser.nextText();
    }

    public String getName() {
        return parser.getName();
    }

    public int getDepth() {
        return parser.getDepth();
    }

    public int getEventType() throws XmlPullParserException {
        return parser.getEventType();
    }

    public String getAttributeValue(String name) {
        return parser.getAttributeValue(null, name);
    }

    public void requireTagStart(String name) throws XmlPullParserException {
        if (!atStartOf(name)) {
            throw new XmlPullParserException("expected start of <" + name + "> but found " + parser.getPositionDescription());
        }
    }

    public void requireAttribute(String name, String value) throws XmlPullParserException {
        if (!value.equals(getAttributeValue(name))) {
            throw new XmlPullParserException("expected " + name + "=\"" + value + "\" at " + parser.getPositionDescription());
        }
    }

    /**
     * From a start tag, moves to its matching end tag, passing over everything inside.
     */
    public void skipToEndOfElement(int depth) throws IOException, XmlPullParserException {
        while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth)
                && parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            parser.next();
        }
    }
}
