/*
 * Reads user data as streams, keyed by bare JID or username: the user record and the blocked,
 * contact and removed flags. refreshUsers returns nothing.
 */
package com.fenterex.core.domain.users;

import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.List;

import rx.Observable;

public interface UserRepository {
    Observable<User> findUserByUsername(String username);
    Observable<User> findUserById(BareJid userBareJid);
    Observable<Boolean> isUserBlocked(BareJid userBareJid);
    void refreshUsers(List<BareJid> userBareJid);
    Observable<Boolean> isUserContact(BareJid userBareJid);
    /** Whether the user's account is gone (deactivated). */
    Observable<Boolean> isUserRemoved(BareJid userBareJid);
}
