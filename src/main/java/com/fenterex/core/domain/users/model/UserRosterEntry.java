/*
 * Minimal roster view of a user: a bare JID and an emoji status that may be null.
 */
package com.fenterex.core.domain.users.model;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;

public interface UserRosterEntry {
    BareJid jid();
    @Nullable
    EmojiStatus emojiStatus();
}
