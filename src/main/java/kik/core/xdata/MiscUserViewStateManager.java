package kik.core.xdata;

import com.fenterex.events.PromiseListener;
import com.fenterex.xdata.model.miscuserviewstate.XMiscUserViewState;

/**
 * Keeps the sticker store last-visited time in the "misc_user_view_state" xdata record.
 */
public class MiscUserViewStateManager implements IMiscUserViewStateManager {

    /**
     * Returned when no date is stored or the record has not finished loading.
     */
    private final long initialDate = 0;

    private XMiscUserViewState userViewState;
    private IXDataManager xDataManager;

    public MiscUserViewStateManager(IXDataManager xDataManager) {
        userViewState = null;
        this.xDataManager = xDataManager;
        // Loading is asynchronous, so until it completes userViewState stays null and the getter
        // reports 0.
        loadViewState();
    }

    /**
     * Sets the "last-visited" date of the sticker store
     *
     * @param date the last visited date in milliseconds between local device time
     */
    @Override
    public void setStickerStoreLastVisitedDate(long date) {
        if (userViewState == null) {
            userViewState = new XMiscUserViewState();
        }

        // Writes only when the date differs, so repeated calls with the same value send no update.
        if (date != getStickerStoreLastVisitedDate()) {
            userViewState.setStickerStoreLastVisitedDate(date);
            saveViewState();
        }
    }

    /**
     * Gets the "last-visited" date for the sticker store
     *
     * @return the last visited date in milliseconds between local device time, or 0 if unknown
     */
    @Override
    public long getStickerStoreLastVisitedDate() {
        if (userViewState != null && userViewState.getStickerStoreLastVisitedDate() != null) {
            return userViewState.getStickerStoreLastVisitedDate();
        }

        return initialDate;
    }

    private void saveViewState() {
        xDataManager.updateRecord("misc_user_view_state", null, userViewState);
    }

    private void loadViewState() {
        xDataManager.getRecord("misc_user_view_state", XMiscUserViewState.class)
            .add(new PromiseListener<XMiscUserViewState>() {
                @Override
                public void succeeded(XMiscUserViewState xMiscUserViewState) {
                    loaded(xMiscUserViewState);
                }

                public void loaded(XMiscUserViewState loadedViewState) {
                    // A date set before the load completed is newer than the stored record, so keep it.
                    if (userViewState != null) {
                        return;
                    }
                    // A missing record becomes an empty message, so later setters have an object
                    // to fill.
                    if (loadedViewState != null) {
                        userViewState = loadedViewState;
                    } else {
                        userViewState = new XMiscUserViewState();
                    }
                }
            });
    }
}
