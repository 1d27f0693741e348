package lynx.remix.chat.vm;

import rx.Observable;

/**
 * One chat pack of the buy-chats dialog: how many chats and their cost; tapping selects it.
 */
public interface IAnonMatchingBuyChatsItemViewModel extends IListItemViewModel {
    Observable<String> numberOfChats();

    Observable<String> costOfChats();

    Observable<Boolean> isSelected();

    void onTapped();
}
