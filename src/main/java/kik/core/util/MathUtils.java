package kik.core.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MathUtils {

    /**
     * A stable hash of salt and value as a number in [0.0, 1.0): the top 53 bits of
     * SHA-256(salt + ":" + value) divided by 2^53. The same inputs give the same number on every
     * device and every run, and the values spread evenly over the interval.
     */
    public static double verusHash(String salt, String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((salt + ":" + value).getBytes(Charset.forName("UTF-8")));
            long bits = 0;
            for (int i = 0; i < 8; i++) {
                bits = (bits << 8) | (hash[i] & 0xffL);
            }
            return (bits >>> 11) / (double) (1L << 53);
        }
        catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
