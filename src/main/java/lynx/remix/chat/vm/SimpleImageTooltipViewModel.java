/*
 * Supplies a tooltip's image, text, text size, colour and width to the view as observables. The
 * image comes from one of three sources fixed at construction. A drawable resource id is turned
 * into a bitmap in attach, once the injected Resources are available. A bitmap can be passed in
 * directly. A URL is fetched through the injected image loader when image is subscribed. Once a
 * bitmap is known it is kept, so later calls to image emit it without loading again. The Builder
 * supports only the resource-id form.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.components.CoreComponent;
import com.fenterex.util.AndroidImmediateScheduler;

import javax.inject.Inject;
import javax.inject.Named;

import lynx.remix.util.StringUtils;
import lynx.remix.widget.StickerWidget;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

public class SimpleImageTooltipViewModel extends AbstractViewModel implements
        ISimpleImageTooltipViewModel {

    /**
     * Injected in attach through component.inject. URL loads use it, so they depend on attach
     * having run first.
     */
    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader _imageLoader;

    /**
     * Used only in attach, to turn resourceId into a bitmap.
     */
    @Inject
    protected Resources _resources;

    private final String text;
    private final String imageUrl;
    private final int textSize;
    private final Integer textColor;
    private final int width;
    /**
     * Set by the bitmap constructor, by attach from a bitmap drawable, or by a URL load that
     * returns a bitmap. Once it is non-null, image returns it without loading.
     */
    private Bitmap bitmap = null;
    /**
     * Zero means no resource. Only the resource-id constructor sets it; the other constructors
     * leave the default 0.
     */
    @DrawableRes private int resourceId;

    /**
     * sp and widthDp are stored as given, with no unit conversion; color is boxed into textColor.
     */
    public SimpleImageTooltipViewModel(
            @DrawableRes int resourceId,
            String text,
            int sp,
            int color,
            int widthDp
    ) {
        imageUrl = null;
        this.resourceId = resourceId;
        this.text = text;
        textSize = sp;
        textColor = color;
        width = widthDp;
    }

    public SimpleImageTooltipViewModel(
            String imageUrl,
            String text,
            int sp,
            int color,
            int widthDp
    ) {
        this.imageUrl = imageUrl;
        this.text = text;
        textSize = sp;
        textColor = color;
        width = widthDp;
    }

    public SimpleImageTooltipViewModel(
            Bitmap bitmap,
            String text,
            int sp,
            int color,
            int widthDp
    ) {
        imageUrl = null;
        this.bitmap = bitmap;
        this.text = text;
        textSize = sp;
        textColor = color;
        width = widthDp;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);

        // Injection must come first because _resources is used here. An id of 0 is skipped. A
        // drawable that is not a BitmapDrawable leaves bitmap null, and because imageUrl is null
        // in this form, image then emits null.
        if(resourceId != 0)
        {
            Drawable draw = _resources.getDrawable(resourceId);
            if(draw != null && draw instanceof BitmapDrawable)
            {
                bitmap = ((BitmapDrawable) draw).getBitmap();
            }
        }
    }

    @Override
    public Observable<Bitmap> image() {
        // The checks run in this order: a known bitmap wins, then a missing or empty URL yields a
        // single null, and only otherwise does a network load start.
        if (bitmap != null) {
            return Observable.just(bitmap);
        }

        if (StringUtils.isNullOrEmpty(imageUrl)) {
            return Observable.just(null);
        }

        // Each subscription starts its own load on the main thread. The emitter is never
        // completed, so values keep arriving until the subscriber unsubscribes, and BUFFER holds
        // emissions that have not been requested yet.
        return Observable.create(
                new Action1<Emitter<Bitmap>>() {
                    @Override
                    public void call(Emitter<Bitmap> emitter) {
                        loadImage(emitter);
                    }

                    public void loadImage(Emitter<Bitmap> emitter) {
                        try {
                            // The request is sized to the sticker length in both dimensions, the
                            // same limits passed to get below.
                            final SimpleUrlRequest simpleUrlRequest = SimpleUrlRequest
                                    .getSimpleUrlRequest(imageUrl,
                                                         StickerWidget.STICKER_LENGTH,
                                                         StickerWidget.STICKER_LENGTH);
                            _imageLoader.get(simpleUrlRequest,
                                    new KikVolleyImageLoader.ImageListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {
                                            // A failed load emits null instead of an error, so the
                                            // stream stays open and the cached bitmap is left
                                            // unchanged.
                                            emitter.onNext(null);
                                        }

                                        @Override
                                        public void onResponse(KikVolleyImageLoader.ImageContainer response,
                                                boolean isImmediate) {
                                            // An immediate response without a bitmap is skipped;
                                            // the loaded image arrives in a later call.
                                            if (response.getBitmap() != null || !isImmediate) {
                                                bitmap = response.getBitmap();
                                                emitter.onNext(response.getBitmap());
                                            }
                                        }
                                    }, StickerWidget.STICKER_LENGTH, StickerWidget.STICKER_LENGTH, false);
                            // Unsubscribing cancels the pending request.
                            emitter.setCancellation(() -> simpleUrlRequest.cancel());
                        } catch (OutOfMemoryError e) {
                            // An OutOfMemoryError raised while setting up the load is delivered to
                            // the subscriber as an error.
                            emitter.onError(e);
                        }
                    }
                },
                Emitter.BackpressureMode.BUFFER)
                .subscribeOn(AndroidImmediateScheduler.mainThread());
    }

    /**
     * Text, colour and width are fixed values, so each of these getters emits its one stored
     * value.
     */
    @Override
    public Observable<String> text() {
        return Observable.just(text);
    }

    @Override
    public int textSize() {
        return textSize;
    }

    @Override
    public Observable<Integer> textColor() {
        return Observable.just(textColor);
    }

    @Override
    public Observable<Integer> width() {
        return Observable.just(width);
    }

    /**
     * Collects the settings for the resource-id form. Unset fields keep Java defaults, so without
     * setResourceId the id is 0, and the image observable then emits null.
     */
    public static class Builder
    {
        @DrawableRes private int resourceId;
        private String text;
        private int textSizeSp;
        private int textColor;
        private int textWidthDp;

        public Builder setResourceId(@DrawableRes int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setText(String s) {
            this.text = s;
            return this;
        }

        public Builder setTextSizeSp(int sp) {
            this.textSizeSp = sp;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setTextWidthDp(int dp) {
            this.textWidthDp = dp;
            return this;
        }

        public SimpleImageTooltipViewModel build() {
            return new SimpleImageTooltipViewModel(this.resourceId,
                                                   this.text,
                                                   this.textSizeSp,
                                                   this.textColor,
                                                   this.textWidthDp);
        }
    }
}
