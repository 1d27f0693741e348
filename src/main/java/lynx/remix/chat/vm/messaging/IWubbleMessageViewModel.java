package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;

import rx.Observable;

/**
 * View model for messages shown through a loaded url. messageId() and conversationId() are plain
 * values. The cover image, size and loading state are observables that change while the page
 * loads.
 */
public interface IWubbleMessageViewModel extends IMessageViewModel {

    /**
     * The Url to show on the Wubble Message Layout
     * @return
     */
    Observable<String> url();

    /**
     * The cover image of the wubble
     * @return
     */
    Observable<Bitmap> coverImage();

    /**
     * Indicates whether or not the cover image should be shown
     * @return
     */
    Observable<Boolean> showCoverImage();

    /**
     * the width to display the cover image, if any
     */
    Observable<Integer> width();

    /**
     * the height to display the cover image, if any
     */
    Observable<Integer> height();

    /**
     * The wubble message ID
     * @return
     */
    String messageId();

    /**
     * The wubble conversation ID
     * @return
     */
    String conversationId();

    /**
     * Invoke after WebView has finished loading the page and ready to be shown
     */
    void pageLoaded();

    /**
     * Watches for changes to the loading progress of the url
     * @return A value indicating how far along the page is loading
     * 
     */
    Observable<Float> loadingProgress();

    /**
     * Indicates whether or not a loading state should be shown
     * @return
     */
    Observable<Boolean> showLoadingState();
}
