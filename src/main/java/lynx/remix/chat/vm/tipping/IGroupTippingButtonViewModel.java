package lynx.remix.chat.vm.tipping;

import lynx.remix.chat.vm.IGroupTippingProgressViewModel;
import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The Kin tip button of a group chat's top bar, with the progress of the last tip.
 */
public interface IGroupTippingButtonViewModel extends IViewModel {
    enum TipButtonState {
        NO_ERROR,
        CLICKED,
        NO_KIN_ERROR
    }

    Observable<Boolean> getShowTipButton();

    Observable<Boolean> getCanTip();

    Observable<TipButtonState> getTipButtonState();

    IGroupTippingProgressViewModel getProgressModel();

    void tapped();
}
