/*
 * Models a single user contact and adapts KikContact to the User interface. Its constructors
 * forward to KikContact constructors, filling unused arguments with fixed defaults. The interface
 * getters map onto KikContact accessors. The emoji status is the only state held here, and the
 * stub and copy factories build instances keyed by jid.
 */
package kik.core.datatypes;

import com.fenterex.core.domain.users.model.User;

import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;

public class KikUser extends KikContact implements User {
    /**
     * Stored only on this object and null until set.
     */
    @Nullable
    private EmojiStatus emojiStatus;

    public KikUser(Jid jid, String displayName, String userName, boolean inRoster) {
        super(jid, displayName, userName, inRoster);
    }

    public KikUser(Jid jid, String displayName, String userName, boolean inRoster, boolean isBlocked, boolean isFavorite) {
        super(jid, displayName, userName, inRoster, false, "0", null, isBlocked, false, inRoster, isBlocked, 0);
    }

    public KikUser(Jid jid, String displayName, String userName, boolean inRoster, boolean isBlocked) {
        super(jid, displayName, userName, inRoster, false, "0", null, isBlocked, false, inRoster, isBlocked, 0);
    }

    public KikUser(Jid jid, String displayName, String userName, boolean inRoster, boolean isBlocked, String photoUrl, String photoTimeStamp) {
        super(jid, displayName, userName, inRoster, false, photoTimeStamp, photoUrl, isBlocked, false, inRoster, isBlocked, 0);
    }

    public KikUser(Jid jid, String displayName, String userName, boolean inRoster, boolean isBlocked, String photoUrl, String photoTimeStamp, boolean isVerified, boolean isBot, boolean isAnonymous, boolean showBadge, int rank) {
        super(jid, displayName, userName, inRoster, isBlocked, photoUrl, photoTimeStamp, isVerified, isBot, isAnonymous, showBadge, rank);
    }

    public KikUser(Jid jid, String displayName, String userName, boolean inRoster, boolean isBlocked, String photoUrl, String photoTimeStamp, boolean isVerified, boolean isBot, boolean isAnonymous, boolean showBadge, boolean isFavorite, int flags, boolean inContacts, byte[] profilePic, boolean hasAnonProfile) {
        super(jid, displayName, userName, inRoster, isBlocked, photoUrl, photoTimeStamp, isVerified, isBot, isAnonymous, showBadge, isFavorite, flags, inContacts, profilePic, hasAnonProfile);
    }

    /**
     * getUsername, getPhotoUrl and inRoster answer the User interface by delegating to the
     * matching KikContact accessors.
     */
    @Override
    public String getUsername() {
        return this.getUserName();
    }

    @Override
    public String getPhotoUrl() {
        return this.photoUrl();
    }

    @Override
    @Nullable
    public EmojiStatus getEmojiStatus() {
        return emojiStatus;
    }

    public void setEmojiStatus(@Nullable EmojiStatus emojiStatus) {
        this.emojiStatus = emojiStatus;
    }

    /**
     * The photo time stamp is stored as a string. Anything Long.parseLong rejects, including null,
     * gives -1. Example: "1700" gives 1700, "abc" gives -1.
     */
    @Override
    public long getPhotoTimestamp() {
        try {
            return Long.parseLong(_photoTimeStamp);
        }
        catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public boolean inRoster() {
        return isInRoster();
    }

    @Override
    public boolean isAliasUser() {
        // Alias status comes from the bare jid alone.
        return getBareJid().isAliasGroupMember();
    }

    /**
     * A stub has a null display name, an empty username, is not in the roster, and is flagged
     * _isStub.
     */
    public static KikUser createStub(String jid) {
        KikUser ret = new KikUser(Jid.fromString(jid), null, "", false);
        ret._isStub = true;
        return ret;
    }

    /**
     * Starts from o's jid with empty fields, then fills them from o through copyInfo.
     */
    public static KikUser copyOf(KikUser o) {
        KikUser ret = new KikUser(o.getJid(), null, "", false);
        ret.copyInfo(o);
        return ret;
    }

}
