/*
 * Defines one row in the chats search results: layoutType picks the row layout, the observables
 * supply the image, title and subtitle, and onItemClick handles a tap.
 */
package lynx.remix.chat.vm.chats.search;

import android.graphics.Bitmap;

import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.chat.vm.ISectionedListItemViewModel;

import rx.Observable;

public interface IChatsSearchResultViewModel extends IListItemViewModel, ISectionedListItemViewModel {
    enum LayoutType { OneToOneChat, PrivateGroup, PublicGroup, RosterMatch, UsernameSearch }

    LayoutType layoutType();
    Observable<IImageRequester<Bitmap>> image();
    Observable<String> displayName();
    Observable<String> username();
    void onItemClick();
}
