package lynx.remix.chat.vm.tipping;

import android.graphics.Bitmap;
import kik.core.interfaces.IImageRequester;
import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * Confirms a group tip before it is sent: the admin tipped, the amount, the Kin balance, and confirm / cancel.
 */
public interface IDialogTippingConfirmationViewModel extends IViewModel {
    Observable<IImageRequester<Bitmap>> getAdminProfilePicture();

    Observable<Boolean> isSuper();

    Observable<String> getContentString();

    String getTippedAmount();

    Observable<String> getKinBalance();

    Runnable getConfirmAction();

    Runnable getCancelAction();

    void setCancelAction(Runnable cancelAction);
}
