/*
 * List view model for a conversation's messages. It exposes streams for scrolling, unseen
 * messages, ads, the join GIF button, chat reporting and empty chat text, plus callbacks the view
 * fires on scrolls and button clicks.
 */
package lynx.remix.chat.vm.messaging;

import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.IOnWindowScrollListener;

import rx.Observable;

public interface IMessageListViewModel extends IListViewModel<IMessageViewModel> {
  Observable<Boolean> isAutoScroll();
  Observable<Boolean> showJoinGifButton();
  Observable<Boolean> isAdShowing();
  Observable<Boolean> hasUnseenMessagesAbove();
  Observable<Boolean> hasUnseenMessagesBelow();
  Observable<Boolean> showReportChat();
  Observable<String> emptyChatText();

  /**
   * The view reports each change in scrolling state here.
   */
  void isScrolling(boolean isScrolling);

  void newMessagesButtonClicked();
  void unseenMessagesButtonClicked();
  void joinGifButtonClicked();
  void reportChatClicked();

  IOnWindowScrollListener windowScrolled();
  /**
   * Emits a value each time the list should scroll to a message.
   */
  Observable<Integer> scrollToMessage();
}
