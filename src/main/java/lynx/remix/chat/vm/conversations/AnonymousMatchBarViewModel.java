package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.ChatlistMeetnewpeopleTapped;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The "meet new people" bar of the conversations list. It shows while anonymous matching is on for this
 * user (the same experiments the chat cover checks) and the list has not hidden it; it slides in with an
 * animation until it has been shown once, which the one-time-use records remember.
 */
public class AnonymousMatchBarViewModel extends AbstractViewModel implements IAnonymousMatchBarViewModel {
    @Inject
    IOneTimeUseRecordManager oneTimeUseRecordManager;
    @Inject
    IAbManager abManager;
    @Inject
    MetricsService metricsService;

    private final BehaviorSubject<Boolean> hidden = BehaviorSubject.create(false);

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        // The first time the bar is shown it animates; from then on it only appears.
        getLifecycleSubscription().add(shouldShow()
                .filter(show -> show)
                .first()
                .subscribe(show -> oneTimeUseRecordManager.setMatchingBarShown(true), error -> { }));
    }

    @Override
    public Observable<Boolean> shouldShow() {
        // read again when the experiments arrive (after log-in) as well as when the list hides or shows the bar
        return Observable.combineLatest(hidden, abManager.experimentDataChangedObservable(),
                (isHidden, changed) -> !isHidden && isAnonMatchingEnabled()).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldAnimate() {
        return oneTimeUseRecordManager.getMatchingBarShownObservable()
                .map(shown -> shown == null || !shown)
                .distinctUntilChanged();
    }

    @Override
    public void setHidden(boolean isHidden) {
        hidden.onNext(isHidden);
    }

    @Override
    public void setShouldShowSubject() {
        hidden.onNext(false);
    }

    @Override
    public void onBarClicked() {
        metricsService.track(ChatlistMeetnewpeopleTapped.builder().build());
        // Someone who has not accepted the anonymous chat terms sees the introduction first.
        getLifecycleSubscription().add(oneTimeUseRecordManager.getMeetNewPeopleTermsAccepted()
                .first()
                .subscribe(accepted -> {
                    if (accepted != null && accepted) {
                        getNavigator().navigateToOneToOneMatchingV3ViewModel();
                    } else {
                        getNavigator().navigateToOnePageAnonymousMatchingIntro();
                    }
                }, error -> getNavigator().navigateToOnePageAnonymousMatchingIntro()));
    }

    private boolean isAnonMatchingEnabled() {
        return abManager.isIn("anonymous_matching_v3", "show_quickchat_interest") ||
                abManager.isIn("anonymous_matching_v4", "show_v4_15chats_earn_spend") ||
                abManager.isIn("anonymous_matching_v4", "show_v4_15chats_spend");
    }
}
