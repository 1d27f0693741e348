package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.cache.BitmapLRUCache;
import com.fenterex.cache.CacheItem;
import com.fenterex.cache.ContactImageView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.sdkutils.interfaces.ITokener;
import com.fenterex.sdkutils.interfaces.Inflater;
import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;
import lynx.remix.R;

/**
 * The strip of picked contacts above a multi-pick contact list: each contact shows its picture
 * (loaded through the contact image loader), and a user still being looked up shows as a stub
 * with the username until it is replaced by the contact or removed.
 */
public class KikContactImageThumbNailList extends ThumbNailListView<KikContact> {

    private KikVolleyImageLoader contactImageLoader;
    private Mixpanel mixpanel;
    private IProfile profile;

    public KikContactImageThumbNailList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KikContactImageThumbNailList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setItemViewResource(R.layout.contact_image_thumb);
    }

    /** With nobody picked the strip holds nothing: a touch on it goes to the rows under it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return ((ViewGroup) getChildAt(0)).getChildCount() > 0 && super.onTouchEvent(ev);
    }

    public void setContactImageLoader(KikVolleyImageLoader contactImageLoader) {
        this.contactImageLoader = contactImageLoader;
    }

    public void setMixpanel(Mixpanel mixpanel) {
        this.mixpanel = mixpanel;
    }

    public void addItemFromCache(KikContact contact, IProfile profile) {
        this.profile = profile;
        addItemFromCache(null, null, null, contact);
    }

    public void replaceStub(String stubId, KikContact contact, IProfile profile) {
        this.profile = profile;
        replaceStub(stubId, null, null, null, contact);
    }

    public void addStub(String stubId, IProfile profile) {
        this.profile = profile;
        addStub(stubId);
    }

    @Override
    protected void bindView(BitmapLRUCache<KikContact> bitmapCache, ITokener<KikContact> tokener, Inflater<CacheItem> inflater, View view, KikContact item) {
        ContactImageView image = (ContactImageView) view.findViewById(R.id.thumb_image_selected);
        image.setVisibility(VISIBLE);
        image.setContact(item, contactImageLoader, profile, mixpanel);
        view.findViewById(R.id.thumb_stub_text).setVisibility(GONE);
        view.setContentDescription(item.getDisplayName());
    }

    @Override
    protected void bindStubView(String stubId, View view) {
        ContactImageView image = (ContactImageView) view.findViewById(R.id.thumb_image_selected);
        image.setContact(null, contactImageLoader, profile, mixpanel);
        TextView text = (TextView) view.findViewById(R.id.thumb_stub_text);
        text.setText(stubId);
        text.setVisibility(VISIBLE);
        view.setContentDescription(stubId);
    }
}
