package kik.core.chat.profile;

/**
 * Which Kin features a public group's admins turned on.
 */
public class GroupKinFeatures {

    public final boolean adminTippingEnabled;
    public final boolean messageTippingEnabled;

    public GroupKinFeatures(boolean adminTippingEnabled, boolean messageTippingEnabled) {
        this.adminTippingEnabled = adminTippingEnabled;
        this.messageTippingEnabled = messageTippingEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupKinFeatures)) return false;
        GroupKinFeatures that = (GroupKinFeatures) o;
        return adminTippingEnabled == that.adminTippingEnabled && messageTippingEnabled == that.messageTippingEnabled;
    }

    @Override
    public int hashCode() {
        return (adminTippingEnabled ? 2 : 0) + (messageTippingEnabled ? 1 : 0);
    }
}
