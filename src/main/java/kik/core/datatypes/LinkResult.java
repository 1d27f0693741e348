/*
 * Holds the serializable outcome of a link check. The private constructor forces use of the two
 * factories, so warn is true exactly for results built by warn(). Results from ok carry only an
 * expiry time, with null title, body and source.
 */
package kik.core.datatypes;

import java.io.Serializable;

public class LinkResult implements Serializable {
    private boolean warn;
    private long expiryTimestamp;
    private String title;
    private String body;
    private String source;

    public static LinkResult ok(long expiryTimestamp) {
        return new LinkResult(false, expiryTimestamp, null, null, null);
    }

    public static LinkResult warn(long expiryTimestamp, String title, String body, String source) {
        return new LinkResult(true, expiryTimestamp, title, body, source);
    }

    private LinkResult(boolean warn, long expiryTimestamp, String title, String body, String source) {
        this.warn = warn;
        this.expiryTimestamp = expiryTimestamp;
        this.title = title;
        this.body = body;
        this.source = source;
    }

    public boolean getWarn() {
        return this.warn;
    }

    public long getExpiryTimestamp() {
        return this.expiryTimestamp;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBody() {
        return this.body;
    }

    public String getSource() {
        return this.source;
    }
}
