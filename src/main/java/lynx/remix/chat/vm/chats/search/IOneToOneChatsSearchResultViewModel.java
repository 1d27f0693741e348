/*
 * Adds bot status and a bot badge to a search row for one contact.
 */
package lynx.remix.chat.vm.chats.search;

import lynx.remix.chat.vm.IBadgeViewModel;

import rx.Observable;

public interface IOneToOneChatsSearchResultViewModel extends IChatsSearchResultViewModel {
    Observable<Boolean> isBot();
    IBadgeViewModel botBadgeViewModel();
}
