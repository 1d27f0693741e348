/*
 * Base view model for a plus-button menu item. It keeps the menu's open state in a BehaviorSubject
 * that starts at false. Badge visibility and a new-user check are both derived from that state.
 * attach injects the storage field before the superclass attach runs.
 */
package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.AbmReminderHelper;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class AbstractPlusButtonItemViewModel extends AbstractViewModel implements IPlusButtonItemViewModel {

    /**
     * Six hours, that is 21,600,000 ms.
     */
    private static final long reminderIntervalMillis = TimeUnit.HOURS.toMillis(6);

    /**
     * Starts at false so subscribers to shouldShowBadge and isNotNewOrUpgradedUser get a value
     * immediately.
     */
    protected BehaviorSubject<Boolean> _isMenuOpen = BehaviorSubject.create(false);
    @Inject
    protected IStorage _storage;

    /**
     * Storage reads in isNotNewOrUpgradedUser run here; subclasses may replace it.
     */
    protected Scheduler _ioScheduler = Schedulers.io();

    /**
     * Every open or close event re-reads both times from storage on the io scheduler, and a
     * getTimeSince result of -1 is treated as no recorded time. The result is false only if
     * registration was under six hours ago and no upgrade time is recorded. For example,
     * registered 2 hours ago and never upgraded gives false, while 7 hours ago gives true.
     * distinctUntilChanged drops repeated equal results.
     */
    protected Observable<Boolean> isNotNewOrUpgradedUser() {
        return _isMenuOpen.observeOn(_ioScheduler).map(isOpen -> {
            final long regTimeSinceMillis = AbmReminderHelper.getTimeSince(_storage.getRegistrationTime());
            final long upgradeTimeSinceMillis = AbmReminderHelper.getTimeSince(_storage.getLong("kik.upgradetime"));
            // Not shown if: 1) a user that registered < 6 hrs ago and 2) the user has never upgraded
            final boolean notNewRegisteredUser = (regTimeSinceMillis != -1 && regTimeSinceMillis < reminderIntervalMillis) && upgradeTimeSinceMillis == -1;

            return !notNewRegisteredUser;
        }).distinctUntilChanged();
    }

    @Override
    public void onMenuClosed() {
        _isMenuOpen.onNext(false);
    }

    @Override
    public void onMenuOpened() {
        _isMenuOpen.onNext(true);
    }

    @Override
    public Observable<Boolean> canShowBadge() {
        return Observable.just(false);
    }

    /**
     * True only while the latest canShowBadge value and the menu state are both true. With the
     * base canShowBadge this is false.
     */
    @Override
    public Observable<Boolean> shouldShowBadge() {
        return Observable.combineLatest(canShowBadge(), _isMenuOpen, (canShow, isMenuOpen) ->
                canShow && isMenuOpen)
                .defaultIfEmpty(false);
    }

    @Override
    public Observable<Boolean> shouldShowFab() {
        return Observable.just(true);
    }

    /**
     * Injection runs before super.attach so _storage is set before the superclass attach does
     * anything.
     */
    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

}
