package lynx.remix.chat.vm.tipping;

import com.fenterex.kin.P2PTransactionStatus;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IGroupTippingProgressViewModel;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * The progress ring of the group tip button. It is hidden until a tip's transaction is tracked; it then
 * shows the transaction's progress, a checkmark once it completed, or an error. Tapping it after an error
 * hides it and runs the error action the button gave (offering to try again); tapping it otherwise does
 * nothing.
 */
public class GroupTippingProgressViewModel extends AbstractViewModel implements IGroupTippingProgressViewModel {
    private final BehaviorSubject<ProgressState> progressState = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> shown = BehaviorSubject.create(false);
    private final Runnable onErrorTapped;
    private Subscription transactionSubscription;

    public GroupTippingProgressViewModel(Runnable onErrorTapped) {
        this.onErrorTapped = onErrorTapped;
    }

    /**
     * Shows the progress of one tip's transaction; a later call replaces the transaction shown.
     */
    public void trackTransaction(Observable<P2PTransactionStatus> statuses) {
        if (transactionSubscription != null) {
            transactionSubscription.unsubscribe();
        }
        progressState.onNext(ProgressState.IN_PROGRESS);
        shown.onNext(true);
        transactionSubscription = statuses
                .map(GroupTippingProgressViewModel::toProgressState)
                .distinctUntilChanged()
                .subscribe(progressState::onNext, error -> progressState.onNext(ProgressState.ERROR));
        getLifecycleSubscription().add(transactionSubscription);
    }

    static ProgressState toProgressState(P2PTransactionStatus status) {
        if (status == P2PTransactionStatus.COMPLETE) {
            return ProgressState.COMPLETE;
        }
        if (status != null && status.isErrorState()) {
            return ProgressState.ERROR;
        }
        return ProgressState.IN_PROGRESS;
    }

    @Override
    public Observable<ProgressState> getProgressState() {
        return progressState.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isShown() {
        return shown.distinctUntilChanged();
    }

    @Override
    public void tapped() {
        if (progressState.getValue() != ProgressState.ERROR) {
            return;
        }
        shown.onNext(false);
        if (onErrorTapped != null) {
            onErrorTapped.run();
        }
    }
}
