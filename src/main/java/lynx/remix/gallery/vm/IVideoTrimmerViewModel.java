/*
 * Supplies a video's URL and duration for trimming.
 */
package lynx.remix.gallery.vm;

public interface IVideoTrimmerViewModel {
    String getUrl();

    int getDuration();
}
