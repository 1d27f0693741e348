/*
 * Derives badge visibility for the plus button by combining an outside should-show-badge stream
 * with whether the menu is open, hiding the badge while the menu is open.
 */
package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class PlusButtonViewModel extends AbstractViewModel implements IPlusButtonViewModel {
    private BehaviorSubject<Boolean> menuOpenSubject;
    private Observable<Boolean> badgeVisible;

    public PlusButtonViewModel(Observable<Boolean> shouldShowBadge) {
        // Seeded with false so that combineLatest can emit once shouldShowBadge has emitted; if
        // that source never emits, the badge stream stays silent.
        menuOpenSubject = BehaviorSubject.create(false);
        // For example, with showBadge true, onMenuOpened emits false and onMenuClosed emits true
        // again; repeated calls re-emit the same value because nothing filters duplicates.
        badgeVisible = Observable.combineLatest(shouldShowBadge, menuOpenSubject, (showBadge, menuOpen) -> !menuOpen && showBadge);
    }

    @Override
    public void onMenuClosed() {
        menuOpenSubject.onNext(false);
    }

    @Override
    public void onMenuOpened() {
        menuOpenSubject.onNext(true);
    }

    @Override
    public Observable<Boolean> shouldShowBadge() {
        return badgeVisible;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }
}
