/*
 * Computes SHA-1 of strings or bytes and returns either the raw 20-byte hash or its hex form. One
 * MessageDigest is created lazily, guarded by a private lock, and reset for each call. If neither
 * the default providers nor the "SC" provider supply SHA-1, the field stays null and each call
 * hashes with SpongyCastle's SHA1Digest instead.
 */
package com.fenterex.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import kik.core.interfaces.ISHA1Provider;
import kik.core.util.StringUtils;

import lynx.remix.util.LogUtils;

import org.spongycastle.crypto.digests.SHA1Digest;

public class AndroidSha1Provider implements ISHA1Provider {
    private final Object lock = new Object();
    /**
     * Shared across calls and guarded by lock, because a MessageDigest holds mutable state between
     * update and digest.
     */
    private MessageDigest digest;

    @Override
    public String getSHA1Digest(String input) {
        return StringUtils.byteArrayToHexString(getSha1Bytes(input));
    }

    @Override
    public String getSHA1Digest(byte[] input) {
        return StringUtils.byteArrayToHexString(getSha1Bytes(input));
    }

    @Override
    public byte[] getSha1Bytes(String input) {
        // Converts the string with the platform default charset before hashing.
        return getSha1Bytes(input.getBytes());
    }

    @Override
    public byte[] getSha1Bytes(byte[] input) {
        if (null == input) {
            return null;
        }

        synchronized (lock) {
            if (digest == null) {
                // setup() locks the same monitor again. That is allowed because Java monitors are
                // reentrant.
                setup();
            }

            byte[] hash;

            if (digest != null) {
                // Clears any state left in the digest before hashing the new input.
                digest.reset();
                return digest.digest(input);
            }
            // No MessageDigest available: fall back to SpongyCastle's digest
            final SHA1Digest digest = new SHA1Digest();
            // A SHA-1 hash is always 20 bytes, the size doFinal writes.
            hash = new byte[20];
            digest.update(input, 0, input.length);
            digest.doFinal(hash, 0);

            return hash;
        }
    }

    @Override
    public void setup() {
        synchronized (lock) {
            try {
                digest = MessageDigest.getInstance("SHA-1");
            } catch (NoSuchAlgorithmException e) {
                // If this fallback also fails, digest stays null, so each later hash call retries
                // setup() and then uses the SHA1Digest path.
                setupFallback();
            }
        }
    }

    @Override
    public void teardown() {

    }

    private void setupFallback() {
        try {
            digest = MessageDigest.getInstance("SHA-1", "SC");
        } catch (NoSuchAlgorithmException e) {
            CrashReportingTools.reportNoSuchAlgorithmException(e);
        } catch (NoSuchProviderException e) {
            LogUtils.logException(e);
        }
    }

}
