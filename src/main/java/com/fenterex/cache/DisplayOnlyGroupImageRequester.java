package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.interfaces.IImageRequester;

import rx.Observable;
import rx.functions.Func0;

/**
 * Fetches the picture of a public group seen only from outside (search results, previews) each time the group
 * changes; a group without a picture shows the hashtag image, the small one when both sides fit its size.
 */
public class DisplayOnlyGroupImageRequester implements IImageRequester<Bitmap> {

    private final Observable<KikDisplayOnlyGroup> groupObservable;
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;

    public DisplayOnlyGroupImageRequester(Observable<KikDisplayOnlyGroup> groupObservable, KikVolleyImageLoader imageLoader, Resources resources) {
        this.groupObservable = groupObservable;
        this.imageLoader = imageLoader;
        this.resources = resources;
    }

    @Override
    public Observable<Bitmap> fetch(int width, int height) {
        return fetch(width, height, null);
    }

    @Override
    public Observable<Bitmap> fetch(final int width, final int height, final Bitmap placeHolder) {
        final Func0<Bitmap> hashtag = () -> hashtagBitmap(width, height);
        return groupObservable.switchMap(group -> group == null
                ? Observable.just(hashtag.call())
                : ContactImageRequester.load(imageLoader, PublicGroupAdapterImageRequest.getPublicGroupImageRequest(group),
                        width, height, hashtag));
    }

    private Bitmap hashtagBitmap(int width, int height) {
        int smallSize = resources.getDimensionPixelSize(lynx.remix.R.dimen.hashtag_image_size_small);
        boolean small = width <= smallSize && height <= smallSize;
        return ContactImageRequester.drawableBitmap(resources,
                small ? lynx.remix.R.drawable.img_hashtag_small : lynx.remix.R.drawable.img_hashtag_large, width, height);
    }
}
