package com.fenterex.cards.web;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DataUriUtils {

    private DataUriUtils() {
    }

    public static boolean isDataUri(String urlStr) {
        // The match is exact and case-sensitive. For example, a URI with "charset=UTF-8" or a
        // base64 payload returns false.
        return null != urlStr
                && urlStr.startsWith("data:text/html;charset=utf-8,");
    }

    /**
     * Given a valid, utf-8, url encoded, data uri, will extract, and
     * decode the html.
     */
    public static String convertUrlEncodedDataUriToHtml(String urlStr)
            throws UnsupportedEncodingException {
        // If the prefix is absent, the whole string is decoded. Example:
        // "data:text/html;charset=utf-8,%3Cb%3Ehi+x" gives "<b>hi x". A malformed % escape throws
        // IllegalArgumentException.
        return URLDecoder.decode(stripDataUriPrefix(urlStr), "UTF-8");
    }

    /**
     * strips prefix 'data:text/html;charset=utf-8, if string matches otherwise returns original
     */
    protected static String stripDataUriPrefix(String urlStr) {
        if (null != urlStr
                && urlStr.startsWith("data:text/html;charset=utf-8,")) {
            return urlStr
                    .substring("data:text/html;charset=utf-8,".length());
        }
        // Non-matching input, including null, is returned unchanged.
        return urlStr;
    }
}
