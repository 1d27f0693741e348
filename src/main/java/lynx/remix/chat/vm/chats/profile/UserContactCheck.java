/*
 * Func1 that maps a BareJid to the user repository's contact-status result for that user, for use
 * as an Rx operator argument.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;

import rx.functions.Func1;

final class UserContactCheck implements Func1 {
    private final UserRepository repository;

    private UserContactCheck(UserRepository repository) {
        this.repository = repository;
    }

    static Func1 create(UserRepository repository) {
        return new UserContactCheck(repository);
    }

    @Override
    public Object call(Object jid) {
        // Passing anything other than a BareJid throws ClassCastException at this cast.
        return repository.isUserContact((BareJid) jid);
    }
}
