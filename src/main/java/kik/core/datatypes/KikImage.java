/*
 * Wraps raw image bytes and returns them, unchanged, as the sendable payload.
 */
package kik.core.datatypes;

public class KikImage extends KikSendable {

    protected byte[] _bytes;

    public KikImage(byte[] imageBytes) {
        _bytes = imageBytes;
    }

    @Override
    public byte[] getSendable() {
        return _bytes;
    }

    public Object getDisplayable() {
        return null;
    }
}
