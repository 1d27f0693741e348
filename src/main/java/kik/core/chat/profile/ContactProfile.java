/*
 * Immutable snapshot of a user's profile, assembled from either of two service payload shapes by
 * fromXiphiasEntry and fromAliasPayload. Both read each optional element behind a has-check with a
 * fallback value, then pass the results to the nested Builder. absentProfile and the builder's
 * bare-jid constructor give starting points for users without data. The builder copies every field
 * from a seed profile, lets setters overwrite them one by one, and build hands all nine values to
 * the protected constructor.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.entity.model.EntityCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

public class ContactProfile {
    public static final long DAYS_CONSIDERED_NEW = 30;
    public final BareJid jid;
    @Nullable
    public final Bio bio;
    @Nullable
    public final Date regDate;
    @Nullable
    public final Interests interests;
    /**
     * Caller-supplied time stored with the profile; absentProfile uses 0.
     */
    public final long lastUpdateTimestamp;
    @Nullable
    public final TimestampPhoto backgroundPhoto;
    @Nullable
    public final EmojiStatus emojiStatus;
    /**
     * Jid of the underlying user account: fromXiphiasEntry sets it to the profile's own jid, while
     * fromAliasPayload takes it from the private profile and leaves it null without one.
     */
    @Nullable
    public final BareJid realJid;
    /**
     * Never null: when no kin id element exists, a KinUserId from the no-argument constructor is
     * stored instead.
     */
    @Nonnull
    public final KinUserId kinUserId;

    /**
     * Profile for a user with no data: empty bio text, lastUpdateTimestamp 0, a no-argument
     * KinUserId and every other field null, so interests here are null rather than an empty list.
     */
    public static ContactProfile absentProfile(BareJid jid) {
        return new ContactProfile(
                jid,
                new Bio(""),
                null,
                null,
                0,
                null,
                null,
                null,
                new KinUserId());
    }

    protected ContactProfile(
            final BareJid jid,
            @Nullable final Bio bio,
            @Nullable final Date regDate,
            @Nullable final Interests interests,
            final long lastUpdateTimestamp,
            @Nullable final TimestampPhoto backgroundPhoto,
            @Nullable final EmojiStatus emojiStatus,
            @Nullable final BareJid realJid,
            @Nonnull final KinUserId kinUserId) {
        this.jid = jid;
        this.bio = bio;
        this.regDate = regDate;
        this.interests = interests;
        this.lastUpdateTimestamp = lastUpdateTimestamp;
        this.backgroundPhoto = backgroundPhoto;
        this.emojiStatus = emojiStatus;
        this.realJid = realJid;
        this.kinUserId = kinUserId;
    }

    public static ContactProfile fromXiphiasEntry(
            final EntityCommon.EntityUser contact,
            final long lastUpdateTimestamp) {
        // In this payload shape the profile's jid comes from the entity's own id.
        final BareJid jid = BareJid.fromXiphiasUserJid(contact.getId());

        // The registration date is set only when the element and its creation date both exist;
        // otherwise it is null, which makes daysSinceRegistration return -1.
        final Date date = contact.hasRegistrationElement() && contact.getRegistrationElement().hasCreationDate()
                ? TimeUtils.timestampToDate(contact.getRegistrationElement().getCreationDate())
                : null;

        // A missing bio element gives an empty-text Bio, never a null bio.
        final Bio bio = contact.hasBioElement()
                ? new Bio(contact.getBioElement().getBio())
                : new Bio("");

        // A missing interests element yields an empty Interests list rather than null.
        final Interests interests = contact.hasInterestsElement()
                ? new Interests(toInterestItems(contact.getInterestsElement().getInterestsElementList()))
                : new Interests(new ArrayList<>());

        final TimestampPhoto backgroundPhoto;
        // Both the extension and its detail must be present; the picture's seconds timestamp is
        // multiplied by 1000L into milliseconds, so 90 seconds becomes 90,000.
        if (contact.hasBackgroundProfilePicExtension() &&
                contact.getBackgroundProfilePicExtension().hasExtensionDetail()) {
            backgroundPhoto =
                    new TimestampPhoto(
                            contact.getBackgroundProfilePicExtension().getExtensionDetail().getPic().getFullSizedUrl(),
                            contact.getBackgroundProfilePicExtension().getExtensionDetail().getPic()
                                    .getLastUpdatedTimestamp().getSeconds() * 1000L);
        } else {
            backgroundPhoto = null;
        }

        KinUserId kinUserId = contact.hasKinUserIdElement()
                ? new KinUserId(contact.getKinUserIdElement().getKinUserId().getId())
                : new KinUserId();

        // This shape carries no emoji status, so no setter is called for it and the value from the
        // builder's seed remains.
        return new Builder(jid)
                .setBio(bio)
                .setRegDate(date)
                .setInterests(interests)
                .setLastUpdateTimestamp(lastUpdateTimestamp)
                .setBackgroundPhoto(backgroundPhoto)
                .setRealJid(jid)
                .setKinUserId(kinUserId)
                .build();
    }

    public static ContactProfile fromAliasPayload(
            final EntityService.GetUsersByAliasPayload contact,
            final long lastUpdateTimestamp,
            final BareJid jid) {
        // Here the caller supplies the jid, and the fields are read from the nested public group
        // member profile.
        final EntityService.PublicGroupMemberProfile publicProfile = contact.getPublicGroupMemberProfile();

        final Date date = publicProfile.hasRegistrationElement() && publicProfile.getRegistrationElement().hasCreationDate()
                ? TimeUtils.timestampToDate(publicProfile.getRegistrationElement().getCreationDate())
                : null;

        final Bio bio = publicProfile.hasBioElement()
                ? new Bio(publicProfile.getBioElement().getBio())
                : new Bio("");

        final Interests interests = publicProfile.hasInterestsElement()
                ? new Interests(toInterestItems(publicProfile.getInterestsElement().getInterestsElementList()))
                : new Interests(new ArrayList<>());

        final TimestampPhoto backgroundPhoto;
        if (publicProfile.hasBackgroundProfilePicExtension() &&
                publicProfile.getBackgroundProfilePicExtension().hasExtensionDetail()) {
            backgroundPhoto =
                    new TimestampPhoto(
                            publicProfile.getBackgroundProfilePicExtension().getExtensionDetail().getPic().getFullSizedUrl(),
                            publicProfile.getBackgroundProfilePicExtension().getExtensionDetail().getPic()
                                    .getLastUpdatedTimestamp().getSeconds() * 1000L);
        } else {
            backgroundPhoto = null;
        }

        // The emoji status is looked up by the element's asset id through EmojiStatus.Name.forKey;
        // without the element it stays null.
        final EmojiStatus emojiStatus = publicProfile.hasEmojiStatusElement()
                ? new EmojiStatus(EmojiStatus.Name.forKey(publicProfile.getEmojiStatusElement().getEmojiStatus().getKikAssetId()))
                : null;

        // The real jid needs both a private profile and its id; otherwise it is null.
        final BareJid realJid = contact.hasPrivateProfile() && contact.getPrivateProfile().hasId()
                ? BareJid.fromXiphiasUserJid(contact.getPrivateProfile().getId())
                : null;

        KinUserId kinUserId = publicProfile.hasKinUserIdElement()
                ? new KinUserId(publicProfile.getKinUserIdElement().getKinUserId().getId())
                : new KinUserId();

        return new Builder(jid)
                .setBio(bio)
                .setRegDate(date)
                .setInterests(interests)
                .setLastUpdateTimestamp(lastUpdateTimestamp)
                .setBackgroundPhoto(backgroundPhoto)
                .setEmojiStatus(emojiStatus)
                .setRealJid(realJid)
                .setKinUserId(kinUserId)
                .build();
    }

    /**
     * Converts service interest items to local ones in the same order, dropping any whose id or
     * localized text is null or empty; three items where one has a blank verbiage give a list of
     * two.
     */
    private static List<InterestItem> toInterestItems(
            final List<ElementCommon.InterestsElement.InterestItem> eInterests) {
        final List<InterestItem> result = new ArrayList<>();

        for (ElementCommon.InterestsElement.InterestItem eInterestItem : eInterests) {
            final String id = eInterestItem.getId();
            final String verbiage = eInterestItem.getLocalizedVerbiage();

            if (StringUtils.isNullOrEmpty(id) || StringUtils.isNullOrEmpty(verbiage)) {
                continue;
            }
            result.add(new InterestItem(id, verbiage));
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ContactProfile that = (ContactProfile) o;

        if (jid != null ? !jid.equals(that.jid) : that.jid != null) {
            return false;
        }
        if (bio != null ? !bio.equals(that.bio) : that.bio != null) {
            return false;
        }
        if (regDate != null ? !regDate.equals(that.regDate) : that.regDate != null) {
            return false;
        }
        if (interests != null ? !interests.equals(that.interests) : that.interests != null) {
            return false;
        }
        if (backgroundPhoto != null ? !backgroundPhoto.equals(that.backgroundPhoto) : that.backgroundPhoto != null) {
            return false;
        }
        if (emojiStatus != null ? !emojiStatus.equals(that.emojiStatus) : that.emojiStatus != null) {
            return false;
        }
        if (realJid != null ? !realJid.equals(that.realJid) : that.realJid != null) {
            return false;
        }
        if (kinUserId != null ? !kinUserId.equals(that.kinUserId) : that.kinUserId != null) {
            return false;
        }

        // lastUpdateTimestamp is part of equality, so two otherwise identical profiles stored with
        // different timestamps compare unequal.
        return lastUpdateTimestamp == that.lastUpdateTimestamp;

    }

    @Override
    public int hashCode() {
        int result = jid != null ? jid.hashCode() : 0;
        result = 31 * result + (bio != null ? bio.hashCode() : 0);
        result = 31 * result + (regDate != null ? regDate.hashCode() : 0);
        result = 31 * result + (interests != null ? interests.hashCode() : 0);
        // The long timestamp is folded to an int by XORing its high and low 32 bits; for example,
        // 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (lastUpdateTimestamp ^ (lastUpdateTimestamp >>> 32));
        result = 31 * result + (backgroundPhoto != null ? backgroundPhoto.hashCode() : 0);
        result = 31 * result + (emojiStatus != null ? emojiStatus.hashCode() : 0);
        result = 31 * result + (realJid != null ? realJid.hashCode() : 0);
        result = 31 * result + (kinUserId != null ? kinUserId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text form omits lastUpdateTimestamp even though equality uses it.
        return "ContactProfile{"
                + "jid=" + jid
                + ", bio=" + bio
                + ", regDate=" + regDate
                + ", interests=" + interests
                + ", backgroundPhoto=" + backgroundPhoto
                + ", emojiStatus=" + emojiStatus
                + ", realJid=" + realJid
                + ", kinUserId=" + kinUserId
                + '}';
    }

    /**
     * Number of days since the contact was registered on Kik or -1 if the contact
     * has no known date of registration.
     */
    public long daysSinceRegistration() {
        // A plain check such as days < DAYS_CONSIDERED_NEW is true for this -1, so callers need to
        // test for -1 first to keep unknown dates from looking new.
        if (regDate == null) {
            return -1;
        }

        return TimeUtils.daysBeforeToday(regDate.getTime());
    }

    /**
     * Holds the nine profile fields until build; each setter replaces one value and returns the
     * builder for chaining.
     */
    public static final class Builder {
        private final BareJid jid;

        @Nullable
        private Bio bio;
        @Nullable
        private Date regDate;
        @Nullable
        private Interests interests;
        private long lastUpdateTimestamp;
        @Nullable
        private TimestampPhoto backgroundPhoto;
        @Nullable
        private EmojiStatus emojiStatus;
        @Nullable
        private BareJid realJid;
        @Nonnull
        private KinUserId kinUserId;

        public Builder(BareJid jid) {
            // Seeds from EmptyContactProfile.getInstance for the jid, so every field not set
            // afterwards keeps that instance's value.
            this(EmptyContactProfile.getInstance(jid));
        }

        /**
         * Copies all nine fields, so a modified copy of an existing profile can be made by
         * overwriting only the changed ones.
         */
        public Builder(@Nonnull ContactProfile contactProfile) {
            jid = contactProfile.jid;
            bio = contactProfile.bio;
            regDate = contactProfile.regDate;
            interests = contactProfile.interests;
            lastUpdateTimestamp = contactProfile.lastUpdateTimestamp;
            backgroundPhoto = contactProfile.backgroundPhoto;
            emojiStatus = contactProfile.emojiStatus;
            realJid = contactProfile.realJid;
            kinUserId = contactProfile.kinUserId;
        }

        public Builder setBio(@Nullable final Bio bio) {
            this.bio = bio;
            return this;
        }

        public Builder setRegDate(@Nullable final Date regDate) {
            this.regDate = regDate;
            return this;
        }

        public Builder setInterests(@Nullable Interests interests) {
            this.interests = interests;
            return this;
        }

        public Builder setLastUpdateTimestamp(long lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
            return this;
        }

        public Builder setBackgroundPhoto(@Nullable TimestampPhoto backgroundPhoto) {
            this.backgroundPhoto = backgroundPhoto;
            return this;
        }

        public Builder setEmojiStatus(@Nullable EmojiStatus emojiStatus) {
            this.emojiStatus = emojiStatus;
            return this;
        }

        public Builder setRealJid(@Nullable BareJid realJid) {
            this.realJid = realJid;
            return this;
        }

        /**
         * The parameter is marked non-null, which keeps the non-null contract of the kinUserId
         * field through build.
         */
        public Builder setKinUserId(@Nonnull KinUserId kinUserId) {
            this.kinUserId = kinUserId;
            return this;
        }

        public ContactProfile build() {
            // Values pass straight through, so a null bio or interests set on the builder ends up
            // null in the profile.
            return new ContactProfile(
                    jid,
                    bio,
                    regDate,
                    interests,
                    lastUpdateTimestamp,
                    backgroundPhoto,
                    emojiStatus,
                    realJid,
                    kinUserId);
        }
    }
}
