/*
 * Contract for one row of the suggested-chats list: the row exposes its image, name and bot flag
 * as observables, its bot badge, and handlers for tap and long press.
 */
package lynx.remix.chat.vm.chats;

import android.graphics.Bitmap;

import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface ISuggestedChatViewModel extends IListItemViewModel {
    Observable<IImageRequester<Bitmap>> image();

    Observable<String> name();

    Observable<Boolean> isBot();

    boolean isCircularImage();

    IBadgeViewModel botBadgeViewModel();

    void tapped();

    void onLongClick();
}
