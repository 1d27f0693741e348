/*
 * Turns a stream of groups into a stream of bitmaps at a requested size. For each group it emits
 * it either returns a local placeholder at once (null group, or public group with no photo URL) or
 * builds an image request and loads it through the shared loader's background path. The request is
 * a contact-style photo request when the group has a photo URL, and a composed group image request
 * otherwise. A null from the loader means "no bitmap yet"; only the first null in each load is
 * replaced by the placeholder, and later nulls are filtered out.
 */
package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;

import lynx.remix.util.StringUtils;

import rx.Emitter;
import rx.Observable;
import rx.functions.Func1;

/**
 * Abstracted fetcher of group images based on profile, cache, and group state. 
 *
 */
public class KikGroupImageRequester implements IImageRequester<Bitmap> {
    
    private final Observable<KikGroup> groupObservable;
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;
    private final IProfile profile;
    private final Mixpanel mixpanel;
    
    public KikGroupImageRequester(Observable<KikGroup> groupObservable, KikVolleyImageLoader imageLoader, Resources resources, IProfile profile, Mixpanel mixpanel) {
        this.groupObservable = groupObservable;
        this.imageLoader = imageLoader;
        this.resources = resources;
        this.profile = profile;
        this.mixpanel = mixpanel;
    }

    @Override
    public Observable<Bitmap> fetch(final int width, final int height) {
        return fetch(width, height, null);
    }

    @Override
    public Observable<Bitmap> fetch(final int width, final int height, final Bitmap _defaultBitmap) {
        // switchMap drops the load started for an earlier group emission once a new group
        // arrives.
        return groupObservable.switchMap(group -> {
            // A null group gets the member-count-0 default from getGroupBitmap, with no load.
            if (group == null) {
                return Observable.just(getGroupBitmap(group, width, height));
            }
            final KikImageRequest request;
            if (!StringUtils.isNullOrEmpty(group.photoUrl())) {
                request = ContactImageRequest.getContactImageRequest(group, KikImageRequest.EMPTY_BITMAP_LISTENER, width, height, KikImageRequest.EMPTY_ERROR_LISTENER, false, false);
            } else {
                // A public group without a photo shows the hashtag image, so nothing is queued.
                if (group.isPublic()) {
                    return Observable.just(getGroupBitmap(group, width, height));
                }
                // The last size flag is true when either side is larger than the medium contact
                // dimension (see exceedsMediumSize).
                request = GroupImageRequest.makeGroupImageRequest(group, KikImageRequest.EMPTY_BITMAP_LISTENER,
                        width, height, KikImageRequest.DEFAULT_CONFIG, KikImageRequest.EMPTY_ERROR_LISTENER, this.profile, this.exceedsMediumSize(width, height), imageLoader, this.mixpanel);
            }
            // On a memory-cache hit, getBackground calls the listener synchronously with the
            // bitmap, and the returned container holds it too. On a miss, the immediate callback
            // has a null bitmap, which onResponse ignores. The returned container's null bitmap
            // then emits null, so the placeholder shows while the load runs.
            return Observable.<Bitmap>create(emitter -> {
                if (imageLoader.getBackground(request, new KikVolleyImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed load emits null; after the first emission the map passes it
                        // through unchanged and the filter drops it, so the bitmap already shown
                        // stays.
                        emitter.onNext(null);
                    }

                    @Override
                    public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                        final Bitmap b = response.getBitmap();
                        // Null bitmaps are skipped here because the loader always makes an
                        // immediate callback, often with no bitmap yet.
                        if (b != null) {
                            emitter.onNext(b);
                        }
                    }
                }, width, height, false).getBitmap() == null) {
                    emitter.onNext(null);
                }
            }, Emitter.BackpressureMode.LATEST)
            .map(new Func1<Bitmap, Bitmap>() {

                // A new Func1 is built for every group emission, so the flag starts true for each
                // load. Example: the sequence null then bitmap yields placeholder then bitmap. The
                // sequence bitmap then null (error) yields the bitmap only.
                boolean first = true;
                @Override
                public Bitmap call(Bitmap bitmap) {
                    return resolve(bitmap);
                }

                public Bitmap resolve(Bitmap b) {
                    if (b == null && first) {
                        b = getGroupBitmap(group, width, height);
                    }
                    first = false;
                    return b;
                } })
            .filter(bitmap -> bitmap != null);
        });
    }

    /**
     * Picks a local bitmap with no network access: a member-count-0 default for a null group, a
     * hashtag image for public groups, or a member-count default for the rest.
     */
    private Bitmap getGroupBitmap(@Nullable KikGroup group, int width, int height) {
        if (group == null) {
            return ContactImageView.GroupDefaultImages.getBitmapFor(0);
        }
        if (group.isPublic()) {
            boolean small = false;
            int smallSize = resources.getDimensionPixelSize(lynx.remix.R.dimen.hashtag_image_size_small);
            // Small only when both sides fit. With a small dimension of 40px, 40x30 picks the
            // small image and 41x30 the large one.
            if (width <= smallSize && height <= smallSize) {
                small = true;
            }
            return small ? ((BitmapDrawable) resources.getDrawable(lynx.remix.R.drawable.img_hashtag_small)).getBitmap() :
                ((BitmapDrawable) resources.getDrawable(lynx.remix.R.drawable.img_hashtag_large)).getBitmap();
        }
        return ContactImageView.GroupDefaultImages.getBitmapFor(group.getMemberCount());
    }

    /**
     * True when either side is over the medium dimension. With 100px, 120x80 is true and 100x100
     * is false.
     */
    private boolean exceedsMediumSize(int width, int height) {
        int mediumSize = resources.getDimensionPixelSize(lynx.remix.R.dimen.contact_image_size_medium);
        return width > mediumSize || height > mediumSize;
    }

}
