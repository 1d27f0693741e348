// Stand-in for kin.sdk.core.exception.CreateAccountException of the Kin SDK (kin-sdk-core), which no registry serves.
package kin.sdk.core.exception;

public class CreateAccountException extends Exception {
    public CreateAccountException(String message) {
        super(message);
    }
}
