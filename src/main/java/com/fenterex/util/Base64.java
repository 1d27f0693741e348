package com.fenterex.util;

import java.io.IOException;

/**
 * Base64 encoding and decoding of bytes, in the standard alphabet or, with URL_SAFE, in the URL and file
 * name safe one ('-' and '_'); output is padded and never broken into lines. Decoding skips whitespace.
 */
public final class Base64 {
    public static final int NO_OPTIONS = 0;
    public static final int URL_SAFE = 16;

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    public static String encodeBytes(byte[] source, int options) throws IOException {
        if (source == null) {
            throw new IOException("Cannot encode null bytes");
        }
        if ((options & URL_SAFE) != 0) {
            return java.util.Base64.getUrlEncoder().encodeToString(source);
        }
        return encodeBytes(source);
    }

    public static byte[] decode(String s) throws IOException {
        return decode(s, NO_OPTIONS);
    }

    public static byte[] decode(byte[] source) throws IOException {
        if (source == null) {
            throw new IOException("Cannot decode null bytes");
        }
        return decode(new String(source, "US-ASCII"), NO_OPTIONS);
    }

    public static byte[] decode(String s, int options) throws IOException {
        if (s == null) {
            throw new IOException("Cannot decode null string");
        }
        String compact = s.replaceAll("\\s", "");
        try {
            if ((options & URL_SAFE) != 0) {
                return java.util.Base64.getUrlDecoder().decode(compact);
            }
            return java.util.Base64.getDecoder().decode(compact);
        } catch (IllegalArgumentException e) {
            throw new IOException("Invalid Base64 input", e);
        }
    }
}
