/*
 * A group member row that is both a menu item and an action item, adding admin and super-admin
 * flags, a profile picture requester and bot badge state.
 */
package lynx.remix.chat.vm.profile;

import android.graphics.Bitmap;

import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.IMenuItemViewModel;

import rx.Observable;

public interface IMemberItemViewModel extends IMenuItemViewModel, IActionItemViewModel {
    Observable<Boolean> isAdmin();
    Observable<Boolean> isSuperAdmin();
    Observable<IImageRequester<Bitmap>> profilePicture();
    Observable<Boolean> shouldShowBotBadge();
    IBadgeViewModel botBadgeViewModel();
}
