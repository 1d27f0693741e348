/*
 * Contract for a message bubble that shows another user's profile. It adds bio fields, a days-on
 * view model, and the display name, username and body as streams.
 */
package lynx.remix.chat.vm.messaging;

import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;

import rx.Observable;

public interface IFriendingMessageViewModel extends IBioViewModel, IMessageViewModel {
  IDaysOnKikViewModel daysOnKikViewModel();

  Observable<String> displayName();
  Observable<String> username();
  Observable<String> body();
}
