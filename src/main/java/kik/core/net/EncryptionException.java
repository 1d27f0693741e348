package kik.core.net;

/**
 * An encryption or decryption step failed (bad key, bad padding, MAC mismatch). Unchecked: callers let it pass up.
 */
public class EncryptionException extends RuntimeException {

    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
