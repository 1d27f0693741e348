package lynx.remix.util;

/** Told when a view that it watches changes size (e.g. when the keyboard opens). */
public interface ViewResizeListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
