package kik.core.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kik.core.net.EncryptionException;

/**
 * The crypto the private xdata records and the passkeys use: AES-CBC with PKCS#5 padding,
 * a 40-bit HMAC-SHA1 tag, and PBKDF2 key derivation.
 */
public class SecurityUtils {

    private static final String AES_MODE = "AES/CBC/PKCS5Padding";
    private static final int DERIVATION_ITERATIONS = 8192;
    private static final int DERIVED_KEY_BITS = 128;
    private static final int MAC_BYTES = 5;

    public static byte[] aesEncryptedData(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    /**
     * @throws EncryptionException when the data does not decrypt under the key (bad key or padding)
     */
    public static byte[] aesDecryptedData(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] aes(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        }
        catch (GeneralSecurityException e) {
            throw new EncryptionException(e);
        }
    }

    /**
     * The first 40 bits (5 bytes) of HMAC-SHA1 over the data.
     */
    public static byte[] hmacSha1_40(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        return Arrays.copyOf(mac.doFinal(data), MAC_BYTES);
    }

    /**
     * A 128-bit key from PBKDF2-HMAC-SHA1 over the password, salted with salt and the purpose's
     * constant, so one password gives different keys for different uses.
     */
    public static byte[] generateDerivedKey(String password, String salt, String constant) {
        try {
            byte[] saltBytes = (String.valueOf(salt) + constant).getBytes(Charset.forName("UTF-8"));
            KeySpec spec = new PBEKeySpec(String.valueOf(password).toCharArray(), saltBytes, DERIVATION_ITERATIONS, DERIVED_KEY_BITS);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        }
        catch (GeneralSecurityException e) {
            throw new EncryptionException(e);
        }
    }
}
