package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.model.Group;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;

import rx.Observable;

/**
 * Fetches a group's picture each time the group changes, as the picture of the profile's group for its jid
 * ({@link KikGroupImageRequester}: its own photo, else one made of its members' pictures, else the default).
 */
public class GroupImageRequester implements IImageRequester<Bitmap> {

    private final Observable<Group> groupObservable;
    private final KikVolleyImageLoader imageLoader;
    private final Resources resources;
    private final IProfile profile;

    public GroupImageRequester(Observable<Group> groupObservable, KikVolleyImageLoader imageLoader, Resources resources, IProfile profile) {
        this.groupObservable = groupObservable;
        this.imageLoader = imageLoader;
        this.resources = resources;
        this.profile = profile;
    }

    @Override
    public Observable<Bitmap> fetch(int width, int height) {
        return fetch(width, height, null);
    }

    @Override
    public Observable<Bitmap> fetch(int width, int height, Bitmap placeHolder) {
        Observable<KikGroup> groups = groupObservable.map(this::asKikGroup);
        return new KikGroupImageRequester(groups, imageLoader, resources, profile, null).fetch(width, height, placeHolder);
    }

    private KikGroup asKikGroup(Group group) {
        if (group == null) {
            return null;
        }
        KikContact contact = profile.getContact(group.getJid().toString(), false);
        return contact instanceof KikGroup ? (KikGroup) contact : null;
    }
}
