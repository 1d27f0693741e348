package lynx.remix.chat.vm.tipping.list;

import android.graphics.Bitmap;
import kik.core.interfaces.IImageRequester;
import lynx.remix.chat.vm.IListItemViewModel;
import rx.Observable;

/**
 * One admin in the list of who can be tipped: picture, name, whether Kin is set up for them.
 */
public interface ITippingContactItemViewModel extends IListItemViewModel {
    Observable<IImageRequester<Bitmap>> profilePicture();

    Observable<String> getDisplayName();

    boolean getKinEnabled();

    boolean isSuperAdmin();

    void onSelected();
}
