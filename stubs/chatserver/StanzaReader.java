/*
 * Part of the chat server stand-in (see ChatServer): reads the client's XML stream one stanza at a time. The
 * stream is an opening <k ...> tag, then whole elements (the stanzas), then </k>. Handles attributes, text,
 * the five predefined entities and numeric character references, comments and the XML declaration.
 */
package chatserver;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

public final class StanzaReader {

    private final Reader in;
    private int peeked = -2;

    public StanzaReader(Reader in) {
        this.in = in;
    }

    /** Reads the stream's opening tag (its children stay unread). */
    public Element readStreamOpen() throws IOException {
        Element e = readStartTag();
        if (e == null) {
            throw new IOException("stream closed before it opened");
        }
        if (e.attrs.containsKey("/")) {
            throw new IOException("empty stream");
        }
        return e;
    }

    /** The next whole stanza; null when the stream's closing tag or the end of input comes. */
    public Element readStanza() throws IOException {
        skipText();
        if (peek() == -1) {
            return null;
        }
        Element e = readStartTag();
        return e == null ? null : readRest(e);
    }

    private Element readRest(Element e) throws IOException {
        if (e.attrs.remove("/") != null) {
            return e;
        }
        while (true) {
            int c = read();
            if (c == -1) {
                throw new EOFException("unclosed <" + e.name + ">");
            }
            if (c == '<') {
                int n = peek();
                if (n == '/') {
                    read();
                    String name = readName();
                    skipSpace();
                    expect('>');
                    if (!name.equals(e.name)) {
                        throw new IOException("</" + name + "> closes <" + e.name + ">");
                    }
                    return e;
                }
                if (n == '!' || n == '?') {
                    skipMarkup();
                    continue;
                }
                Element child = readTagAfterLt();
                e.add(readRest(child));
            } else if (c == '&') {
                e.text(readEntity());
            } else {
                e.text(String.valueOf((char) c));
            }
        }
    }

    /** Reads a start tag; null at a closing tag (the end of the stream). */
    private Element readStartTag() throws IOException {
        while (true) {
            skipText();
            int c = read();
            if (c == -1) {
                return null;
            }
            if (c != '<') {
                continue;
            }
            int n = peek();
            if (n == '/') {
                return null;
            }
            if (n == '!' || n == '?') {
                skipMarkup();
                continue;
            }
            return readTagAfterLt();
        }
    }

    private Element readTagAfterLt() throws IOException {
        Element e = new Element(readName());
        while (true) {
            skipSpace();
            int c = read();
            if (c == '>') {
                return e;
            }
            if (c == '/') {
                expect('>');
                e.attrs.put("/", "");
                return e;
            }
            if (c == -1) {
                throw new EOFException();
            }
            String key = ((char) c) + readName();
            skipSpace();
            expect('=');
            skipSpace();
            int q = read();
            if (q != '"' && q != '\'') {
                throw new IOException("unquoted attribute " + key);
            }
            StringBuilder v = new StringBuilder();
            while (true) {
                int ch = read();
                if (ch == -1) {
                    throw new EOFException();
                }
                if (ch == q) {
                    break;
                }
                if (ch == '&') {
                    v.append(readEntity());
                } else {
                    v.append((char) ch);
                }
            }
            e.attrs.put(key, v.toString());
        }
    }

    private String readEntity() throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = read()) != ';') {
            if (c == -1) {
                throw new EOFException();
            }
            sb.append((char) c);
        }
        String ent = sb.toString();
        switch (ent) {
            case "amp": return "&";
            case "lt": return "<";
            case "gt": return ">";
            case "quot": return "\"";
            case "apos": return "'";
            default:
                if (ent.startsWith("#x")) {
                    return new String(Character.toChars(Integer.parseInt(ent.substring(2), 16)));
                }
                if (ent.startsWith("#")) {
                    return new String(Character.toChars(Integer.parseInt(ent.substring(1))));
                }
                throw new IOException("unknown entity &" + ent + ";");
        }
    }

    private void skipMarkup() throws IOException {
        // <!-- ... --> or <? ... ?> : skip to the closing '>'
        int c;
        while ((c = read()) != '>') {
            if (c == -1) {
                throw new EOFException();
            }
        }
    }

    private String readName() throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = peek();
            if (c == -1 || Character.isWhitespace(c) || c == '>' || c == '/' || c == '=') {
                return sb.toString();
            }
            sb.append((char) read());
        }
    }

    private void skipSpace() throws IOException {
        while (peek() != -1 && Character.isWhitespace(peek())) {
            read();
        }
    }

    private void skipText() throws IOException {
        while (peek() != -1 && peek() != '<') {
            read();
        }
    }

    private void expect(char ch) throws IOException {
        int c = read();
        if (c != ch) {
            throw new IOException("expected '" + ch + "' but read " + (c == -1 ? "end of input" : "'" + (char) c + "'"));
        }
    }

    private int peek() throws IOException {
        if (peeked == -2) {
            peeked = in.read();
        }
        return peeked;
    }

    private int read() throws IOException {
        int c = peek();
        peeked = -2;
        return c;
    }
}
