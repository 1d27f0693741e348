/*
 * Immutable value describing one gallery entry by an id, two paths, a video flag and a video
 * length; GalleryCursorLoader builds one with id 0, the cached copy's path and the resolved
 * original path.
 */
package lynx.remix.gallery;

public class GalleryItem
{
    public final long id;
    public final String fullImagePath;
    public final String originalImagePath;
    public final boolean isVideo;
    public final int videoLength;

    public GalleryItem(long id, String fullImagePath, String originalImagePath, boolean isVideo, int videoLength) {
        this.id = id;
        this.fullImagePath = fullImagePath;
        this.originalImagePath = originalImagePath;
        this.isVideo = isVideo;
        this.videoLength = videoLength;
    }
}
