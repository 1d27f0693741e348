package lynx.remix.widget;

/**
 * A view that sizes itself to the aspect ratio of content set on it later (a camera preview).
 */
public interface AspectRatioView {

    /** The content's size in pixels; the view keeps this ratio when it measures. */
    void setAspectRatioDimensions(int width, int height);

    /** Whether setAspectRatioDimensions has been given a size yet. */
    boolean areDimensionsSet();
}
