/*
 * Declares the group operations the app can request: creating, leaving, joining public or private
 * groups, renaming, changing the image, inviting, kicking or banning, setting the size cap and DM
 * setting, and promoting or demoting admins. Each returns an rx Completable, which reports only
 * success or an error and carries no value. createGroup accepts a null hashtag and a null
 * inviteToGroup.
 */
package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.Set;

import javax.annotation.Nullable;

import rx.Completable;

public interface GroupController {
    Completable createGroup(String displayName, @Nullable String hashtag, @Nullable BareJid inviteToGroup, Set<BareJid> peersToInvite);

    Completable leaveGroup(BareJid group);

    Completable changeImage(BareJid group, byte[] imgData);

    Completable changeName(BareJid group, String displayName);

    Completable setDmDisabledStatus(BareJid group, boolean isDmDisabled);

    Completable kickBanUser(User user, Group group, boolean ban);

    Completable inviteToGroup(BareJid group, Set<BareJid> peersToInvite);

    Completable setMaxGroupSize(int maxGroupSize, BareJid groupJid);

    Completable removeUserAsAdmin(BareJid group, BareJid toDemote);

    Completable promoteUserToAdmin(BareJid group, BareJid toPromote);

    Completable joinPublicGroup(String joinToken, String displayName, BareJid peer, String challengeText, String hashtag);

    Completable joinPrivateGroup(String joinToken, BareJid group, String inviteCode);
}
