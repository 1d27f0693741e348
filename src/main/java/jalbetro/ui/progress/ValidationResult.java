package jalbetro.ui.progress;

/**
 * The outcome of a validation: whether it passed, and the message to show when it did not.
 */
public class ValidationResult {

    public final boolean valid;
    public final String message;

    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
