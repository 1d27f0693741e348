/*
 * Describes a core identified by its coreId string, with a mutable active flag and username.
 * Equality and hashing use coreId alone, so changing active or username never affects map or set
 * lookups.
 */
package kik.core.datatypes;

public class CoreInfo {
    private final String coreId;
    private boolean active;
    private String username;

    public CoreInfo(String coreId) {
        // A core created with this constructor starts inactive, and its username stays null until
        // set.
        this(coreId, false);
    }

    public CoreInfo(String coreId, boolean active) {
        this.coreId = coreId;
        this.active = active;
    }

    public CoreInfo(String coreId, boolean active, String username) {
        this.coreId = coreId;
        this.active = active;
        this.username = username;
    }

    public String getCoreId() {
        return coreId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActive() {
        return active;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int hashCode() {
        // coreId must be non-null here, because it is dereferenced directly.
        return coreId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // A null coreId never equals anything, not even another CoreInfo whose coreId is also
        // null.
        return obj instanceof CoreInfo && coreId != null && coreId.equals(((CoreInfo) obj).coreId);
    }

}
