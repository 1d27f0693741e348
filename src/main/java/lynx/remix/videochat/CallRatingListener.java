package lynx.remix.videochat;

/**
 * Told what the user does with the call rating that was offered.
 */
public interface CallRatingListener {

    void onShow();

    void onRated(int rating);

    void onCancel();
}
