/*
 * Maps a stream of the user's profile data to a stream of bitmaps. switchMap starts a new load for
 * each profile and drops the load of the one before, so a late picture for an old profile never
 * replaces a newer one.
 */
package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IImageRequester;

import rx.Observable;
import rx.functions.Func0;

/**
 * Fetches the user's own profile picture each time the profile changes; a profile without a picture comes as null
 * and gets the placeholder (the caller's, else the default profile picture).
 */
public class MyPicImageRequester implements IImageRequester<Bitmap> {

    private final Observable<UserProfileData> profileObservable;
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;

    public MyPicImageRequester(Observable<UserProfileData> profileObservable, KikVolleyImageLoader imageLoader, Resources resources) {
        this.profileObservable = profileObservable;
        this.imageLoader = imageLoader;
        this.resources = resources;
    }

    @Override
    public Observable<Bitmap> fetch(int width, int height) {
        return fetch(width, height, null);
    }

    @Override
    public Observable<Bitmap> fetch(final int width, final int height, final Bitmap placeHolder) {
        // The placeholder is built only when it is called, so the default picture is made only if
        // it is needed. It is also passed to the load so the load can use it.
        final Func0<Bitmap> placeholder = () -> placeHolder != null ? placeHolder
                : ContactImageRequester.getDefaultProfilePicDrawable(resources, width, height);
        // Asks for the small picture (large is false) and keeps the disk cache on (skipDiskCache
        // is false), with listeners that do nothing, because the bitmap comes back through the
        // observable.
        return profileObservable.switchMap(profile -> profile == null
                ? Observable.just(placeholder.call())
                : ContactImageRequester.load(imageLoader, MyPicImageRequest.getProfileRequest(profile,
                        KikImageRequest.EMPTY_BITMAP_LISTENER, width, height, KikImageRequest.EMPTY_ERROR_LISTENER, false, false, null),
                        width, height, placeholder));
    }
}
