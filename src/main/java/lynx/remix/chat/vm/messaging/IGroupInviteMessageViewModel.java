/*
 * Message view model contract whose only addition is the invite text as a stream.
 */
package lynx.remix.chat.vm.messaging;

import rx.Observable;

public interface IGroupInviteMessageViewModel extends IMessageViewModel {
  Observable<String> body();
}
