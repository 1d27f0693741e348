/*
 * Wraps the user repository's find-by-id lookup as an untyped RxJava Func1 that is built only
 * through create.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;

import rx.functions.Func1;

final class UserLookupFunc implements Func1 {

  private final UserRepository userRepository;

  private UserLookupFunc(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  static Func1 create(UserRepository userRepository) {
   return new UserLookupFunc(userRepository);
  }

  @Override
  public Object call(Object jid) {
    // The raw argument is cast to BareJid, so any other type throws a ClassCastException.
    return userRepository.findUserById((BareJid) jid);
  }
}
