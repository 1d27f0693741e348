package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;
import com.fenterex.kin.IKinStellarSDKController;

import javax.inject.Inject;

import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.DeviceUtils;

import rx.Observable;

/**
 * ViewModel for the Kin marketplace item in the plus menu
 */
public class KinMarketplacePlusButtonItemViewModel extends AbstractPlusButtonItemViewModel {
    @Inject
    protected IOneTimeUseRecordManager _recordManager;
    @Inject
    protected IKinStellarSDKController _kinStellarSDKController;

    /**
     * Observes the onetime use record of whether the user has seen a kin marketplace item
     *
     * @return Observable that emits the Kin Marketplace unseen status
     */
    private Observable<Boolean> observeKinMarketplaceUnseen() {
        return _recordManager.getKinMarketplaceShownObservable()
                .map(kinMarketplaceShown -> !kinMarketplaceShown)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> canShowBadge() {
        // The badge shows only while the item is unseen, the user is not new or upgraded, and the
        // button is shown. combineLatest emits nothing until all three sources have emitted once,
        // and distinctUntilChanged drops repeats.
        return Observable.combineLatest(observeKinMarketplaceUnseen(), isNotNewOrUpgradedUser(), shouldShowFab(), (kinMarketplaceUnseen, notNewOrUpgradedUser, fabVisible) ->
             kinMarketplaceUnseen &&
            notNewOrUpgradedUser &&
                    fabVisible
            ).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldShowFab() {
        // Device support is read once, when this method is called, and is never re-checked
        // afterwards.
        return Observable.just(DeviceUtils.kinSupportedDevice());
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        // Fields here are injected only after super.attach returns, so they are still null while
        // the base attach runs.
        coreComponent.inject(this);
    }
}
