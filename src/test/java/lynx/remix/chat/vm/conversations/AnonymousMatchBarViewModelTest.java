/*
 * Tests the conversations list's matching bar through fakes whose answers read the test's fields
 * at call time, so a test can change a field between calls. The A/B fake reports membership only
 * for the "anonymous_matching_v4" experiment under the assignedV4 variant. The one-time-record
 * fake is backed by the barShown subject, so the view model's own writes come back to it as reads.
 * Taps are checked by counting the navigation calls recorded on the navigator fake.
 */
package lynx.remix.chat.vm.conversations;

import static lynx.remix.chat.vm.Fakes.answers;
import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.service.MetricsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.Fakes.Calls;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/** The "meet new people" bar of the conversations list: when it shows, when it animates, and where a tap leads. */
// the fake component's proxy loads every inject() target, and some read the app's resources as they load
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AnonymousMatchBarViewModelTest {
    /**
     * Starts false: the bar has not yet been recorded as shown.
     */
    private final BehaviorSubject<Boolean> barShown = BehaviorSubject.create(false);
    private final Calls recordCalls = new Calls();
    private final Calls navigatorCalls = new Calls();
    /**
     * The starting variant, under which the first test expects the bar hidden.
     */
    private String assignedV4 = "control";
    private boolean termsAccepted;
    private final AnonymousMatchBarViewModel viewModel = new AnonymousMatchBarViewModel();

    @Before
    public void attach() {
        // isIn is true only when both arguments match, e.g. ("anonymous_matching_v4", "control")
        // with the default field. The data-changed stream emits a single null.
        viewModel.abManager = fake(IAbManager.class, null, answers("isIn",
                (Function<Object[], Object>) a -> "anonymous_matching_v4".equals(a[0]) && assignedV4.equals(a[1]),
                "experimentDataChangedObservable", (Function<Object[], Object>) a -> Observable.just((Void) null)));
        // setMatchingBarShown is recorded in recordCalls and also pushed into barShown, so
        // getMatchingBarShownObservable replays it.
        viewModel.oneTimeUseRecordManager = fake(IOneTimeUseRecordManager.class, recordCalls, answers(
                "getMatchingBarShownObservable", (Function<Object[], Object>) a -> barShown,
                "setMatchingBarShown", (Function<Object[], Object>) a -> { barShown.onNext((Boolean) a[0]); return null; },
                "getMeetNewPeopleTermsAccepted", (Function<Object[], Object>) a -> Observable.just(termsAccepted)));
        viewModel.metricsService = new MetricsService();
        viewModel.attach(fake(CoreComponent.class, null, null), fake(INavigator.class, navigatorCalls, null));
    }

    /**
     * Keeps the subscription open, so the list gathers the value emitted on subscribe and every
     * later one.
     */
    private static List<Boolean> collect(Observable<Boolean> observable) {
        List<Boolean> values = new ArrayList<>();
        observable.subscribe(values::add);
        return values;
    }

    @Test
    public void theBarShowsOnlyWhileMatchingIsOnAndTheListDoesNotHideIt() {
        // Under "control" only a single false arrives.
        assertEquals(Arrays.asList(false), collect(viewModel.shouldShow()));

        assignedV4 = "show_v4_15chats_spend";
        // A subscription made after the variant change starts with true.
        List<Boolean> shown = collect(viewModel.shouldShow());
        viewModel.setHidden(true);
        viewModel.setShouldShowSubject();
        // The trace: true on subscribe, false after setHidden(true), and true again after
        // setShouldShowSubject.
        assertEquals(Arrays.asList(true, false, true), shown);
    }

    @Test
    public void theBarAnimatesUntilItHasBeenShownOnce() {
        // Subscribes before the variant change so that every emission is caught.
        List<Boolean> animate = collect(viewModel.shouldAnimate());
        assignedV4 = "show_v4_15chats_earn_spend";
        collect(viewModel.shouldShow());
        viewModel.setShouldShowSubject();
        // The bar animates on its first showing and not once it has been recorded as shown.
        assertEquals(Arrays.asList(true, false), animate);
        // The view model recorded the bar as shown with the argument true.
        assertEquals(true, recordCalls.last("setMatchingBarShown")[0]);
    }

    @Test
    public void aTapOpensTheIntroductionUntilTheTermsAreAccepted() {
        // The fake reads this field each time getMeetNewPeopleTermsAccepted is called, so the next
        // tap sees the new value.
        termsAccepted = false;
        viewModel.onBarClicked();
        assertEquals(1, navigatorCalls.count("navigateToOnePageAnonymousMatchingIntro"));
        assertEquals(0, navigatorCalls.count("navigateToOneToOneMatchingV3ViewModel"));

        termsAccepted = true;
        viewModel.onBarClicked();
        // With the terms accepted, the tap reaches the matching screen. Its count is 1 because the
        // earlier tap went to the introduction.
        assertEquals(1, navigatorCalls.count("navigateToOneToOneMatchingV3ViewModel"));
    }
}
