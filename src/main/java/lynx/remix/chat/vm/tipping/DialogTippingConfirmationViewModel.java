/*
 * Holds what a tip confirmation dialog shows and the two actions it offers. The picture, name and
 * balance arrive from the caller as observables, and the name and balance are mapped into
 * formatted resource strings. Amounts are rendered with toPlainString, so a value such as 1E+2
 * shows as 100. The cancel action is not passed to the constructor but set later by the dialog.
 * Both returned runnables read that field when they run, not when they are fetched.
 */
package lynx.remix.chat.vm.tipping;

import android.graphics.Bitmap;

import java.math.BigDecimal;

import kik.core.interfaces.IImageRequester;
import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import rx.Observable;

/**
 * Confirms a group tip before it is sent: the admin's picture and role, "tip this amount to this admin?",
 * the Kin balance. Confirming sends the tip and closes the dialog; cancelling only closes it.
 */
public class DialogTippingConfirmationViewModel extends AbstractResourceViewModel implements IDialogTippingConfirmationViewModel {

    private final Observable<IImageRequester<Bitmap>> adminProfilePicture;
    private final Observable<String> adminName;
    private final boolean superAdmin;
    private final BigDecimal amount;
    private final Observable<BigDecimal> kinBalance;
    private final Runnable onConfirm;
    /**
     * Not final because it is set after construction; while it is null, cancelling does nothing
     * and confirming only runs the tip.
     */
    private Runnable cancelAction;

    public DialogTippingConfirmationViewModel(Observable<IImageRequester<Bitmap>> adminProfilePicture, Observable<String> adminName,
                                              boolean superAdmin, BigDecimal amount, Observable<BigDecimal> kinBalance, Runnable onConfirm) {
        this.adminProfilePicture = adminProfilePicture;
        this.adminName = adminName;
        this.superAdmin = superAdmin;
        this.amount = amount;
        this.kinBalance = kinBalance;
        this.onConfirm = onConfirm;
    }

    @Override
    public Observable<IImageRequester<Bitmap>> getAdminProfilePicture() {
        return adminProfilePicture;
    }

    @Override
    public Observable<Boolean> isSuper() {
        return Observable.just(superAdmin);
    }

    @Override
    public Observable<String> getContentString() {
        // Every name the observable emits yields a new sentence; with amount 5 and name Ann, the
        // format string receives "5" and "Ann".
        return adminName.map(name -> getString(R.string.group_tipping_confirm_content, amount.toPlainString(), name));
    }

    @Override
    public String getTippedAmount() {
        return amount.toPlainString();
    }

    @Override
    public Observable<String> getKinBalance() {
        // A balance that has never emitted leaves this line empty, and each new balance replaces
        // the previous text.
        return kinBalance.map(balance -> getString(R.string.group_tipping_kin_balance, balance.toPlainString()));
    }

    @Override
    public Runnable getConfirmAction() {
        // Confirm runs the tip first and then the cancel action, which closes the dialog; each
        // step is skipped when it is null.
        return () -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
            if (cancelAction != null) {
                cancelAction.run();
            }
        };
    }

    @Override
    public Runnable getCancelAction() {
        return () -> {
            if (cancelAction != null) {
                cancelAction.run();
            }
        };
    }

    @Override
    public void setCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }
}
