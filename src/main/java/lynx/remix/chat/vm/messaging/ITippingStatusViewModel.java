package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;
import kik.core.interfaces.IImageRequester;
import lynx.remix.chat.vm.IBadgeViewModel;
import rx.Observable;

/**
 * The status line of a Kin tip in a group chat: who tipped whom, how much, with their pictures and badges.
 */
public interface ITippingStatusViewModel extends IMessageViewModel {
    Observable<IImageRequester<Bitmap>> senderImage();

    Observable<String> senderDisplayName();

    Observable<IImageRequester<Bitmap>> receiverImage();

    Observable<String> receiverDisplayName();

    Observable<String> amountTippedText();

    Observable<Boolean> isProfilePicShowing();

    Observable<Boolean> isVerifiedBadgeShowing();

    IBadgeViewModel botBadgeViewModel();

    Observable<Boolean> shouldShowAdminIcon();

    Observable<Integer> adminIcon();
}
