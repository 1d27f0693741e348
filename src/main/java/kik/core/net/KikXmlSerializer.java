/*
 * Builds one stanza as XML text in memory. Each fluent call (startTag, attribute, text, endTag)
 * writes through an XmlPull serializer into a StringWriter that this object owns, and toString
 * flushes the serializer and returns everything written so far. Tags and attributes carry no
 * namespace.
 */
package kik.core.net;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Writes one stanza as XML text; the connection sends what toString() returns.
 */
public class KikXmlSerializer {

    private final XmlSerializer serializer;
    private final StringWriter out = new StringWriter();

    public KikXmlSerializer() throws IOException {
        try {
            // The factory can throw XmlPullParserException; it is wrapped in IOException so the
            // constructor throws only IOException, like the other methods.
            serializer = XmlPullParserFactory.newInstance().newSerializer();
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        serializer.setOutput(out);
    }

    public KikXmlSerializer startTag(String name) throws IOException {
        serializer.startTag(null, name);
        return this;
    }

    public KikXmlSerializer attribute(String name, String value) throws IOException {
        // A null value is written as an empty attribute instead of being handed to the serializer.
        serializer.attribute(null, name, value == null ? "" : value);
        return this;
    }

    public KikXmlSerializer text(String text) throws IOException {
        // Null text is written as empty text, the same way attribute treats a null value.
        serializer.text(text == null ? "" : text);
        return this;
    }

    public KikXmlSerializer endTag(String name) throws IOException {
        serializer.endTag(null, name);
        return this;
    }

    /**
     * A whole element holding only text.
     */
    public KikXmlSerializer textElement(String name, String text) throws IOException {
        // For example, textElement("body", "hi") writes <body>hi</body>, and a null text writes a
        // body element with empty text.
        return startTag(name).text(text).endTag(name);
    }

    @Override
    public String toString() {
        try {
            // The serializer may hold output back, so without this flush the returned string could
            // miss the latest tags.
            serializer.flush();
        } catch (IOException e) {
            // toString cannot throw a checked exception, so a flush failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
