/*
 * Immutable holder for a group's profile fields, created either by emptyProfile or by the nested
 * Builder. The Builder always starts from a complete profile, either one passed in or emptyProfile
 * for a jid, and copies every field. Its setters replace single fields, and build creates a new
 * instance, so any field left unset keeps the value from the starting profile. equals and hashCode
 * cover all five fields.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.interfaces.IGroupManager;

/**
 * Holds the set of group profile data
 */
public class GroupProfile {
    public final BareJid jid;
    public final int maxMembers;
    @Nullable
    public final Bio bio;
    /**
     * Declared as the wrapper type but always assigned from the constructor's primitive parameter,
     * so it is never null and is always Boolean.TRUE or Boolean.FALSE.
     */
    public final Boolean kinEnabled;
    public final GroupKinFeatures kinFeatures;

    /**
     * Default values: the legacy maximum group size from IGroupManager, an empty bio, Kin
     * disabled, and a GroupKinFeatures built with false, false.
     */
    public static GroupProfile emptyProfile(BareJid jid) {
        return new GroupProfile(jid, IGroupManager.LEGACY_MAX_GROUP_SIZE, new Bio(""), false, new GroupKinFeatures(false, false));
    }

    private GroupProfile(BareJid jid, int maxMembers, @Nullable Bio bio, boolean kinEnabled, GroupKinFeatures kinFeatures) {
        this.jid = jid;
        this.maxMembers = maxMembers;
        this.bio = bio;
        this.kinEnabled = kinEnabled;
        this.kinFeatures = kinFeatures;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupProfile profile = (GroupProfile) o;

        if (jid != null ? !jid.equals(profile.jid) : profile.jid != null) return false;
        if (maxMembers != profile.maxMembers) return false;
        if (bio != null ? !bio.equals(profile.bio) : profile.bio != null) return false;
        // Comparing Boolean references works here because autoboxing in the constructor always
        // produces one of the two cached Boolean instances.
        if (kinEnabled != profile.kinEnabled) return false;
        if (!kinFeatures.equals(profile.kinFeatures)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields using the usual multiplier of 31 and treats a null jid or bio as 0,
        // which matches the fields that equals compares.
        int result = jid != null ? jid.hashCode() : 0;
        result = 31 * result + maxMembers;
        result = 31 * result + (bio != null ? bio.hashCode() : 0);
        result = 31 * result + (kinEnabled.hashCode());
        result = 31 * result + kinFeatures.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GroupProfile{" +
                "jid=" + jid +
                ", maxMembers=" + maxMembers +
                ", bio=" + bio +
                ", kinEnabled=" + kinEnabled +
                '}';
    }

    public static final class Builder {
        private final BareJid jid;
        /**
         * The initial value of 50 is always overwritten, because both constructors copy maxMembers
         * from a profile; a builder created from a jid gets the legacy maximum through
         * emptyProfile.
         */
        private int maxMembers = 50;
        @Nullable
        private Bio bio;
        private Boolean kinEnabled;
        private GroupKinFeatures kinFeatures;

        public Builder(@Nonnull GroupProfile profile) {
            this.jid = profile.jid;
            this.maxMembers = profile.maxMembers;
            this.bio = profile.bio;
            this.kinEnabled = profile.kinEnabled;
            this.kinFeatures = profile.kinFeatures;
        }

        /**
         * Starts from emptyProfile, so any field not set later keeps its default.
         */
        public Builder(BareJid jid) {
            this(GroupProfile.emptyProfile(jid));
        }

        public Builder setMaxMembers(int maxMembers) {
            this.maxMembers = maxMembers;
            return this;
        }

        public Builder setBio(@Nullable Bio bio) {
            this.bio = bio;
            return this;
        }

        /**
         * This setter accepts null, but build unboxes the value into the constructor's primitive
         * boolean, so kinEnabled must be non-null when build is called.
         */
        public Builder setKinEnabled(Boolean kinEnabled) {
            this.kinEnabled = kinEnabled;
            return this;
        }

        public Builder setKinFeatures(GroupKinFeatures kinFeatures) {
            this.kinFeatures = kinFeatures;
            return this;
        }

        /**
         * Each call returns a new instance; the builder stays usable, and later setter calls do
         * not change profiles already built.
         */
        public GroupProfile build() {
            return new GroupProfile(jid, maxMembers, bio, kinEnabled, kinFeatures);
        }
    }
}
