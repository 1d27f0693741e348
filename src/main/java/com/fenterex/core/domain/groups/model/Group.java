/*
 * Read-only contract for a full group: its JID and display data, the member, banned and admin JID
 * sets, roster flag, the current user's permissions and removal state, size, and per-member
 * DM-disabled flags. isDmDisabled takes a JID as text, not a BareJid.
 */
package com.fenterex.core.domain.groups.model;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.Set;

import javax.annotation.Nullable;

import kik.core.datatypes.MemberPermissions;

public interface Group {
    BareJid getJid();

    @Nullable
    String getDisplayName();

    @Nullable
    String getHashtag();

    @Nullable
    String getPhotoUrl();

    @Nullable
    long getPhotoTimestamp();

    boolean isInRoster();

    boolean isPublic();

    Set<BareJid> getMembersList();

    Set<BareJid> getBannedList();

    Set<BareJid> getAdmins();

    Set<BareJid> getSuperAdmins();

    MemberPermissions getCurrentUserPermissions();

    int getGroupSize();

    boolean isCurrentUserRemoved();

    boolean isDmDisabled(String jid);

    boolean isCurrentDmDisabled();
}
