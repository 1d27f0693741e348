package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.android.volley.VolleyError;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IImageRequester;

import rx.Emitter;
import rx.Observable;
import rx.functions.Func0;

/**
 * Fetches a contact's picture each time the contact changes. A contact without a picture (or blocked) comes as
 * null and gets the placeholder: the one the caller gives, else the default profile picture.
 */
public class ContactImageRequester implements IImageRequester<Bitmap> {

    private final Observable<KikContact> contactObservable;
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;

    public ContactImageRequester(Observable<KikContact> contactObservable, KikVolleyImageLoader imageLoader, Resources resources) {
        this.contactObservable = contactObservable;
        this.imageLoader = imageLoader;
        this.resources = resources;
    }

    @Override
    public Observable<Bitmap> fetch(int width, int height) {
        return fetch(width, height, null);
    }

    @Override
    public Observable<Bitmap> fetch(final int width, final int height, final Bitmap placeHolder) {
        final Func0<Bitmap> placeholder = () -> placeHolder != null ? placeHolder : getDefaultProfilePicDrawable(resources, width, height);
        return contactObservable.switchMap(contact -> {
            if (contact == null) {
                return Observable.just(placeholder.call());
            }
            KikImageRequest request = ContactImageRequest.getContactImageRequest(contact, KikImageRequest.EMPTY_BITMAP_LISTENER,
                    width, height, KikImageRequest.EMPTY_ERROR_LISTENER, false, false);
            return load(imageLoader, request, width, height, placeholder);
        });
    }

    /** The default profile picture at the given size (its own size when none is given). */
    public static Bitmap getDefaultProfilePicDrawable(Resources resources, int width, int height) {
        return drawableBitmap(resources, lynx.remix.R.drawable.prof_pic_placeholder, width, height);
    }

    /** The drawable drawn into a bitmap of the given size, or of its own size (at least a pixel) when none is given. */
    static Bitmap drawableBitmap(Resources resources, int drawableId, int width, int height) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, null);
        int w = width > 0 ? width : Math.max(1, drawable == null ? 1 : drawable.getIntrinsicWidth());
        int h = height > 0 ? height : Math.max(1, drawable == null ? 1 : drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * Loads the request through the loader: the placeholder first while the picture is not in the memory cache
     * (or when there is no request, or the load fails before anything was shown), then the picture.
     */
    static Observable<Bitmap> load(final KikVolleyImageLoader imageLoader, final KikImageRequest request,
                                   final int width, final int height, final Func0<Bitmap> placeholder) {
        if (request == null) {
            return Observable.just(placeholder.call());
        }
        final boolean[] first = {true};
        return Observable.<Bitmap>create(emitter -> {
            if (imageLoader.getBackground(request, new KikVolleyImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    emitter.onNext(null);
                }

                @Override
                public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                    Bitmap bitmap = response.getBitmap();
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    }
                }
            }, width, height, false).getBitmap() == null) {
                emitter.onNext(null);
            }
        }, Emitter.BackpressureMode.LATEST)
                .map(bitmap -> {
                    if (bitmap == null && first[0]) {
                        bitmap = placeholder.call();
                    }
                    first[0] = false;
                    return bitmap;
                })
                .filter(bitmap -> bitmap != null);
    }
}
