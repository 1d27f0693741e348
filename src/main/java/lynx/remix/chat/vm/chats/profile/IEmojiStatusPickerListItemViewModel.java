/*
 * One selectable emoji in the status picker: its drawable resource, selection state and tap
 * handler.
 */
package lynx.remix.chat.vm.chats.profile;

import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface IEmojiStatusPickerListItemViewModel extends IListItemViewModel {
    int emojiResource();

    Observable<Boolean> isSelected();

    void onTapped();
}
