package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.INavigator;

import rx.Observable;

/**
 * ViewModel for the Public groups item in the plus menu
 */
public class PublicGroupsPlusButtonItemViewModel extends AbstractPlusButtonItemViewModel {
    @Inject
    protected IOneTimeUseRecordManager _recordManager;
    @Inject
    protected IAbManager _abManager;

    /**
     * Observes the onetime use record of whether the user has seen a public group item
     *
     * @return Observable that emits the Public group unseen status
     */
    private Observable<Boolean> observePublicGroupsTutorialUnseen() {
        return _recordManager.getPublicGroupsTutorialShownObservable()
                .map(publicGroupsShown -> !publicGroupsShown)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> canShowBadge() {
        // True only when the tutorial is unseen, the user is not new or upgraded, and the button
        // is shown. Nothing is emitted until all three sources have emitted, and duplicates are
        // dropped.
        return Observable.combineLatest(observePublicGroupsTutorialUnseen(), isNotNewOrUpgradedUser(), shouldShowFab(), (publicGroupsUnseen, notNewOrUpgradedUser, fabVisible) -> publicGroupsUnseen &&
            notNewOrUpgradedUser &&
            fabVisible
        ).distinctUntilChanged();
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Injects before super.attach, the reverse of the Kin item, so fields are set while the
        // base attach runs.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

}
