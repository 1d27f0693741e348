package kik.core.datatypes;

/**
 * An image that may be held as bytes or, once stored, only by its token (the id under which the
 * storage keeps its file).
 */
public class AndroidKikImage extends KikImage {

    private String _token;

    public AndroidKikImage(byte[] imageBytes) {
        super(imageBytes);
    }

    public AndroidKikImage(byte[] imageBytes, String token) {
        super(imageBytes);
        _token = token;
    }

    public String getToken() {
        return _token;
    }

    public void setToken(String token) {
        _token = token;
    }
}
