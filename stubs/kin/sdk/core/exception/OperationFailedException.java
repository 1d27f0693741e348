// Stand-in for kin.sdk.core.exception.OperationFailedException of the Kin SDK (kin-sdk-core), which no registry serves.
package kin.sdk.core.exception;

public class OperationFailedException extends Exception {
    public OperationFailedException(String message) {
        super(message);
    }
}
