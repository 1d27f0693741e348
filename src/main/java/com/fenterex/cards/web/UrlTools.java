package com.fenterex.cards.web;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Helpers for the URLs of web content (cards, stickers, links in messages). Null or unparsable input gives
 * null where a part is asked for.
 */
public final class UrlTools {
    private UrlTools() {
    }

    public static String getHost(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getHost();
    }

    /**
     * "host:port", or just the host when the URL names no port.
     */
    public static String getHostAndPort(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) {
            return null;
        }
        return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    /**
     * The URL's scheme in lower case, followed by "://" if withSeparator.
     */
    public static String getScheme(String url, boolean withSeparator) {
        if (url == null) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return null;
        }
        scheme = scheme.toLowerCase(Locale.US);
        return withSeparator ? scheme + "://" : scheme;
    }

    /**
     * The URL without its scheme, query and fragment: "https://a.example/p?q#f" gives "a.example/p".
     */
    public static String getUrlNoSchemeNoParams(String url) {
        if (url == null) {
            return null;
        }
        String stripped = url;
        int schemeEnd = stripped.indexOf("://");
        if (schemeEnd >= 0) {
            stripped = stripped.substring(schemeEnd + 3);
        }
        int end = stripped.length();
        int query = stripped.indexOf('?');
        int fragment = stripped.indexOf('#');
        if (query >= 0) {
            end = Math.min(end, query);
        }
        if (fragment >= 0) {
            end = Math.min(end, fragment);
        }
        return stripped.substring(0, end);
    }

    public static String removeFragment(String url) {
        if (url == null) {
            return null;
        }
        int fragment = url.indexOf('#');
        return fragment >= 0 ? url.substring(0, fragment) : url;
    }

    /**
     * The URL without its fragment, with scheme and host in lower case.
     */
    public static String canonicalizeWithoutFragment(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(removeFragment(url));
        if (uri.getScheme() == null || uri.getHost() == null) {
            return removeFragment(url);
        }
        return uri.buildUpon()
                .scheme(uri.getScheme().toLowerCase(Locale.US))
                .encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US))
                .build().toString();
    }

    /**
     * True when both URLs have the same scheme, host and port.
     */
    public static boolean sameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        if (a.getScheme() == null || a.getHost() == null || b.getScheme() == null || b.getHost() == null) {
            return false;
        }
        return a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost().equalsIgnoreCase(b.getHost())
                && effectivePort(a) == effectivePort(b);
    }

    private static int effectivePort(Uri uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        String scheme = uri.getScheme().toLowerCase(Locale.US);
        return "https".equals(scheme) ? 443 : "http".equals(scheme) ? 80 : -1;
    }

    /**
     * The text escaped for use in a URL (form encoding, with spaces as %20).
     */
    public static String escape(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
