/*
 * Immutable profile of a bot: its jid, bio, registration date, rating and trusted flag, built
 * either through the private constructor from the nested Builder or through emptyProfile. The
 * Builder is seeded from an existing profile, or from emptyProfile for a bare jid, and its setters
 * overwrite single fields before build copies them into a new instance. Value equality and hashing
 * cover all five fields, so profiles can be compared or used as map keys by content.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.util.TimeUtils;

public class BotProfile {
    /**
     * Age threshold in days below which isNewToKik reports a bot as new.
     */
    public static final long DAYS_CONSIDERED_NEW = 30;

    /**
     * Placeholder used when no real data is available: empty bio text, no registration date, a
     * Rating built from 0 and 0, and not trusted.
     */
    public static BotProfile emptyProfile(BareJid jid) {
        return new BotProfile(
                jid,
                new Bio(""),
                null,
                new Rating(0, 0),
                false);
    }

    public final BareJid jid;
    @Nullable
    public final Bio bio;
    @Nullable
    public final Date regDate;
    @Nullable
    public final Rating rating;

    public final boolean isTrusted;

    private BotProfile(
            final BareJid jid,
            @Nullable final Bio bio,
            @Nullable final Date regDate,
            @Nullable final Rating rating,
            boolean isTrusted) {
        this.jid = jid;
        this.bio = bio;
        this.regDate = regDate;
        this.rating = rating;

        this.isTrusted = isTrusted;
    }

    public boolean isNewToKik() {
        // An unknown registration date never counts as new.
        if (regDate == null) {
            return false;
        }

        // With the threshold of 30, a date 29 days back gives true and one 30 days back gives
        // false, going by the day count from TimeUtils.daysBeforeToday.
        return TimeUtils.daysBeforeToday(regDate.getTime()) < DAYS_CONSIDERED_NEW;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BotProfile that = (BotProfile) o;

        if (jid != null ? !jid.equals(that.jid) : that.jid != null) {
            return false;
        }
        if (bio != null ? !bio.equals(that.bio) : that.bio != null) {
            return false;
        }
        if (regDate != null ? !regDate.equals(that.regDate) : that.regDate != null) {
            return false;
        }
        if (rating != null ? !rating.equals(that.rating) : that.rating != null) {
            return false;
        }

        return this.isTrusted == that.isTrusted;

    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with the usual multiply-by-31 step, and the boolean adds
        // 1 or 0, matching the fields compared in equals.
        int result = jid != null ? jid.hashCode() : 0;
        result = 31 * result + (bio != null ? bio.hashCode() : 0);
        result = 31 * result + (regDate != null ? regDate.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + (isTrusted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BotProfile{"
                + "jid=" + jid
                + ", bio=" + bio
                + ", regDate=" + regDate
                + ", rating=" + rating
                + ", isTrusted=" + isTrusted
                + '}';
    }

    public static final class Builder {
        private final BareJid jid;

        @Nullable
        private Bio bio;
        @Nullable
        private Date regDate;
        @Nullable
        private Rating rating;

        private boolean trusted;

        public Builder(BareJid jid) {
            // Starts from emptyProfile, so a bare-jid builder begins with empty bio text and no
            // registration date.
            this(emptyProfile(jid));
        }

        public Builder(@Nonnull BotProfile BotProfile) {
            jid = BotProfile.jid;
            bio = BotProfile.bio;
            regDate = BotProfile.regDate;
        }

        public Builder setBio(@Nullable final Bio bio) {
            this.bio = bio;
            return this;
        }

        public Builder setRegDate(@Nullable final Date regDate) {
            this.regDate = regDate;
            return this;
        }

        public Builder setRating(final Rating rating) {
            this.rating = rating;
            return this;
        }

        public Builder setIsTrusted(boolean isTrusted) {
            trusted = isTrusted;
            return this;
        }

        public BotProfile build() {
            return new BotProfile(
                    jid,
                    bio,
                    regDate,
                    rating,
                    trusted);
        }
    }
}
