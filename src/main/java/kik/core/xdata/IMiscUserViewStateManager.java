package kik.core.xdata;

/**
 * Small pieces of the user's view state kept in xdata (so they follow the user to other devices).
 */
public interface IMiscUserViewStateManager {

    /**
     * @param date when the user last visited the sticker store, in device-time milliseconds
     */
    void setStickerStoreLastVisitedDate(long date);

    /**
     * @return when the user last visited the sticker store, in device-time milliseconds, or 0 if unknown
     */
    long getStickerStoreLastVisitedDate();
}
