/*
 * Adapts the user repository's blocked-status lookup into an RxJava Func1, so a stream of BareJids
 * can be mapped to per-user blocked-flag observables.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;

import rx.Observable;
import rx.functions.Func1;

final class BlockedUserFunc implements Func1<BareJid,Observable<Boolean>> {
  private final UserRepository userRepository;

  private BlockedUserFunc(UserRepository userRepository) {

    this.userRepository = userRepository;
  }

  /**
   * Returns the interface type, and the private constructor means this is the only way to get an
   * instance.
   */
  static Func1<BareJid,Observable<Boolean>> create(UserRepository userRepository) {
    return new BlockedUserFunc(userRepository);
  }

  @Override
  public Observable<Boolean> call(BareJid jid) {
    return userRepository.isUserBlocked(jid);
  }
}
