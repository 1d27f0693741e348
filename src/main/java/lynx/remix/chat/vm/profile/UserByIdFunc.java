/*
 * Wraps the user repository's find-by-id lookup as an untyped RxJava Func1 taking a BareJid.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;

import rx.functions.Func1;

final class UserByIdFunc implements Func1 {
  private final UserRepository userRepository;

  private UserByIdFunc(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  static Func1 create(UserRepository userRepository) {
    return new UserByIdFunc(userRepository);
  }

  @Override
  public Object call(Object jid) {
    // A non-BareJid argument fails the cast with a ClassCastException.
    return userRepository.findUserById((BareJid) jid);
  }
}
