package lynx.remix.util;

/** A list row that handles its own tap. */
public interface CustomClickListItem {
    void onClick();

    /** Runs the row's tap, as the list's click listener does. */
    default void clickEvent() {
        onClick();
    }
}
