package lynx.remix.chat.vm.tipping;

import lynx.remix.chat.vm.AbstractViewModel;

import rx.Observable;

/**
 * The confirm bar of the group tipping screen: enabled while the amount entered is valid; a tap while it is
 * enabled runs the confirm action (which asks for the tip's confirmation), a tap while disabled does nothing.
 */
public class TippingConfirmButtonBarViewModel extends AbstractViewModel implements ITippingConfirmButtonBarViewModel {
    private final Observable<Boolean> amountValid;
    private final Runnable onConfirm;
    private boolean enabled;

    public TippingConfirmButtonBarViewModel(Observable<Boolean> amountValid, Runnable onConfirm) {
        this.amountValid = amountValid.startWith(false).distinctUntilChanged().doOnNext(valid -> enabled = valid).share();
        this.onConfirm = onConfirm;
    }

    @Override
    public Observable<Boolean> isConfirmButtonEnabled() {
        return amountValid;
    }

    @Override
    public void tapped() {
        if (enabled && onConfirm != null) {
            onConfirm.run();
        }
    }
}
