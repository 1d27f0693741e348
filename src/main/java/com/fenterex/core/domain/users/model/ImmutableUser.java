/*
 * Holds a fixed snapshot of a user's profile and relationship flags, all set once in the
 * constructor. copyOf builds such a snapshot from any User by calling each getter once, so the
 * result keeps the values read at that moment. getFirstName derives the first name from the
 * display name on every call, and isAliasUser delegates to the bare JID.
 */
package com.fenterex.core.domain.users.model;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;
import kik.core.util.StringUtils;

public final class ImmutableUser implements User {

    private final BareJid bareJid;
    private final String displayName;
    private final String username;
    private final String photoUrl;
    private final EmojiStatus emojiStatus;
    private final boolean bot;
    private final long photoTimestamp;
    private final boolean blocked;
    private final boolean inRoster;

    public ImmutableUser(BareJid bareJid,
                         String displayName,
                         String username,
                         @Nullable String photoUrl,
                         @Nullable EmojiStatus emojiStatus,
                         boolean bot,
                         long photoTimestamp,
                         boolean blocked,
                         boolean inRoster) {
        this.bareJid = bareJid;
        this.displayName = displayName;
        this.username = username;
        this.photoUrl = photoUrl;
        this.emojiStatus = emojiStatus;
        this.bot = bot;
        this.photoTimestamp = photoTimestamp;
        this.blocked = blocked;
        this.inRoster = inRoster;
    }

    /**
     * Reads every field through the User interface, so any implementation can be snapshotted. A
     * null argument throws NullPointerException on the first getter call.
     */
    public static User copyOf(User user) {
        return new ImmutableUser(
                user.getBareJid(),
                user.getDisplayName(),
                user.getUsername(),
                user.getPhotoUrl(),
                user.getEmojiStatus(),
                user.isBot(),
                user.getPhotoTimestamp(),
                user.isBlocked(),
                user.inRoster()
        );
    }

    @Override
    public BareJid getBareJid() {
        return bareJid;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getFirstName() {
        // nullToEmpty makes a null display name give an empty first name. Splitting on a single
        // space turns "Ann Lee" into [Ann, Lee] and returns Ann, while a leading space produces an
        // empty first part.
        String[] parts = StringUtils.nullToEmpty(displayName).split(" ");
        // String.split drops trailing empty strings, so a name made only of spaces gives zero
        // parts and reaches this branch. An empty string gives one empty part instead.
        if(parts.length == 0) {
            return "";
        }
        return parts[0];
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    @Nullable
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    @Nullable
    public EmojiStatus getEmojiStatus() {
        return emojiStatus;
    }

    @Override
    public boolean isBot() {
        return bot;
    }

    @Override
    public long getPhotoTimestamp() {
        return photoTimestamp;
    }

    @Override
    public boolean isBlocked() {
        return blocked;
    }

    @Override
    public boolean inRoster() {
        return inRoster;
    }

    /**
     * Implements User.isAliasUser and needs a non-null bareJid.
     */
    public boolean isAliasUser() {
        return getBareJid().isAlias();
    }
}
