package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.util.AndroidImageUtils;

/**
 * The "flower" picture of a group seen only from outside (opened by its invite code) that has no picture of its
 * own: its members' pictures in circles, drawn on the device (an offline request). It is not kept in the disk
 * cache: a later request draws it again with the members' pictures that have arrived.
 */
public class DisplayOnlyGroupFlowerImageRequester extends KikOfflineImageRequest<DisplayOnlyGroup> {

    private static final String URL_PREFIX = "kik-display-only-group-composite://";

    private final KikVolleyImageLoader contactImageLoader;
    private final boolean large;
    private final int width;
    private final int height;
    private final String membersKey;

    /** Null when there is no group. */
    public static DisplayOnlyGroupFlowerImageRequester makeGroupImageRequest(DisplayOnlyGroup group, Response.Listener<Bitmap> listener,
                                                                             int width, int height, Bitmap.Config decodeConfig,
                                                                             Response.ErrorListener errorListener, boolean large,
                                                                             KikVolleyImageLoader contactImageLoader) {
        if (group == null) {
            return null;
        }
        return new DisplayOnlyGroupFlowerImageRequester(group, listener, width, height, decodeConfig, errorListener, large, contactImageLoader);
    }

    private DisplayOnlyGroupFlowerImageRequester(DisplayOnlyGroup group, Response.Listener<Bitmap> listener, int width, int height,
                                                 Bitmap.Config decodeConfig, Response.ErrorListener errorListener, boolean large,
                                                 KikVolleyImageLoader contactImageLoader) {
        super(group, URL_PREFIX + group.getJid() + (large ? "/large" : "/small"), listener, width, height, decodeConfig, errorListener);
        this.contactImageLoader = contactImageLoader;
        this.large = large;
        this.width = width;
        this.height = height;
        this.membersKey = membersKey(group);
    }

    private static String membersKey(DisplayOnlyGroup group) {
        StringBuilder key = new StringBuilder();
        if (group.getGroupMembers() != null) {
            for (DisplayOnlyUser member : group.getGroupMembers()) {
                key.append('|').append(member.getPhotoUrl());
            }
        }
        return key.toString();
    }

    @Override
    protected Response<Bitmap> handleOfflineResponse(NetworkResponse response) {
        List<DisplayOnlyUser> members = getBacking().getGroupMembers() == null
                ? new ArrayList<>() : new ArrayList<>(getBacking().getGroupMembers());
        Bitmap bitmap = AndroidImageUtils.getDisplayOnlyGroupCompositeBitmap(members, large ? 2 : 1, contactImageLoader, this,
                width, height).toBlocking().first();
        return Response.success(bitmap, null);
    }

    /** Keyed by the members' pictures too, so that a member's new picture draws the flower again. */
    @Override
    public String getL1CacheTag(int width, int height) {
        return super.getL1CacheTag(width, height) + "#M" + membersKey.hashCode();
    }
}
