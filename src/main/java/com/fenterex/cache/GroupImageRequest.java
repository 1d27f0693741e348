package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IProfile;

import lynx.remix.util.AndroidImageUtils;

/**
 * The picture of a private group without a picture of its own: the circles of its members'
 * pictures, drawn on the device (an offline request). Members whose picture is not loaded yet are
 * drawn as placeholders; such a composite is not kept in the disk cache, so a later request draws
 * it again with the pictures that have arrived.
 */
public class GroupImageRequest extends KikOfflineImageRequest<KikGroup>
{
    private static final String URL_PREFIX = "kik-group-composite://";

    private final IProfile profile;
    private final KikVolleyImageLoader contactImageLoader;
    private final boolean large;
    private final String membersKey;

    public static GroupImageRequest makeGroupImageRequest(KikGroup group, Response.Listener<Bitmap> listener, int width, int height, Bitmap.Config decodeConfig, Response.ErrorListener errorListener, IProfile profile, boolean large, KikVolleyImageLoader contactImageLoader, Mixpanel mixpanel) {
        if (group == null || profile == null) {
            return null;
        }
        return new GroupImageRequest(group, listener, width, height, decodeConfig, errorListener, profile, large, contactImageLoader);
    }

    private GroupImageRequest(KikGroup group, Response.Listener<Bitmap> listener, int width, int height, Bitmap.Config decodeConfig, Response.ErrorListener errorListener, IProfile profile, boolean large, KikVolleyImageLoader contactImageLoader) {
        super(group, URL_PREFIX + group.getJid() + (large ? "/large" : "/small"), listener, width, height, decodeConfig, errorListener);
        this.profile = profile;
        this.contactImageLoader = contactImageLoader;
        this.large = large;
        this.membersKey = membersKey(group, profile);
    }

    private static String membersKey(KikGroup group, IProfile profile) {
        final StringBuilder builder = new StringBuilder();
        for (String member : group.getMembers()) {
            final KikContact contact = profile.getContact(member, false);
            builder.append('|').append(member);
            if (contact != null) {
                builder.append(contact.photoUrl()).append(contact.photoTimeStamp());
            }
        }
        return builder.toString();
    }

    private ArrayList<KikContact> members() {
        final ArrayList<KikContact> members = new ArrayList<>();
        for (String member : getBacking().getMembers()) {
            if (members.size() >= AndroidImageUtils.MAX_CONTACTS) {
                break;
            }
            final KikContact contact = profile.getContact(member, false);
            if (contact != null) {
                members.add(contact);
            }
        }
        return members;
    }

    @Override
    protected Response<Bitmap> handleOfflineResponse(NetworkResponse response) {
        final AndroidImageUtils.CompositeResponseHolder holder = AndroidImageUtils.circleCompositeFrom(members(), large ? 2 : 1, contactImageLoader);
        return Response.success(holder.bitmap, holder.allFetched ? com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response) : null);
    }

    /**
     * Keyed by the members and their pictures, so a member joining, leaving or changing picture
     * draws the composite again.
     */
    @Override
    public String getL1CacheTag(int width, int height) {
        return super.getL1CacheTag(width, height) + "#M" + membersKey.hashCode();
    }
}
