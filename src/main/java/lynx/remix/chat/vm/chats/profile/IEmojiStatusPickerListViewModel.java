/*
 * Contract for the emoji status picker list: its item view models, the selected status,
 * unsaved-change state, a profile picture preview, and save and back actions.
 */
package lynx.remix.chat.vm.chats.profile;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.vm.IListViewModel;

import rx.Observable;

public interface IEmojiStatusPickerListViewModel extends IListViewModel<IEmojiStatusPickerListItemViewModel> {
    Observable<Boolean> hasChanges();

    Observable<EmojiStatus> currentlySelected();

    Observable<IImageRequester<Bitmap>> profilePicture();

    void onSaveTapped();

    void onBackTapped();
}
