/*
 * An immutable pair of flags for a public group's Kin tipping settings, with value equality over
 * both flags.
 */
package kik.core.chat.profile;

/**
 * Which Kin features a public group's admins turned on.
 */
public class GroupKinFeatures {

    public final boolean publicGroupAdminTippingEnabled;
    public final boolean publicGroupMessageTippingEnabled;

    public GroupKinFeatures(boolean publicGroupAdminTippingEnabled, boolean publicGroupMessageTippingEnabled) {
        this.publicGroupAdminTippingEnabled = publicGroupAdminTippingEnabled;
        this.publicGroupMessageTippingEnabled = publicGroupMessageTippingEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupKinFeatures)) return false;
        GroupKinFeatures that = (GroupKinFeatures) o;
        return publicGroupAdminTippingEnabled == that.publicGroupAdminTippingEnabled && publicGroupMessageTippingEnabled == that.publicGroupMessageTippingEnabled;
    }

    @Override
    public int hashCode() {
        // Packs the flags into four distinct values from 0 to 3, with admin tipping worth 2 and
        // message tipping worth 1. Equal objects therefore hash equal, and unequal objects never
        // collide.
        return (publicGroupAdminTippingEnabled ? 2 : 0) + (publicGroupMessageTippingEnabled ? 1 : 0);
    }
}
