/*
 * Read-only view of a group's identity, name, hashtag, photo, member and admin sets, member count
 * and size cap, plus an optional join token and invite code.
 */
package com.fenterex.core.domain.groups.model;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.Set;

import javax.annotation.Nullable;

public interface DisplayOnlyGroup {
    BareJid getJid();

    @Nullable
    String getDisplayName();

    String getHashtag();
    @Nullable
    String getPhotoUrl();

    Set<DisplayOnlyUser> getGroupMembers();
    Set<DisplayOnlyUser> getGroupAdmins();
    Set<DisplayOnlyUser> getGroupSuperAdmins();

    int getMaxGroupSize();

    int getNumMembers();

    @Nullable
    String getJoinToken();

    @Nullable
    String getInviteCode();
}
