/*
 * Adapts a contact profile repository into an RxJava Func1 that turns a BareJid into whatever the
 * repository returns for that contact's profile, so it can be passed to an Rx operator.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.chat.profile.IContactProfileRepository;

import rx.functions.Func1;

final class ContactProfileLookup implements Func1 {
    private final IContactProfileRepository repository;

    private ContactProfileLookup(IContactProfileRepository repository) {
        this.repository = repository;
    }

    static Func1 create(IContactProfileRepository repository) {
        return new ContactProfileLookup(repository);
    }

    @Override
    public Object call(Object jid) {
        // The raw Func1 takes Object, so an argument that is not a BareJid fails here with
        // ClassCastException, not at compile time.
        return repository.profileForJid((BareJid) jid);
    }
}
