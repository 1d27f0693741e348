package lynx.remix.util;

/** The scrolling that opens or closes a view (the in-chat video area). */
public class ScrollOpenHelper {

    /** Told how far the user pulls the view open, and when they let go; true when the pull was used. */
    public interface Listener {
        boolean onScrollBy(float delta);

        boolean onScrollReleased();
    }
}
