/*
 * Presents a sticker message in the chat list. It shows the PNG preview stored with the message,
 * then replaces it with a high-resolution sticker fetched through the injected content image
 * loader when the message carries that URL. attach must run before previewImage is subscribed,
 * because _imageLoader is filled only by component.inject. Tapping records a store-opened event,
 * and the platform URI is a sticker page URL whose fragment names the message's sticker pack.
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.fenterex.cache.HundredYearImageRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.web.UrlTools;
import com.fenterex.components.CoreComponent;
import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.util.BindingHelpers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.ImageAccessor;

import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.BitmapUtils;

import rx.Observable;
import rx.Subscriber;

public class StickerMessageViewModel extends ContentMessageViewModel implements IStickerMessageViewModel {
    /**
     * Set only during attach, so it is null before then.
     */
    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader _imageLoader;

    public StickerMessageViewModel(Message message, String correspondentId, Observable<ConversationInfoHolder> conversationInfoObservable, Observable<Message> previousMessageObservable, Observable<Message> nextMessageObservable, Observable<IMessageViewModel> previousViewModel, Observable<Boolean> isReplyableObservable) {
        super(message, correspondentId, conversationInfoObservable, previousMessageObservable, nextMessageObservable, previousViewModel, Observable.just(false), isReplyableObservable);
    }

    @Override
    protected boolean shouldAllowSave() {
        // Stickers never offer a save action.
        return false;
    }

    public static boolean hasSupportFor(ContentMessage contentMessage) {
        // Only messages carrying a png-preview image are accepted, because previewImage always
        // decodes that image first.
        return contentMessage.getImage("png-preview") != null;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.Sticker;
    }

    @Override
    public Observable<Bitmap> previewImage() {
        final ContentMessage contentItem = contentItem();
        final KikImage kikImage = contentItem.getImage("png-preview");
        final String highResStickerUrl = contentItem.getExtra("high_res_sticker_url");
        // The low resolution preview is emitted first, followed by the high resolution sticker once loaded
        return Observable.create((Observable.OnSubscribe<Bitmap>) (Subscriber<? super Bitmap> subscriber) -> {
                    // With no high-resolution URL nothing more is emitted and the stream never
                    // completes, so subscribers keep only the preview.
                    if (highResStickerUrl == null) {
                        return;
                    }
                    // Decoding is capped at 1024 by 1024 pixels, and the same limits are passed to
                    // getBackground below.
                    HundredYearImageRequest request = new HundredYearImageRequest<String>(highResStickerUrl, highResStickerUrl, KikImageRequest.EMPTY_BITMAP_LISTENER, 1024, 1024, KikImageRequest.DEFAULT_CONFIG, KikImageRequest.EMPTY_ERROR_LISTENER) {};
                    _imageLoader.getBackground(request, new KikVolleyImageLoader.ImageListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // A failed load emits a null bitmap instead of an error, so the stream
                            // stays open and subscribers must accept null.
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onResponse(KikVolleyImageLoader.ImageContainer container, boolean immediate) {
                            // An immediate callback without a bitmap is skipped. Any later
                            // callback is passed on, even if its bitmap is null.
                            if (container.getBitmap() != null || !immediate) {
                                subscriber.onNext(container.getBitmap());
                            }
                        }
                    }, 1024, 1024, false);

                })
                .startWith(Observable.just(ImageAccessor.inst().getBytesFromImage(kikImage))
                        .map(bytes -> BitmapUtils.safeDecodeByteArray(bytes)));
    }

    @Override
    protected List<ContentUri> getPlatformUris() {
        final ContentMessage contentItem = contentItem();
        String kikStickersUri = "https://stickers.example/";
        String fragmentId = contentItem.getExtra("sticker_pack_id");
        // Any fragment on the base URL is stripped before the escaped pack id is appended, so the
        // result carries at most one fragment. With no pack id the bare base URL is used.
        kikStickersUri = UrlTools.removeFragment(kikStickersUri);
        if (fragmentId != null) {
            kikStickersUri += "#" + UrlTools.escape(fragmentId);
        }
        if (kikStickersUri == null) {
            return super.getPlatformUris();
        }
        // The same string serves as both arguments of the single ContentUri returned.
        return Arrays.asList(new ContentUri(kikStickersUri, kikStickersUri));
    }

    @Override
    public void tapped() {
        super.tapped();
        // Runs after the base tap handling and tags the event as coming from a sticker.
        _mixpanel.track("Sticker Store Opened")
                .put("Source", "From Sticker")
                .forwardToAugmentum()
                .send();
    }

    @Override
    public Observable<String> subtext() {
        // No subtext line is shown under stickers.
        return Observable.just(null);
    }

    @Override
    public Observable<Boolean> hideBorder() {
        // The border is hidden except while the message is blocked and the chat is not retained.
        return BindingHelpers.invert(isBlockedAndNotRetained());
    }
}
