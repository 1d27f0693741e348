/*
 * Part of the chat server stand-in (see ChatServer): one XML element of the stanza stream, with its attributes,
 * child elements and text, and its XML form.
 */
package chatserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Element {

    public final String name;
    public final Map<String, String> attrs = new LinkedHashMap<>();
    public final List<Element> children = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();

    public Element(String name) {
        this.name = name;
    }

    public String attr(String key) {
        return attrs.get(key);
    }

    public Element attr(String key, Object value) {
        if (value != null) {
            attrs.put(key, String.valueOf(value));
        }
        return this;
    }

    public String text() {
        return text.toString();
    }

    public Element text(String s) {
        if (s != null) {
            text.append(s);
        }
        return this;
    }

    public Element add(Element child) {
        children.add(child);
        return this;
    }

    /** Adds a child holding only text; returns this element. */
    public Element addText(String childName, Object value) {
        if (value != null) {
            children.add(new Element(childName).text(String.valueOf(value)));
        }
        return this;
    }

    public Element child(String childName) {
        for (Element c : children) {
            if (c.name.equals(childName)) {
                return c;
            }
        }
        return null;
    }

    public List<Element> all(String childName) {
        List<Element> out = new ArrayList<>();
        for (Element c : children) {
            if (c.name.equals(childName)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The text of the first child of that name; null without one. */
    public String childText(String childName) {
        Element c = child(childName);
        return c == null ? null : c.text();
    }

    public Element copy() {
        Element e = new Element(name);
        e.attrs.putAll(attrs);
        e.text.append(text);
        for (Element c : children) {
            e.children.add(c.copy());
        }
        return e;
    }

    public String toXml() {
        StringBuilder sb = new StringBuilder();
        write(sb);
        return sb.toString();
    }

    private void write(StringBuilder sb) {
        sb.append('<').append(name);
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
        }
        if (children.isEmpty() && text.length() == 0) {
            sb.append("/>");
            return;
        }
        sb.append('>').append(escape(text.toString()));
        for (Element c : children) {
            c.write(sb);
        }
        sb.append("</").append(name).append('>');
    }

    public static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
