/*
 * Wraps the contact profile repository's lookup by BareJid as an untyped RxJava Func1. The private
 * constructor means create is the only way to build one, and call only forwards to the repository.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.chat.profile.IContactProfileRepository;

import rx.functions.Func1;

final class ContactProfileFunc implements Func1 {

  private final IContactProfileRepository contactProfileRepository;

  private ContactProfileFunc(IContactProfileRepository contactProfileRepository) {
    this.contactProfileRepository = contactProfileRepository;
  }

  static Func1 create(IContactProfileRepository contactProfileRepository) {
    return new ContactProfileFunc(contactProfileRepository);
  }

  /**
   * Because the argument is a raw Object, anything other than a BareJid fails the cast with a
   * ClassCastException.
   */
  @Override public Object call(Object jid) {
    return contactProfileRepository.profileForJid((BareJid) jid);
  }
}
