package lynx.remix.chat.vm.tipping.list;

import android.graphics.Bitmap;
import kik.core.interfaces.IImageRequester;
import lynx.remix.chat.vm.IListViewModel;
import rx.Observable;

/**
 * The admin chosen to receive a group tip, and the way to choose another.
 */
public interface IAdminsGroupTippingViewModel extends IListViewModel<ITippingContactItemViewModel> {
    Observable<IImageRequester<Bitmap>> getProfilePicture();

    Observable<String> getSelectedAdminName();

    Observable<Boolean> getSelectedAdminIsSuper();

    void onChangeAdminButtonPressed();
}
