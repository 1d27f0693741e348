// Stand-in for kin.sdk.core.exception.PassphraseException of the Kin SDK (kin-sdk-core), which no registry serves.
package kin.sdk.core.exception;

public class PassphraseException extends Exception {
    public PassphraseException(String message) {
        super(message);
    }
}
