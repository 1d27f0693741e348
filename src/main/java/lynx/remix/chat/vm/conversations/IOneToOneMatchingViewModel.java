package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The anonymous matching screen: search for a chat partner (quick match or by interest), cancel the search, and
 * the chats left for today.
 */
public interface IOneToOneMatchingViewModel extends IViewModel {
    Observable<Boolean> isConnecting();

    Observable<Boolean> canQuickSearch();

    Observable<Boolean> canCancelSearch();

    Observable<String> buttonText();

    Observable<Boolean> shouldShowTotalChatsRemaining();

    Observable<String> totalChatsRemaining();

    void quickMatchButtonTapped();

    void startQuickMatch();

    void cancelButtonTapped();

    void onBackClick();

    void openInterestPicker();
}
