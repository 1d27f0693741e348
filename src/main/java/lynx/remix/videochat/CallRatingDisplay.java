package lynx.remix.videochat;

/**
 * Shows the call rating to the user (e.g. as a dialog) and reports back to the listener.
 */
public interface CallRatingDisplay {

    void showRating(CallRatingListener listener);
}
