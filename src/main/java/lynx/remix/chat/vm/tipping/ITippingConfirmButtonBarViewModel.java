package lynx.remix.chat.vm.tipping;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The confirm bar of the group tipping screen, enabled once the amount is valid.
 */
public interface ITippingConfirmButtonBarViewModel extends IViewModel {
    Observable<Boolean> isConfirmButtonEnabled();

    void tapped();
}
