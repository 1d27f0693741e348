/*
 * Computes SHA-1 digests of strings or byte arrays, as text or raw bytes, between setup and
 * teardown.
 */
package kik.core.interfaces;

public interface ISHA1Provider {

    void setup();
    void teardown();
    String getSHA1Digest(String input);
    String getSHA1Digest(byte[] toDigest);
    byte[] getSha1Bytes(String input);
    byte[] getSha1Bytes(byte[] input);
}
