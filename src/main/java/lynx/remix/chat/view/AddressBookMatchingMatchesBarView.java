/*
 * Declares how callers drive a bar of address-book matches: whether the bar and its text lines are
 * shown, the bar's background, and three contact image slots that each have their own visibility.
 * Taps on the bar are reported through MatchesFoundBarClickListener.
 */
package lynx.remix.chat.view;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

public interface AddressBookMatchingMatchesBarView {
    void setMatchesBarVisibility(int visibility);

    void setMatchesFoundTextVisibility(int visibility);

    void setMatchesFoundText(@StringRes int resId);

    void setNoMatchesFoundTextVisibility(int visibility);

    void setViewAllMatchesTextVisibility(int visibility);

    void setMatchesFoundBarBackground(@DrawableRes int backgroundRes);

    /**
     * Each slot takes the contact together with the image loader, profile and Mixpanel instance
     * that the implementation passes on to its image view.
     */
    void setMatchFoundImage1(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel);

    void setMatchFoundImage1Visibility(int visibility);

    void setMatchFoundImage2(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel);

    void setMatchFoundImage2Visibility(int visibility);

    void setMatchFoundImage3(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel);

    void setMatchFoundImage3Visibility(int visibility);

    interface MatchesFoundBarClickListener {
        void onMatchesFoundClicked();
    }

    void setMatchesFoundBarClickListener(MatchesFoundBarClickListener listener);
}
