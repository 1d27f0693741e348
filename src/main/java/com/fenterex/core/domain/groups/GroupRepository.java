/*
 * Finds full groups by JID or invite code; each result is an rx Observable that can emit several
 * groups.
 */
package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.network.xmpp.jid.BareJid;

import rx.Observable;

public interface GroupRepository {
    Observable<Group> findGroupByJid(BareJid groupJid);

    Observable<Group> findGroupByInviteCode(String inviteCode);
}
