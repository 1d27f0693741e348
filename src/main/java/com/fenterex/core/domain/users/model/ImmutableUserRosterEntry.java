/*
 * Creates immutable roster entries that pair a user's bare JID with an optional emoji status,
 * built from a Xiphias roster entry, as an empty entry, or through the Builder. The constructor is
 * private, so every instance comes from build(). A Builder can also start from an existing entry
 * so that only the status changes. equals and hashCode cover both fields and handle nulls.
 */
package com.fenterex.core.domain.users.model;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.model.EntityCommon;

import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;

public final class ImmutableUserRosterEntry implements UserRosterEntry {
    private ImmutableUserRosterEntry(BareJid jid, @Nullable
    EmojiStatus emojiStatus) {
        _jid = jid;
        _emojiStatus = emojiStatus;
    }

    public static ImmutableUserRosterEntry fromXiphiasEntry(EntityCommon.EntityUserRosterEntry rosterEntry) {
        BareJid jid = BareJid.fromXiphiasUserJid(rosterEntry.getId());
        Builder builder = new Builder(jid);

        // Both checks are needed because the element can be present without a status. Only the
        // asset id is carried over, and the second EmojiStatus argument is always 0.
        if(rosterEntry.hasEmojiStatusElement() && rosterEntry.getEmojiStatusElement().hasEmojiStatus()) {
            builder.setEmojiStatus(new EmojiStatus(rosterEntry.getEmojiStatusElement().getEmojiStatus().getKikAssetId(), 0L));
        }

        return builder.build();
    }

    /**
     * Builds an entry whose emoji status is null.
     */
    public static ImmutableUserRosterEntry emptyRosterEntry(BareJid jid) {
        return new Builder(jid).build();
    }

    @Override
    public BareJid jid() {
        return _jid;
    }

    @Nullable
    @Override
    public EmojiStatus emojiStatus() {
        return _emojiStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImmutableUserRosterEntry that = (ImmutableUserRosterEntry) o;

        // Null-safe comparison: two null JIDs count as equal for this field.
        if (_jid != null ? !_jid.equals(that._jid) : that._jid != null) return false;
        return _emojiStatus != null ? _emojiStatus.equals(that._emojiStatus) : that._emojiStatus == null;
    }

    @Override
    public int hashCode() {
        int result = _jid != null ? _jid.hashCode() : 0;
        // Combines the two fields with the usual 31 multiplier, and a null field contributes 0,
        // which keeps the hash consistent with equals.
        result = 31 * result + (_emojiStatus != null ? _emojiStatus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImmutableUserRosterEntry{" +
                "_jid=" + _jid +
                ", _emojiStatus=" + _emojiStatus +
                '}';
    }

    private final BareJid _jid;
    private final EmojiStatus _emojiStatus;

    public static class Builder {
        private final BareJid jid;
        @Nullable
        private EmojiStatus emojiStatus;

        public Builder(BareJid jid) {
            this.jid = jid;
        }
        /**
         * Copies both fields from any UserRosterEntry, so that setEmojiStatus can then replace
         * only the status.
         */
        public Builder(UserRosterEntry userRosterEntry) {
            this.jid = userRosterEntry.jid();
            this.emojiStatus = userRosterEntry.emojiStatus();
        }

        public Builder setEmojiStatus(@Nullable EmojiStatus emojiStatus) {
            this.emojiStatus = emojiStatus;
            return this;
        }

        public ImmutableUserRosterEntry build() {
            return new ImmutableUserRosterEntry(jid, emojiStatus);
        }
    }
}
