/*
 * Implements AddressBookMatchingMatchesBarView as a RelativeLayout that inflates its own children
 * and binds them with Butter Knife. Each interface method writes straight to one view: image
 * setters hand the contact to a ContactImageView, and image visibility is applied to that image's
 * container. All visibility changes go through applyVisibility. A tap on the bar container goes to
 * the listener stored by setMatchesFoundBarClickListener.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.cache.ContactImageView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

import lynx.remix.R;
import lynx.remix.util.ViewUtils;

public class AddressBookMatchingMatchesBarViewImpl extends RelativeLayout implements AddressBookMatchingMatchesBarView {
    /**
     * Set by the matching _ViewBinding; they stay null in edit mode, where binding is skipped.
     */
    @BindView(R.id.abm_matches_image_1) ContactImageView _matchesImage1;
    @BindView(R.id.abm_matches_image_1_container) View _matchesImage1Container;
    @BindView(R.id.abm_matches_image_2) ContactImageView _matchesImage2;
    @BindView(R.id.abm_matches_image_2_container) View _matchesImage2Container;
    @BindView(R.id.abm_matches_image_3) ContactImageView _matchesImage3;
    @BindView(R.id.abm_matches_image_3_container) View _matchesImage3Container;
    @BindView(R.id.abm_matches_text_matches_found) TextView _matchesFoundText;
    @BindView(R.id.abm_matches_text_no_matches) TextView _matchesNoneFoundText;
    @BindView(R.id.abm_matches_view_all) TextView _matchesViewAllText;

    /**
     * May be null, and onMatchesBarClicked then ignores taps.
     */
    private AddressBookMatchingMatchesBarView.MatchesFoundBarClickListener matchesFoundBarClickListener;

    public AddressBookMatchingMatchesBarViewImpl(Context context) {
        super(context);
        // Every constructor ends in initViews, so the children exist whichever constructor the
        // framework calls.
        initViews(context);
    }

    public AddressBookMatchingMatchesBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddressBookMatchingMatchesBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AddressBookMatchingMatchesBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with this view as parent, so the layout's children are attached directly under
        // it.
        inflate(context, R.layout.abm_matches_bar_inner_view, this);

        // Layout editor previews get the inflated children but no bound fields or click handler.
        if(isInEditMode())
            return;

        ButterKnife.bind(this);
    }

    @OnClick(R.id.abm_matches_container)
    protected void onMatchesBarClicked() {
        if(matchesFoundBarClickListener != null)
            matchesFoundBarClickListener.onMatchesFoundClicked();
    }

    @Override
    public void setMatchesBarVisibility(int visibility) {
        // Applies to the whole bar, which is this view itself.
        applyVisibility(this, visibility);
    }

    @Override
    public void setMatchesFoundTextVisibility(int visibility) {
        applyVisibility(_matchesFoundText, visibility);
    }

    @Override
    public void setMatchesFoundText(@StringRes int resId) {
        _matchesFoundText.setText(resId);
    }

    @Override
    public void setNoMatchesFoundTextVisibility(int visibility) {
        applyVisibility(_matchesNoneFoundText, visibility);
    }

    @Override
    public void setViewAllMatchesTextVisibility(int visibility) {
        applyVisibility(_matchesViewAllText, visibility);
    }

    @Override
    public void setMatchesFoundBarBackground(@DrawableRes int backgroundRes) {
        // Sets this view's own background, not a child's.
        setBackgroundResource(backgroundRes);
    }

    @Override
    public void setMatchFoundImage1(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel) {
        _matchesImage1.setContact(contact, imageLoader, profile, mixpanel);
    }

    @Override
    public void setMatchFoundImage1Visibility(int visibility) {
        // Targets the container, not _matchesImage1 itself; the same holds for slots 2 and 3.
        applyVisibility(_matchesImage1Container, visibility);
    }

    @Override
    public void setMatchFoundImage2(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel) {
        _matchesImage2.setContact(contact, imageLoader, profile, mixpanel);
    }

    @Override
    public void setMatchFoundImage2Visibility(int visibility) {
        applyVisibility(_matchesImage2Container, visibility);
    }

    @Override
    public void setMatchFoundImage3(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel) {
        _matchesImage3.setContact(contact, imageLoader, profile, mixpanel);
    }

    @Override
    public void setMatchFoundImage3Visibility(int visibility) {
        applyVisibility(_matchesImage3Container, visibility);
    }

    @Override
    public void setMatchesFoundBarClickListener(AddressBookMatchingMatchesBarView.MatchesFoundBarClickListener listener) {
        matchesFoundBarClickListener = listener;
    }

    private static void applyVisibility(View v, int visibility) {
        // GONE also cancels clicks through ViewUtils; any other value is set directly, so an
        // invisible view keeps its click listener.
        if(visibility == GONE) {
            ViewUtils.setGoneAndCancelClicks(v);
        } else {
            v.setVisibility(visibility);
        }
    }
}
