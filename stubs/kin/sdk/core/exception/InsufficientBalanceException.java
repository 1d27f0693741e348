// Stand-in for kin.sdk.core.exception.InsufficientBalanceException of the Kin SDK (kin-sdk-core), which no registry serves.
package kin.sdk.core.exception;

public class InsufficientBalanceException extends Exception {
    public InsufficientBalanceException(String message) {
        super(message);
    }
}
