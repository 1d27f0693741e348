package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.model.User;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikUser;
import kik.core.interfaces.IImageRequester;

import rx.Observable;
import rx.functions.Func0;

/**
 * Fetches a user's picture each time the user changes, as the contact's picture; a user without a picture (or
 * blocked) comes as null and gets the placeholder (the caller's, else the default profile picture).
 */
public class UserImageRequester implements IImageRequester<Bitmap> {

    private final Observable<User> userObservable;
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;

    public UserImageRequester(Observable<User> userObservable, KikVolleyImageLoader imageLoader, Resources resources) {
        this.userObservable = userObservable;
        this.imageLoader = imageLoader;
        this.resources = resources;
    }

    @Override
    public Observable<Bitmap> fetch(int width, int height) {
        return fetch(width, height, null);
    }

    @Override
    public Observable<Bitmap> fetch(final int width, final int height, final Bitmap placeHolder) {
        final Func0<Bitmap> placeholder = () -> placeHolder != null ? placeHolder
                : ContactImageRequester.getDefaultProfilePicDrawable(resources, width, height);
        return userObservable.switchMap(user -> user == null
                ? Observable.just(placeholder.call())
                : ContactImageRequester.load(imageLoader, ContactImageRequest.getContactImageRequest(asContact(user),
                        KikImageRequest.EMPTY_BITMAP_LISTENER, width, height, KikImageRequest.EMPTY_ERROR_LISTENER, false, false),
                        width, height, placeholder));
    }

    /** The user as the contact whose picture it is (a user that is a contact already is taken as it is). */
    static KikContact asContact(User user) {
        if (user instanceof KikContact) {
            return (KikContact) user;
        }
        KikContact contact = new KikUser(Jid.fromBareJid(user.getBareJid()), user.getDisplayName(), user.getUsername(),
                user.inRoster());
        contact.setPhotoUrl(user.getPhotoUrl());
        contact.setphotoTimeStamp(Long.toString(user.getPhotoTimestamp()));
        return contact;
    }
}
