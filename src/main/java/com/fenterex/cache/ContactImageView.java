package com.fenterex.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IProfile;

import lynx.remix.util.AndroidImageUtils;
import lynx.remix.widget.KikNetworkedImageView;

/**
 * Round picture of a contact or group. A contact shows its profile picture; a group its own
 * picture, or else the composite of its members' pictures, with the empty group outline for its
 * member count while that loads.
 */
public class ContactImageView extends KikNetworkedImageView
{
    private KikContact contact;
    /** The empty-group picture set as this view's default, and the default it replaced. */
    private Bitmap groupDefault;
    private Bitmap defaultBeforeGroup;

    public ContactImageView(Context context) {
        super(context);
    }

    public ContactImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setContact(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel) {
        setContact(contact, imageLoader, false, false, false, profile, mixpanel, null);
    }

    /**
     * @param synchronous the disk cache is checked at once, so a cached picture shows without
     *                    a placeholder first (lists that must not flicker)
     * @param large the full size picture instead of the thumbnail
     * @param skipDiskCache the picture is not kept in the disk cache
     */
    public void setContact(KikContact contact, KikVolleyImageLoader imageLoader, boolean synchronous, boolean large, boolean skipDiskCache, IProfile profile, Mixpanel mixpanel, IAbManager abManager) {
        this.contact = contact;
        KikImageRequest request = null;
        boolean groupComposite = false;
        if (contact != null && !contact.isBlocked()) {
            request = ContactImageRequest.getContactImageRequest(contact, KikImageRequest.EMPTY_BITMAP_LISTENER, 0, 0, KikImageRequest.EMPTY_ERROR_LISTENER, large, skipDiskCache);
            if (request == null && contact instanceof KikGroup && !((KikGroup) contact).isPublic()) {
                final KikGroup group = (KikGroup) contact;
                showGroupDefault(GroupDefaultImages.getBitmapFor(group.getMemberCount()));
                groupComposite = true;
                request = GroupImageRequest.makeGroupImageRequest(group, KikImageRequest.EMPTY_BITMAP_LISTENER, 0, 0, KikImageRequest.DEFAULT_CONFIG, KikImageRequest.EMPTY_ERROR_LISTENER, profile, large, imageLoader, mixpanel);
            }
        }
        if (!groupComposite) {
            restoreDefault();
        }
        setImageRequest(request, imageLoader, 0, 0, synchronous);
    }

    private void showGroupDefault(Bitmap bitmap) {
        if (groupDefault == null || _defaultImage != groupDefault) {
            defaultBeforeGroup = _defaultImage;
        }
        groupDefault = bitmap;
        setNullBitmap(bitmap);
    }

    /**
     * A recycled view that showed a group goes back to the default it had, unless its default was
     * set again since (e.g. the placeholder the list sets for each row).
     */
    private void restoreDefault() {
        if (groupDefault != null && _defaultImage == groupDefault) {
            setNullBitmap(defaultBeforeGroup);
        }
        groupDefault = null;
    }

    public KikContact getContact() {
        return contact;
    }

    public boolean isGroup() {
        return contact instanceof KikGroup;
    }

    /**
     * Verified contacts are the bots (the ones shown with the verified star).
     */
    public boolean isVerified() {
        return contact != null && contact.isBot();
    }

    /**
     * The empty group pictures (outlines of the member circles), one per member count, made once.
     */
    public static final class GroupDefaultImages
    {
        private static final SparseArray<Bitmap> BITMAPS = new SparseArray<>();

        private GroupDefaultImages() {
        }

        public static synchronized Bitmap getBitmapFor(int memberCount) {
            final int count = Math.max(0, Math.min(memberCount, AndroidImageUtils.MAX_CONTACTS));
            Bitmap bitmap = BITMAPS.get(count);
            if (bitmap == null) {
                bitmap = AndroidImageUtils.emptyGroupPic(count);
                BITMAPS.put(count, bitmap);
            }
            return bitmap;
        }
    }
}
