package kik.core.themes.repository.exception;

/**
 * Thrown when an object (Theme, ThemeCollection, etc.) could not be found.
 */
public abstract class NotFoundException extends Exception {
    private final int resultCode;

    NotFoundException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    NotFoundException(Throwable cause) {
        super(cause);
        // -1 marks a failure that has a cause but no server result code.
        resultCode = -1;
    }

    public int getResultCode() {
        return resultCode;
    }

}
