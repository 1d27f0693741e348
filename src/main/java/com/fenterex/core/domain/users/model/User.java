/*
 * Read-only view of a user: identity by bare JID, profile fields of which photo URL and emoji
 * status may be null, and block, roster, bot and alias flags.
 */
package com.fenterex.core.domain.users.model;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;

public interface User {

    BareJid getBareJid();

    String getDisplayName();
    String getFirstName();
    String getUsername();
    @Nullable String getPhotoUrl();
    @Nullable EmojiStatus getEmojiStatus();
    boolean isBot();
    long getPhotoTimestamp();
    boolean isBlocked();
    boolean inRoster();
    boolean isAliasUser();
}
