/*
 * Tracks whether a message is the newest. Messages are fed in or deleted, getIsLatest streams the
 * answer for one message, and resetForJID clears state for one conversation.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import kik.core.datatypes.Message;

import rx.Observable;

public interface IMessageRecencyProvider {
  Observable<Boolean> getIsLatest(Message msg);

  void feedMessage(Message msg);
  void deleteMessage(Message msg);

  void resetForJID(String jid);

  void attach(CoreComponent component);
  void detach();
}
