package lynx.remix.chat.vm;

/**
 * Result of a request for a picture.
 */
public class PictureResponse {
    /**
     * All fields are final and set only in the constructor, so a response never changes; errorCode
     * is kept whatever success is.
     */
    private final boolean success;
    private final int errorCode;
    private final boolean gallery;

    /**
     * Constructs new PictureResponse
     * 
     * @param success true if success; false otherwise
     * @param errorCode error code of the request
     * @param gallery whether the picture comes from the gallery
     */
    public PictureResponse(boolean success, int errorCode, boolean gallery) {
        this.success = success;
        this.errorCode = errorCode;
        this.gallery = gallery;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isGallery() {
        return gallery;
    }
}
