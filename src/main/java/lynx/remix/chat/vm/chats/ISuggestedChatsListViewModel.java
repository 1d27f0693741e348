/*
 * List contract that reports whether any suggestions exist and accepts removal of a chat by
 * contact id.
 */
package lynx.remix.chat.vm.chats;

import lynx.remix.chat.vm.IListViewModel;

import rx.Observable;

public interface ISuggestedChatsListViewModel extends IListViewModel<ISuggestedChatViewModel> {
    Observable<Boolean> hasSuggestions();

    void onChatDeleted(String contactId);
}
