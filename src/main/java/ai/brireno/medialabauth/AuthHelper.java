/*
 * Builds client-side auth values: a salted MD5 hash of the configured device id, a random
 * challenge id, an HMAC-SHA1 of that challenge keyed by the hash, and a proof-of-work string made
 * by appending random characters until a SHA-1 hash has the wanted zero count. The device-id hash
 * and the challenge are cached in fields, so repeated computeHmac calls reuse both until
 * clearCache drops them. getDeviceId separately derives a SHA-1 hash of the Android ID and stores
 * it through Config.
 */
package ai.brireno.medialabauth;

import android.content.Context;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class AuthHelper {

    /**
     * Challenge created once by getRandomId and reused until clearCache sets it back to null.
     */
    private String randomId;
    private String hmacHex;
    private String deviceIdHash;

    /**
     * Device id that deviceIdHash was computed from; getDeviceIdHash compares against it to decide
     * when to rehash.
     */
    private String lastDeviceId = null;

    /**
     * Plain, non-cryptographic generator used only for proof-of-work characters; the challenge
     * uses SecureRandom instead.
     */
    private Random random;

    private static final String alphabet = "1234567890abcdefghijklmnopqrstwxyz";
    private static final int alphabetLength = alphabet.length();

    AuthHelper() {
        random = new Random();
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte, or an empty string when MD5 is
     * unavailable.
     */
    String md5Hex(final String s) {
        try {
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes(), 0, s.length());
            byte[] messageDigest = digest.digest();

            Formatter formatter = new Formatter();
            for (int i = 0; i < 16; i++) {
                // %02x prints a negative byte as its unsigned value, so each byte gives exactly
                // two characters.
                formatter.format("%02x", messageDigest[i]);
            }
            String result = formatter.toString();
            formatter.close();

            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    String getDeviceIdHash() {
        String deviceId = Config.getDeviceId();
        // Rehashes when the id changes, when it is null, or after clearCache; a null id is
        // concatenated as the text "null".
        if(deviceId == null || !deviceId.equals(lastDeviceId) || deviceIdHash == null) {
            lastDeviceId = deviceId;
            deviceIdHash = md5Hex("<SALT_PREFIX>" + lastDeviceId + "<SALT_SUFFIX>");
        }
        return deviceIdHash;
    }

    String getRandomId() {
        if(randomId == null) {
            // 130 random bits written in base 32 give at most 26 characters, upper-cased with
            // Locale.US so the device locale cannot change the letters.
            String challenge = new BigInteger(130, new SecureRandom())
                    .toString(32)
                    .replace("/", "w")
                    .toUpperCase(Locale.US);
            randomId = challenge;
        }
        return randomId;
    }

    String computeHmac() {
        try {
            // The key is the bytes of the 32-character hex hash, not the raw 16-byte digest.
            SecretKeySpec keySpec = new SecretKeySpec(getDeviceIdHash().getBytes(), "HMacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(keySpec);
            // Gives a 20-byte SHA-1 MAC, formatted below as 40 hex characters.
            byte[] result = mac.doFinal(getRandomId().getBytes("UTF-8"));

            Formatter formatter = new Formatter();
            for (int i = 0; i < 20; i++) {
                formatter.format("%02x", result[i]);
            }
            hmacHex = formatter.toString();
            formatter.close();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Logger.d("WSecure", "exception: " + e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.d("WSecure", "exception: " + e);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            Logger.d("WSecure", "exception: " + e);
        }

        // If a caught exception occurs, the previous hmacHex is returned, which is null before the
        // first success or after clearCache.
        return hmacHex;
    }

    /**
     * Returns 40 lowercase hex characters of the UTF-8 SHA-1 digest, or null for null text or a
     * failed lookup.
     */
    String sha1Hex(String text) {

        if (text != null) {
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("SHA-1");

                md.reset();
                byte[] sha1hash = md.digest(text.getBytes("UTF-8"));
                return toHex(sha1hash);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * lastDeviceId is kept, but the null deviceIdHash still forces getDeviceIdHash to recompute.
     */
    void clearCache() {
        deviceIdHash = null;
        hmacHex = null;
        randomId = null;
    }

    private String toHex(byte[] sha1hash) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < sha1hash.length; i++) {
            // For byte 0xA3 the sign-extended int shifted right and masked gives 0xa, written as
            // 'a'; the second pass takes the low nibble 3, giving "a3".
            int d = (sha1hash[i] >>> 4) & 0xf;
            // half of a byte
            for (int j = 0; j < 2; j++) {
                if (0 <= d && d <= 9)
                    hexString.append((char) (d + '0'));
                else
                    hexString.append((char) (d - 10 + 'a'));
                d = sha1hash[i] & 0xf;
            }
        }
        return hexString.toString();
    }

    // Appends random characters until the SHA-1 hex of the buffer holds exactly target zeros
    String solveProofOfWork(String prefix, int target) {
        boolean foundSolution = false;

        StringBuffer buffer = new StringBuffer(prefix);
        while (!foundSolution) {
            char c = randomChar();
            buffer.append(c);
            int z = countZeros(sha1Hex(buffer.toString()));
            if (z == target) {
                foundSolution = true;
            }
        }
        return buffer.toString();
    }

    String getDeviceId(Context context) {
        // A hash already stored in Config is returned without reading the Android ID again.
        String deviceId = Config.getAndroidIdHash();

        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // A null Android ID stays null here, and nothing is stored in that case.
            deviceId = sha1Hex(deviceId);
            if (deviceId != null) {
                Config.setAndroidIdHash(deviceId);
            }
        }

        return deviceId;
    }

    private char randomChar() {
        // nextInt yields an index from 0 to alphabetLength - 1, so any alphabet character can be
        // picked.
        return alphabet.charAt(random.nextInt(alphabetLength));
    }

    private int countZeros(String s) {
        int zeros = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '0') {
                zeros++;
            }
        }
        return zeros;
    }

}
