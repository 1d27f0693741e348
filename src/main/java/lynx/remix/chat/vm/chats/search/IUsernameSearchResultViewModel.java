/*
 * Row for a direct username lookup, exposing its searching, found, not-found and timed-out states
 * as boolean streams.
 */
package lynx.remix.chat.vm.chats.search;

import rx.Observable;

public interface IUsernameSearchResultViewModel extends IOneToOneChatsSearchResultViewModel {
    CharSequence contactNotFoundDescription();
    Observable<Boolean> searching();
    Observable<Boolean> contactFound();
    Observable<Boolean> contactNotFound();
    Observable<Boolean> searchTimedOut();
}
