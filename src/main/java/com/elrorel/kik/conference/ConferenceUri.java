/*
 * Parses and formats conference addresses of the form host:port/id, and passes them through
 * Intents and Bundles as a string under one extra key. A uri parsed by fromString keeps its exact
 * input as toString; one built from parts joins them in the same form. addToIntent or addToBundle
 * followed by fromIntent or fromBundle therefore parses the stored string again.
 */
package com.elrorel.kik.conference;

import android.content.Intent;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConferenceUri {
    
    private final static String EXTRA_KEY = "CONFERENCE_URI"; 
    /**
     * Host is everything before the first colon, the port is the digits that follow, and the id is
     * the rest after the slash. Example: "host:8080/abc" gives fqdn "host", port 8080 and id
     * "abc".
     */
    private final static Pattern STRING_PATTERN = Pattern.compile("^([^:]+):(\\d+)/(.+)$");

    public final String fqdn;
    public final int port;
    public final String id;
    /**
     * Text returned by toString and stored in extras.
     */
    private final String raw;


    public ConferenceUri(String fqdn, int port, String id) {
        this(null, fqdn, port, id);
    }


    private ConferenceUri(String raw, String fqdn, int port, String id) {
        this.fqdn = fqdn;
        this.port = port;
        this.id = id;
        this.raw = (raw == null) ? joinToString(fqdn, port, id) : raw;
    }


    public String portAsString() {
        return Integer.toString(port);
    }


	@Override
	public String toString() {
		return raw;
	}

	
	/**
	 * Returns null when the pattern doesn't match, or when the digits overflow int and parseInt
	 * throws, as with "host:99999999999/abc".
	 */
	public static ConferenceUri fromString(String string) {
		Matcher matcher = STRING_PATTERN.matcher(string);
		if (matcher.find()) {
			try {
				return new ConferenceUri(string, matcher.group(1), Integer.parseInt(matcher.group(2)),
						matcher.group(3));
			} catch (Exception e) {
				return null;
			}
		} else {
			return null;
		}
	}
    
    
    private static String joinToString(String fqdn, int port, String id) {
        return fqdn + ":" + port + "/" + id;
    }


    public void addToIntent(Intent intent) {
        intent.putExtra(EXTRA_KEY, toString());
    }


    public void addToBundle(Bundle bundle) {
        bundle.putString(EXTRA_KEY, toString());
    }


    /**
     * Null for a null intent, a missing extra or an unparsable value.
     */
    public static ConferenceUri fromIntent(Intent intent) {
        final String raw = (intent != null) && intent.hasExtra(EXTRA_KEY) ?
                intent.getStringExtra(EXTRA_KEY) :
                null;
        return (raw != null) ? fromString(raw) : null;
    }


    public static ConferenceUri fromBundle(Bundle bundle) {
        // The null default makes a missing key give null instead of a string.
        final String raw = (bundle == null) ? null : bundle.getString(EXTRA_KEY, null);
        return (raw != null) ? fromString(raw) : null;
    }
}
