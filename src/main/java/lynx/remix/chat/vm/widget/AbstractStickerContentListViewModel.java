/*
 * Base for sticker list view models: it turns a sticker tap into a rate-limited send. A tap that
 * passes the limiter adds the sticker to pending recents and then loads its preview bytes through
 * the injected image loader. When the bytes arrive, it builds a content message and passes it to
 * whatever content callback is set. detach clears the limiter and the callback, so later taps and
 * late image replies do nothing.
 */
package lynx.remix.chat.vm.widget;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikImageBytesRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.Sticker;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IContentCallback;
import kik.core.interfaces.IStickerManager;

import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.widget.IStickerSentRateLimiter;

public abstract class AbstractStickerContentListViewModel extends AbstractListViewModel<IStickerContentViewModel> implements IAbstractStickerContentListViewModel {

    @Inject
    IStickerManager stickerManager;

    @Inject
    @Named("ContentImageLoader")
    KikVolleyImageLoader imageLoader;

    /**
     * Receiver of resolved sticker messages; set through setContentCallback, cleared on detach,
     * and checked for null when each image reply arrives.
     */
    protected IContentCallback _contentCallback;

    /**
     * Holds the time of the last send; a null value means the view model is detached and taps are
     * ignored.
     */
    private IStickerSentRateLimiter stickerSentRateLimiter;

    public AbstractStickerContentListViewModel(IStickerSentRateLimiter stickerSentRateLimiter) {
        this.stickerSentRateLimiter = stickerSentRateLimiter;
    }

    /**
     * Injects before super.attach so the sticker manager and image loader are set before any
     * base-class attach logic runs.
     */
    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
    }

    /**
     * Clears the limiter and callback before detaching, which makes onStickerClick return early
     * and makes any in-flight image reply skip the send.
     */
    @Override
    public void detach() {
        this.stickerSentRateLimiter = null;
        _contentCallback = null;
        super.detach();
    }

    /**
     * Sends only when more than 500 ms have passed since the last recorded send; for example, with
     * a last send at 1000, a tap at 1400 is dropped and a tap at 1501 is sent.
     */
    @Override
    public void onStickerClick(Sticker sticker) {
        if (stickerSentRateLimiter == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - stickerSentRateLimiter.getLastSentTime() > 500) {
            sendSticker(sticker);
            // The time is recorded once the load has started, not when the message is delivered,
            // so a slow image load still blocks taps for the next 500 ms.
            stickerSentRateLimiter.setLastSentTime(now);
        }
    }

    private void sendSticker(final Sticker sticker) {
        // Added to pending recents before the bytes are fetched, so this happens even if the image
        // load later fails.
        stickerManager.addToPendingRecents(sticker);
        KikImageBytesRequest request = new KikImageBytesRequest(sticker.getPreviewUrl(), KikImageRequest.EMPTY_ERROR_LISTENER);
        imageLoader.getBytes(request, new KikVolleyImageLoader.BytesListener() {
            @Override
            public void onResponse(byte[] bytes, boolean isImmediate) {
                // An immediate reply with no bytes is ignored so that only the later non-immediate
                // reply triggers the send; a non-immediate reply goes through even if its bytes
                // are null.
                if (_contentCallback != null && (bytes != null || !isImmediate)) {
                    final ContentMessage contentMessage = PlatformHelper.inst().getStickerContentMessage(sticker, bytes, getSource());
                    _contentCallback.onContentResolve(contentMessage);
                    sendStickerSentMetric(sticker);
                }
            }

            // Load errors are swallowed, so a failed preview sends nothing and tells the user
            // nothing.
            @Override
            public void onErrorResponse(VolleyError error) {
                // no-op
            }
        }, 0, 0, false);
    }

    @Override
    public void setContentCallback(IContentCallback contentCallback) {
        this._contentCallback = contentCallback;
    }
}
