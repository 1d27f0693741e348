package kik.core.themes.repository.exception;

/**
 * Thrown when a ThemeCollection could not be found.
 */
public class CollectionNotFoundException extends NotFoundException {
    private final String collectionId;

    // Constructor to be used when receiving a Xiphias response with failure result code
    public CollectionNotFoundException(String collectionId, int resultCode, String message) {
        // Carries the server's numeric result code.
        super(resultCode, message);
        this.collectionId = collectionId;
    }

    // Constructor to be used in case of an exception in processing Xiphias response or observable
    public CollectionNotFoundException(String collectionId, Throwable cause) {
        // The result code is -1 here because there is no server response code, only the cause.
        super(cause);
        this.collectionId = collectionId;
    }

    /**
     * Get the unique ID of the Collection which could not be found
     *
     * @return the unique ID of the Collection which could not be found
     */
    public String getId() {
        return collectionId;
    }
}
