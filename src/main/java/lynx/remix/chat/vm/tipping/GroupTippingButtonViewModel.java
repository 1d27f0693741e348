package lynx.remix.chat.vm.tipping;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.kin.P2PTransactionStatus;

import java.math.BigDecimal;

import javax.inject.Inject;

import kik.core.kin.AdminTippingMetaData;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IGroupTippingProgressViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The Kin tip button of a group chat's top bar. It is shown where the chat allows tipping admins and enabled
 * while the user can tip. A tap with no Kin to tip (a balance under one) puts the button in its no-Kin error
 * state; otherwise it opens the group tipping screen. The progress ring follows the last tip's transaction,
 * and tapping it after an error opens the tipping screen again.
 */
public class GroupTippingButtonViewModel extends AbstractViewModel implements IGroupTippingButtonViewModel {

    @Inject
    IP2PTransactionManager p2pTransactionManager;

    private final BareJid groupJid;
    private final Observable<Boolean> showTipButton;
    private final Observable<Boolean> canTip;
    private final Observable<BigDecimal> kinBalance;
    private final BehaviorSubject<TipButtonState> tipButtonState = BehaviorSubject.create(TipButtonState.NO_ERROR);
    private final GroupTippingProgressViewModel progressModel;

    public GroupTippingButtonViewModel(BareJid groupJid, Observable<Boolean> showTipButton, Observable<Boolean> canTip,
                                       Observable<BigDecimal> kinBalance) {
        this.groupJid = groupJid;
        this.showTipButton = showTipButton;
        this.canTip = canTip;
        this.kinBalance = kinBalance;
        this.progressModel = new GroupTippingProgressViewModel(this::openTipping);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);
        attachVm(progressModel, coreComponent);
        // each tip to one of the group's admins that starts (from the tipping screen) is the last tip
        getLifecycleSubscription().add(p2pTransactionManager.onTransactionMapChanged()
                .filter(change -> change.getSecond() == P2PTransactionStatus.Companion.initialValue()
                        && change.getFirst().getMetaData() instanceof AdminTippingMetaData
                        && groupJid.equals(((AdminTippingMetaData) change.getFirst().getMetaData()).getGroupJid()))
                .subscribe(change -> trackTransaction(p2pTransactionManager.transactionStatus(change.getFirst())), error -> { }));
    }

    @Override
    public void detach() {
        progressModel.detach();
        super.detach();
    }

    /**
     * Shows the progress of a tip's transaction on the button.
     */
    public void trackTransaction(Observable<P2PTransactionStatus> statuses) {
        progressModel.trackTransaction(statuses);
    }

    @Override
    public Observable<Boolean> getShowTipButton() {
        return showTipButton.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> getCanTip() {
        return canTip.distinctUntilChanged();
    }

    @Override
    public Observable<TipButtonState> getTipButtonState() {
        return tipButtonState.distinctUntilChanged();
    }

    @Override
    public IGroupTippingProgressViewModel getProgressModel() {
        return progressModel;
    }

    @Override
    public void tapped() {
        getLifecycleSubscription().add(canTip.first()
                .filter(Boolean.TRUE::equals)
                .flatMap(can -> kinBalance.first().onErrorReturn(e -> BigDecimal.ZERO))
                .subscribe(balance -> {
                    if (balance == null || balance.compareTo(BigDecimal.ONE) < 0) {
                        tipButtonState.onNext(TipButtonState.NO_KIN_ERROR);
                    } else {
                        tipButtonState.onNext(TipButtonState.CLICKED);
                        openTipping();
                    }
                }, error -> tipButtonState.onNext(TipButtonState.NO_ERROR)));
    }

    private void openTipping() {
        if (isAttached()) {
            getNavigator().navigateTo(new GroupTippingViewModel(groupJid));
        }
    }
}
