/*
 * Presenter that drives an AddressBookMatchingMatchesBarView. attachView keeps the view and routes
 * its bar tap to whatever listener is set when the tap happens. The show methods do nothing while
 * no view is attached. With matches, the bar gets the matches background and text, the "view all"
 * text and up to three contact pictures. With no matches, it gets the other background and only
 * the "no matches" text.
 */
package lynx.remix.chat.presentation;

import android.view.View;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

import lynx.remix.R;
import lynx.remix.chat.view.AddressBookMatchingMatchesBarView;

/**
 * Fills the matches bar: with matches it shows the "friends found" text (one or several), up to three
 * pictures and the "view all" link, and a tap goes to the listener; without matches it shows only the
 * "no matches" text.
 */
public class AddressBookMatchingMatchesBarPresenterImpl implements AddressBookMatchingMatchesBarPresenter {
    /**
     * Matches the three image slots the view offers.
     */
    static final int MAX_MATCH_IMAGES = 3;

    private final KikVolleyImageLoader imageLoader;
    private final IProfile profile;
    private final Mixpanel mixpanel;
    /**
     * Null before attachView and after detachView; the show and hide calls are skipped then.
     */
    private AddressBookMatchingMatchesBarView view;
    private OnClickListener listener;

    public AddressBookMatchingMatchesBarPresenterImpl(KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel) {
        this.imageLoader = imageLoader;
        this.profile = profile;
        this.mixpanel = mixpanel;
    }

    @Override
    public void attachView(AddressBookMatchingMatchesBarView view) {
        this.view = view;
        // The listener is read at tap time, so setMatchesBarOnClickListener can come before or
        // after attachView; with no listener a tap does nothing.
        view.setMatchesFoundBarClickListener(() -> {
            if (listener != null) {
                listener.onMatchesBarClicked();
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void setMatchesBarOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void showMatchesBarForMatches(Collection<KikContact> matches) {
        if (view == null) {
            return;
        }
        // A null or empty collection shows the no-matches state.
        if (matches == null || matches.isEmpty()) {
            showMatchesBarForNoMatches();
            return;
        }
        // Copied into a list for index access; pictures follow the collection's iteration order.
        final List<KikContact> contacts = new ArrayList<>(matches);
        view.setMatchesBarVisibility(View.VISIBLE);
        view.setMatchesFoundBarBackground(R.drawable.abm_matches_found_bar_background);
        view.setNoMatchesFoundTextVisibility(View.GONE);
        // One contact gives abm_one_match_found; two or more give abm_matches_found.
        view.setMatchesFoundText(contacts.size() == 1 ? R.string.abm_one_match_found : R.string.abm_matches_found);
        view.setMatchesFoundTextVisibility(View.VISIBLE);
        view.setViewAllMatchesTextVisibility(View.VISIBLE);

        // All three slots are hidden first, so fewer matches than a previous call leave no old
        // pictures: after three matches, a call with one shows only image 1.
        view.setMatchFoundImage1Visibility(View.GONE);
        view.setMatchFoundImage2Visibility(View.GONE);
        view.setMatchFoundImage3Visibility(View.GONE);
        // Stops at three: with five contacts, i runs 0, 1, 2, and i = 2 reaches the default case
        // for image 3.
        for (int i = 0; i < contacts.size() && i < MAX_MATCH_IMAGES; i++) {
            final KikContact contact = contacts.get(i);
            switch (i) {
                case 0:
                    view.setMatchFoundImage1(contact, imageLoader, profile, mixpanel);
                    view.setMatchFoundImage1Visibility(View.VISIBLE);
                    break;
                case 1:
                    view.setMatchFoundImage2(contact, imageLoader, profile, mixpanel);
                    view.setMatchFoundImage2Visibility(View.VISIBLE);
                    break;
                default:
                    view.setMatchFoundImage3(contact, imageLoader, profile, mixpanel);
                    view.setMatchFoundImage3Visibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void showMatchesBarForNoMatches() {
        if (view == null) {
            return;
        }
        // The bar stays visible in the no-matches state, with its own background and only the
        // no-matches text.
        view.setMatchesBarVisibility(View.VISIBLE);
        view.setMatchesFoundBarBackground(R.drawable.abm_no_matches_bar_background);
        view.setMatchesFoundTextVisibility(View.GONE);
        view.setViewAllMatchesTextVisibility(View.GONE);
        view.setMatchFoundImage1Visibility(View.GONE);
        view.setMatchFoundImage2Visibility(View.GONE);
        view.setMatchFoundImage3Visibility(View.GONE);
        view.setNoMatchesFoundTextVisibility(View.VISIBLE);
    }

    @Override
    public void hideMatchesBar() {
        if (view != null) {
            // Only visibility changes; the text and pictures stay set for the next show call.
            view.setMatchesBarVisibility(View.GONE);
        }
    }
}
