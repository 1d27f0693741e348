/*
 * Base for one member's group permissions: subclasses set _permissionType and answer capability
 * queries, some judged against the target member's Type.
 */
package kik.core.datatypes;

public abstract class  MemberPermissions {
    /**
     * KikGroup stores these constant names as strings and parses them back with valueOf, so
     * renaming a constant breaks reading of entries already stored.
     */
    public enum Type {
        BASIC,
        SUPER_ADMIN,
        REGULAR_ADMIN
    }

    protected Type _permissionType;

    public Type getPermissionType() {
        return _permissionType;
    }

    public abstract boolean shouldShowBadge();
    public abstract boolean isAdmin();
    public abstract boolean canChangePicture();
    public abstract boolean canChangeName();
    public abstract boolean canBan(Type memberPermissionType);
    public abstract boolean canRemove(Type memberPermissionType);
    public abstract boolean canPromote(Type memberPermissionType);
    public abstract boolean canDemote(Type memberPermissionType);
    public abstract boolean canUnban();
}
