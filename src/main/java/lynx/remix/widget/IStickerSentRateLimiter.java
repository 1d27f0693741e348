package lynx.remix.widget;

/**
 * Holds the time a sticker was last sent, so that sticker taps can be limited to one send per
 * interval across the lists that share it.
 */
public interface IStickerSentRateLimiter {

    /** Milliseconds (System.currentTimeMillis) of the last send; 0 if none yet. */
    long getLastSentTime();

    void setLastSentTime(long lastSentTime);
}
