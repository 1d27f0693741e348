package lynx.remix.chat.vm.messagetipping;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The tip button beside a group message: shown for messages that can be tipped, enabled while the sender can
 * receive Kin; the disabled form explains why when tapped.
 */
public interface IMessageTippingButtonViewModel extends IViewModel {
    Observable<Boolean> getShowTipButton();

    Observable<Boolean> getEnableTipButton();

    Observable<Boolean> getEnableKPlusButton();

    void disabledButtonTapped();
}
