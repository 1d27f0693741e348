package com.fenterex.cache;

import android.graphics.Bitmap;

import kik.core.interfaces.IImageRequester;

import rx.Observable;

/**
 * Fetches the picture at a url each time the url changes; without a url (or with one that has no host) the
 * caller's placeholder comes instead.
 */
public class UrlImageRequester implements IImageRequester<Bitmap> {

    private final Observable<String> urlObservable;
    private final KikVolleyImageLoader imageLoader;

    public UrlImageRequester(Observable<String> urlObservable, KikVolleyImageLoader imageLoader) {
        this.urlObservable = urlObservable;
        this.imageLoader = imageLoader;
    }

    @Override
    public Observable<Bitmap> fetch(int width, int height) {
        return fetch(width, height, null);
    }

    @Override
    public Observable<Bitmap> fetch(final int width, final int height, final Bitmap placeHolder) {
        return urlObservable.switchMap(url -> ContactImageRequester.load(imageLoader,
                SimpleUrlRequest.getSimpleUrlRequest(url, width, height), width, height, () -> placeHolder));
    }
}
