package lynx.remix.chat.presentation;

import java.util.Collection;

import kik.core.datatypes.KikContact;

import lynx.remix.chat.view.AddressBookMatchingMatchesBarView;

/**
 * The bar of the find-people screen that tells what address book matching found: the newest matches'
 * pictures with a "view all" link, or that nobody was found.
 */
public interface AddressBookMatchingMatchesBarPresenter extends Presenter<AddressBookMatchingMatchesBarView> {
    interface OnClickListener {
        void onMatchesBarClicked();
    }

    void setMatchesBarOnClickListener(OnClickListener listener);

    /** Shows the bar for matches, newest first; the first three get their picture shown. */
    void showMatchesBarForMatches(Collection<KikContact> matches);

    void showMatchesBarForNoMatches();

    void hideMatchesBar();
}
