/*
 * Each test builds one presenter directly, hands it Fakes proxies for its view, handler or
 * listener, and calls it as the screen would. The assertions then read back what the fakes
 * recorded. Most checks look only at the latest call of a setter, so earlier calls to the same
 * setter within a test do not change the result. Listeners that the presenter gives to its view
 * are pulled out of the view's recorded calls and fired, so taps follow the same path the real
 * view would take.
 */
package lynx.remix.chat.presentation;

import static lynx.remix.chat.vm.Fakes.answers;
import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IAddressBookIntegration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lynx.remix.chat.view.AddressBookMatchingMatchesBarView;
import lynx.remix.chat.view.AddressBookingMatchingOptInView;
import lynx.remix.chat.view.AdvancedOptionsDialogView;
import lynx.remix.chat.vm.Fakes.Calls;
import lynx.remix.util.OptOutCallback;

/**
 * The address book matching parts of the find-people screen: the opt-in header's two forms and its sync
 * tap, the matches bar's two forms and its tap, and the privacy dialog's "done".
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookMatchingPresentersTest {

    /**
     * Reads the first argument of the latest call to that setter and unboxes it. If the setter was
     * never called, last returns null and indexing it throws a NullPointerException, which fails
     * the test.
     */
    private static int visibility(Calls calls, String setter) {
        return (Integer) calls.last(setter)[0];
    }

    @Test
    public void optInHeaderSwitchesFormsAndHandsTheNumberOnWhenSyncIsTapped() {
        Calls view = new Calls();
        Calls handler = new Calls();
        AddressBookMatchingOptInPresenterImpl presenter = new AddressBookMatchingOptInPresenterImpl();
        presenter.setAddressBookMatchingOptInHandler(fake(AddressBookMatchingOptInPresenter.AddressBookMatchingOptInHandler.class, handler, null));
        presenter.attachView(fake(AddressBookingMatchingOptInView.class, view, null));

        // The boolean argument is passed exactly as written. The number given here is the one the
        // text field must receive.
        presenter.showOptedOutViews("+1 555 0100", false);
        assertEquals("+1 555 0100", view.last("setPhoneNumberText")[0]);
        assertEquals(View.VISIBLE, visibility(view, "setPhoneNumberFieldVisibility"));
        assertEquals(View.VISIBLE, visibility(view, "setSyncButtonVisibility"));
        assertEquals(View.VISIBLE, visibility(view, "setOptedOutImageVisibility"));
        assertEquals(View.GONE, visibility(view, "setOptedInImageVisibility"));

        // the view's sync tap, through the listener the presenter gave it
        AddressBookingMatchingOptInView.OnClickListener listener =
                (AddressBookingMatchingOptInView.OnClickListener) view.last("setAddressBookingMatchingOptInViewClickListener")[0];
        // The view hands back the number it shows. The handler must receive the same string
        // unchanged, and the screen must switch into its waiting state: progress bar shown, sync
        // button hidden.
        listener.onOptIn("+1 555 0100");
        assertEquals("+1 555 0100", handler.last("onOptInClick")[0]);
        assertEquals(View.VISIBLE, visibility(view, "setProgressBarVisibility"));
        assertEquals(View.GONE, visibility(view, "setSyncButtonVisibility"));

        // This is the opted-in form after a sync. The progress bar that the tap showed must be
        // hidden again.
        presenter.showOptedInViews(true);
        assertEquals(View.GONE, visibility(view, "setProgressBarVisibility"));
        assertEquals(View.GONE, visibility(view, "setPhoneNumberFieldVisibility"));
        assertEquals(View.GONE, visibility(view, "setOptedOutTextVisibility"));
        assertEquals(View.VISIBLE, visibility(view, "setOptedInImageVisibility"));
    }

    @Test
    public void matchesBarShowsAtMostThreePicturesOrTheNoMatchesText() {
        Calls view = new Calls();
        Calls listener = new Calls();
        AddressBookMatchingMatchesBarPresenterImpl presenter = new AddressBookMatchingMatchesBarPresenterImpl(null, null, null);
        presenter.attachView(fake(AddressBookMatchingMatchesBarView.class, view, null));
        presenter.setMatchesBarOnClickListener(fake(AddressBookMatchingMatchesBarPresenter.OnClickListener.class, listener, null));

        // Four matches are given, but each of the three picture setters must be called exactly
        // once, so the fourth contact is never drawn. Null entries are enough because only the
        // calls are counted.
        presenter.showMatchesBarForMatches(new ArrayList<KikContact>(Arrays.asList(null, null, null, null)));
        assertEquals(View.VISIBLE, visibility(view, "setMatchesBarVisibility"));
        assertEquals(View.VISIBLE, visibility(view, "setViewAllMatchesTextVisibility"));
        assertEquals(View.GONE, visibility(view, "setNoMatchesFoundTextVisibility"));
        assertEquals(1, view.count("setMatchFoundImage1"));
        assertEquals(1, view.count("setMatchFoundImage2"));
        assertEquals(1, view.count("setMatchFoundImage3"));
        assertEquals(View.VISIBLE, visibility(view, "setMatchFoundImage3Visibility"));
        // The several-matches text is kept so the single-match text can be checked against it.
        final Object severalText = view.last("setMatchesFoundText")[0];

        // With one match, only the first picture shows and the wording must differ from the text
        // used for four matches.
        presenter.showMatchesBarForMatches(new ArrayList<KikContact>(Collections.singletonList(null)));
        assertEquals(View.VISIBLE, visibility(view, "setMatchFoundImage1Visibility"));
        assertEquals(View.GONE, visibility(view, "setMatchFoundImage2Visibility"));
        assertNotEquals(severalText, view.last("setMatchesFoundText")[0]);

        // The no-matches form hides both the matches text and the pictures.
        presenter.showMatchesBarForNoMatches();
        assertEquals(View.VISIBLE, visibility(view, "setNoMatchesFoundTextVisibility"));
        assertEquals(View.GONE, visibility(view, "setMatchesFoundTextVisibility"));
        assertEquals(View.GONE, visibility(view, "setMatchFoundImage1Visibility"));

        ((AddressBookMatchingMatchesBarView.MatchesFoundBarClickListener) view.last("setMatchesFoundBarClickListener")[0]).onMatchesFoundClicked();
        assertEquals(1, listener.count("onMatchesBarClicked"));

        presenter.hideMatchesBar();
        assertEquals(View.GONE, visibility(view, "setMatchesBarVisibility"));
    }

    /**
     * Both values are run so that a presenter which always stores a fixed value fails on one of
     * the two passes.
     */
    @Test
    public void privacyDialogStoresTheFindMeChoiceAndTellsTheCallback() {
        for (boolean checked : new boolean[]{true, false}) {
            Calls integration = new Calls();
            Calls callback = new Calls();
            // The view fake records nothing. It answers only these two methods, so its other
            // methods return false, zero or null.
            AdvancedOptionsDialogView view = fake(AdvancedOptionsDialogView.class, null, answers(
                    "isAdvancedViewVisible", (Function<Object[], Object>) a -> true,
                    "getAdvancedOptionsValue", (Function<Object[], Object>) a -> checked));
            new AdvancedViewDialogPresenterImpl(view, fake(IAddressBookIntegration.class, integration, null),
                    fake(OptOutCallback.class, callback, null)).confirmClicked();
            // The checkbox value must reach both the address book integration and the callback.
            assertEquals(checked, integration.last("setCanFindCurrentUser")[0]);
            assertEquals(checked, callback.last("optOutConfirmed")[0]);
        }
    }
}
