/*
 * Drives GroupTippingProgressViewModel with a PublishSubject of transaction statuses and records
 * what its progress and visibility observables emit. Before each test, create builds a fresh view
 * model and subscribes to it before any status is pushed. Its retry callback counts its calls in
 * retries.
 */
package lynx.remix.chat.vm.tipping;

import static org.junit.Assert.assertEquals;

import com.fenterex.kin.P2PTransactionStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import rx.subjects.PublishSubject;

/** The progress ring of the group tip button follows the tip's transaction; only an error can be tapped away. */
public class GroupTippingProgressViewModelTest {
    private final List<Object> states = new ArrayList<>();
    private final List<Boolean> shown = new ArrayList<>();
    /**
     * A one-element array, so the retry lambda can increment a counter that the test then reads.
     */
    private final int[] retries = {0};
    /**
     * Statuses pushed here reach the view model through trackTransaction only after create has
     * subscribed.
     */
    private final PublishSubject<P2PTransactionStatus> statuses = PublishSubject.create();
    private GroupTippingProgressViewModel viewModel;

    @Before
    public void create() {
        // The retry callback only counts calls; anErrorShowsUntilTappedAndThenOffersToRetry
        // expects exactly one.
        viewModel = new GroupTippingProgressViewModel(() -> retries[0]++);
        viewModel.getProgressState().subscribe(states::add);
        viewModel.isShown().subscribe(shown::add);
        // Tracking starts after both subscriptions, so the lists capture every emission, including
        // the initial hidden value.
        viewModel.trackTransaction(statuses);
    }

    @Test
    public void progressFollowsTheTransactionUntilItCompletes() {
        statuses.onNext(P2PTransactionStatus.PENDING_P2P_PAYMENT_JWT_FETCH);
        statuses.onNext(P2PTransactionStatus.PENDING_KIN_P2P_PAYMENT);
        statuses.onNext(P2PTransactionStatus.COMPLETE);
        viewModel.tapped(); // a completed tip cannot be tapped away

        // The two pending statuses yield a single IN_PROGRESS, and COMPLETE follows it.
        assertEquals("[IN_PROGRESS, COMPLETE]", states.toString());
        // The ring starts hidden and shows once tracking begins; the tap after COMPLETE leaves it
        // shown.
        assertEquals(Arrays.asList(false, true), shown);
        assertEquals(0, retries[0]);
    }

    @Test
    public void anErrorShowsUntilTappedAndThenOffersToRetry() {
        statuses.onNext(P2PTransactionStatus.KIN_P2P_PAYMENT_ERROR);
        assertEquals("[IN_PROGRESS, ERROR]", states.toString());

        viewModel.tapped();
        // The tap on the error hides the ring again, adding false after the earlier false and
        // true.
        assertEquals(Arrays.asList(false, true, false), shown);
        assertEquals(1, retries[0]);
    }
}
