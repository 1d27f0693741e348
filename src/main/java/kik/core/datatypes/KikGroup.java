/*
 * Models a chat group as a contact. The group's roster lives in a nested GroupMembership, which
 * holds an ordered member list, a banned list, a jid-to-level map storing MemberPermissions.Type
 * names as strings, and a jid-to-flag map for disabled direct messages. KikGroup wraps most
 * membership reads and writes in a private lock and hands out copied, sorted lists. The current
 * user's own level and removed state are kept in separate fields, apart from the level map.
 * copyInfo and copyOf give each group its own copy of the membership.
 */
package kik.core.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.interfaces.IGroupManager;
import kik.core.util.StringUtils;

public class KikGroup extends KikContact {
    /**
     * Guards _membership and its collections. The locked methods below take it before touching
     * them, and copyInfo swaps the membership object under it.
     */
    private final Object lock = new Object();
    /**
     * The current user's own level, kept apart from the per-jid map in _membership. It is reset to
     * NoPermissions when the user is marked removed.
     */
    protected MemberPermissions _userPermissions = new NoPermissions();
    protected boolean _isUserRemoved = false;
    protected GroupMembership _membership;
    protected boolean _requireAck;
    protected String _hashtag;
    private boolean markedForDeletion;
    /**
     * Starts at the legacy limit. Only the full constructor and setMaxGroupSize change it, and
     * copyInfo leaves it untouched.
     */
    private int maxGroupSize = IGroupManager.LEGACY_MAX_GROUP_SIZE;

    private boolean currentUserDmDisabled;
    private boolean videoDisabled;

    /**
     * An unsynchronized store of group membership; the outer KikGroup supplies the locking.
     */
    public static class GroupMembership {
        private List<String> members;
        private List<String> bannedJids;
        private HashMap<String, String> permissionLevels;
        private HashMap<String, Boolean> dmDisabled;

        public GroupMembership() {
            this(new ArrayList<>(), new ArrayList<>(), new HashMap<>(), new HashMap<>());
        }

        /**
         * Keeps the given collections as they are, without copying, so changes made through the
         * caller's references show up here.
         */
        public GroupMembership(List<String> members, List<String> bannedJids,
                               HashMap<String, String> permissionLevels, HashMap<String, Boolean> dmDisabled) {
            this.members = members;
            this.bannedJids = bannedJids;
            this.permissionLevels = permissionLevels;
            this.dmDisabled = dmDisabled;
        }

        /**
         * Invalid jids are ignored. A valid jid is appended even if already present, and its level
         * is set to BASIC, overwriting any admin level; KikGroup.addMember checks membership first
         * for this reason.
         */
        public void addMember(String jid) {
            if (Jid.isValid(jid)) {
                members.add(jid);
                permissionLevels.put(jid, MemberPermissions.Type.BASIC.name());
            }
        }

        /**
         * Adds the jid only when absent, then sets REGULAR_ADMIN whether or not it was already a
         * member. addSuperAdminMember works the same way for SUPER_ADMIN.
         */
        public void addRegularAdminMember(String jid) {
            if (!Jid.isValid(jid)) {
                return;
            }
            if (members.contains(jid) == false) {
                members.add(jid);
            }
            permissionLevels.put(jid, MemberPermissions.Type.REGULAR_ADMIN.name());
        }

        public void addSuperAdminMember(String jid) {
            if (!Jid.isValid(jid)) {
                return;
            }

            if (members.contains(jid) == false) {
                members.add(jid);
            }
            permissionLevels.put(jid, MemberPermissions.Type.SUPER_ADMIN.name());
        }

        public void addPermissionLevel(String jid, MemberPermissions.Type permission) {
            permissionLevels.put(jid, permission.name());
        }

        /**
         * The level setters write the map without checking the member list, so a jid can hold a
         * level without being a member.
         */
        public void makeRegularAdmin(String jid) {
            permissionLevels.put(jid, MemberPermissions.Type.REGULAR_ADMIN.name());
        }

        /**
         * Sets BASIC whatever the current level, so a super admin passed here also ends up BASIC.
         */
        public void removeRegularAdmin(String jid) {
            permissionLevels.put(jid, MemberPermissions.Type.BASIC.name());
        }

        public void makeSuperAdmin(String jid) {
            permissionLevels.put(jid, MemberPermissions.Type.SUPER_ADMIN.name());
        }

        public void makeRegularMember(String jid) {
            permissionLevels.put(jid, MemberPermissions.Type.BASIC.name());
        }

        public List<String> getMembers() {
            return members;
        }

        public List<String> getBannedJids() {
            return bannedJids;
        }

        public Set<String> getRegularAdmins() {
            return getPermissionSet(MemberPermissions.Type.REGULAR_ADMIN);
        }

        public Set<String> getSuperAdmins() {
            return getPermissionSet(MemberPermissions.Type.SUPER_ADMIN);
        }

        public Set<String> getBasicMembers() {
            return getPermissionSet(MemberPermissions.Type.BASIC);
        }

        /**
         * Scans the level map, not the member list, so a member with no map entry is in no set.
         * Example: members [a, b] with map {a: SUPER_ADMIN} give {a} for SUPER_ADMIN and an empty
         * set for BASIC.
         */
        public Set<String> getPermissionSet(MemberPermissions.Type permissionType) {
            Set<String> permissionSet = new HashSet<>();
            for (Map.Entry<String, String> permissions : permissionLevels.entrySet()) {
                if (permissions.getValue().equals(permissionType.name())) {
                    permissionSet.add(permissions.getKey());
                }
            }
            return permissionSet;
        }

        public void sortMembers() {
            Collections.sort(members);
        }

        public boolean hasMember(String jid) {
            return members.contains(jid);
        }

        public boolean isMemberBanned(String jid) {
            return bannedJids.contains(jid);
        }

        /**
         * Drops the level entry first; the result only tells whether the jid was in the member
         * list.
         */
        public boolean removeMember(String jid) {
            permissionLevels.remove(jid);
            return members.remove(jid);
        }

        /**
         * Removes the jid from members and levels, then appends it to the banned list and returns
         * that list add's result.
         */
        public boolean banMember(String jid) {
            members.remove(jid);
            permissionLevels.remove(jid);
            return bannedJids.add(jid);
        }

        public boolean unbanMember(String jid) {
            return bannedJids.remove(jid);
        }

        /**
         * A jid with no entry counts as BASIC, and a stored name is turned back into its constant
         * with valueOf.
         */
        private MemberPermissions.Type getMemberPermissionType(String jid) {
            String type = permissionLevels.get(jid);
            if (type != null) {
                return MemberPermissions.Type.valueOf(type);
            } else {
                return MemberPermissions.Type.BASIC;
            }
        }

        /**
         * Read by the outer class's isDmDisabled; putDmDisabled is its only writer here.
         */
        private Map<String, Boolean> getDmDisabled() {
            return dmDisabled;
        }

        public void putDmDisabled(String jid, boolean dmDisabled) {
            this.dmDisabled.put(jid, dmDisabled);
        }
    }

    /**
     * Takes the given membership object as is and sorts its member list under the lock, so the
     * list starts in natural string order.
     */
    public KikGroup(Jid jid, String displayName, GroupMembership membership,
                    boolean requireAck, boolean inRoster, MemberPermissions userPermissions, String photoUrl, String statusMessage, String hashtag, int maxGroupSize) {
        super(jid, displayName, null, inRoster, false, photoUrl, statusMessage, false, false, inRoster, false, 0);
        _membership = membership;
        synchronized (lock) {
            _membership.sortMembers();
        }
        _requireAck = requireAck;
        _hashtag = hashtag;
        _userPermissions = userPermissions;
        this.maxGroupSize = maxGroupSize;
    }


    /**
     * Wraps the list in a membership with empty banned, level and DM maps, so these members have
     * no level entries until one is set, and uses the legacy size limit.
     */
    public KikGroup(Jid jid, String displayName, List<String> members, boolean requireAck, boolean inRoster, MemberPermissions userPermissions, String photoUrl, String statusMessage, String hashtag) {
        this(jid, displayName, new GroupMembership(members, new ArrayList<String>(), new HashMap<>(), new HashMap<>()), requireAck, inRoster, userPermissions, photoUrl, statusMessage, hashtag, IGroupManager.LEGACY_MAX_GROUP_SIZE);
    }

    public KikGroup(Jid jid, String displayName, List<String> members, boolean requireAck, boolean inRoster) {
        this(jid, displayName, members, requireAck, inRoster, new NoPermissions(), null, null, null);
    }

    /**
     * Uses the same jid so the jid check in copyInfo passes. The membership is then copied from o,
     * not shared.
     */
    public static KikGroup copyOf(KikGroup o) {
        KikGroup group = new KikGroup(o.getJid(), "", new ArrayList<String>(), false, false);
        group.copyInfo(o);
        return group;
    }

    /**
     * Does nothing unless the jids match and o is a group. After this, this group holds its own
     * copy of o's membership, guarded by this group's lock.
     */
    @Override
    public void copyInfo(KikContact o) {
        // The membership of o is copied under o's own lock before this lock is taken, so the two
        // groups' locks are never held together.
        GroupMembership copied = o instanceof KikGroup ? ((KikGroup) o).copyMembership() : null;
        synchronized (lock) {
            if (_jid.equals(o._jid) && o instanceof KikGroup) {
                // The photo URL from before super.copyInfo is restored afterwards and replaced
                // only by a non-null URL from o, so copying a group with no photo keeps the
                // current one.
                String oldPhotoUrl = _photoUrl;
                super.copyInfo(o);
                // Replaces the membership object with the copy. maxGroupSize, markedForDeletion,
                // currentUserDmDisabled and videoDisabled are not copied.
                _membership = copied;
                _membership.sortMembers();

                _requireAck = ((KikGroup) o)._requireAck;
                _userPermissions = ((KikGroup) o)._userPermissions;
                _isUserRemoved = ((KikGroup) o)._isUserRemoved;
                _hashtag = ((KikGroup) o)._hashtag;
                _photoUrl = oldPhotoUrl;
                if (o._photoUrl != null) {
                    _photoUrl = o._photoUrl;
                }
            }
        }
    }

    /**
     * New lists and maps over the same string elements, so later changes to either group do not
     * reach the other.
     */
    private GroupMembership copyMembership() {
        synchronized (lock) {
            return new GroupMembership(new ArrayList<>(_membership.members), new ArrayList<>(_membership.bannedJids),
                    new HashMap<>(_membership.permissionLevels), new HashMap<>(_membership.dmDisabled));
        }
    }

    public List<String> getMembers() {
        synchronized (lock) {
            // Returns a snapshot, so callers can iterate after the lock is released.
            return new ArrayList<>(_membership.getMembers());
        }
    }

    /**
     * Returns super admins, then regular admins, then basic members, each part sorted. Each getter
     * takes the lock on its own, so the parts may come from different states, and jids without a
     * level entry are left out. Example: levels {c: BASIC, a: REGULAR_ADMIN, b: SUPER_ADMIN} give
     * [b, a, c].
     */
    public List<String> getMembersSortedByPerms() {
        ArrayList<String> memberList = new ArrayList<String>(getSuperAdmins());
        memberList.addAll(getRegularAdmins());
        memberList.addAll(getBasicMembers());
        return memberList;
    }

    public List<String> getBasicMembers() {
        synchronized (lock) {
            return toSortedList(_membership.getBasicMembers());
        }
    }

    /**
     * Set iteration order is not defined, so the copy is sorted to give callers a stable order.
     */
    private List<String> toSortedList(Set<String> set) {
        ArrayList<String> list = new ArrayList<>(set);
        Collections.sort(list);
        return list;
    }

    public List<String> getBannedJids() {
        synchronized (lock) {
            return new ArrayList<>(_membership.getBannedJids());
        }
    }

    public List<String> getRegularAdmins() {
        synchronized (lock) {
            return toSortedList(_membership.getRegularAdmins());
        }
    }

    public List<String> getSuperAdmins() {
        synchronized (lock) {
            return toSortedList(_membership.getSuperAdmins());
        }
    }

    public boolean addMember(String jid) {
        synchronized (lock) {
            // An existing member is left as is, keeping any admin level that addMember's BASIC
            // would otherwise overwrite.
            if (hasMember(jid)) return true;

            _membership.addMember(jid);
            // force resorting
            _membership.sortMembers();
            // Returns true on every path, including when the jid fails Jid.isValid and nothing is
            // added.
            return true;
        }
    }

    public boolean removeMember(String jid) {
        synchronized (lock) {
            return _membership.removeMember(jid);
        }
    }

    public boolean banMember(String jid) {
        synchronized (lock) {
            return _membership.banMember(jid);
        }
    }

    public boolean unbanMember(String jid) {
        synchronized (lock) {
            return _membership.unbanMember(jid);
        }
    }

    public boolean hasMember(String jid) {
        synchronized (lock) {
            return _membership.hasMember(jid);
        }
    }

    /**
     * Adds the jid if absent and sets REGULAR_ADMIN; unlike addMember it does not re-sort the
     * member list.
     */
    public void addAdminMember(String jid) {
        synchronized (lock) {
            _membership.addRegularAdminMember(jid);
        }
    }

    public void makeRegularAdmin(String jid) {
        synchronized (lock) {
            _membership.makeRegularAdmin(jid);
        }
    }

    public void removeRegularAdmin(String jid) {
        synchronized (lock) {
            _membership.removeRegularAdmin(jid);
        }
    }

    public void makeSuperAdmin(String jid) {
        synchronized (lock) {
            _membership.makeSuperAdmin(jid);
        }
    }

    public void makeRegularMember(String jid) {
        synchronized (lock) {
            _membership.makeRegularMember(jid);
        }
    }

    public boolean isMemberBanned(String jid) {
        return _membership.isMemberBanned(jid);
    }

    public MemberPermissions.Type getMemberPermissionsType(String jid) {
        return _membership.getMemberPermissionType(jid);
    }

    /**
     * Builds a new permissions object on each call from the stored level; a jid with no entry
     * yields NoPermissions.
     */
    public MemberPermissions getMemberPermissions(String jid) {
        MemberPermissions.Type permissionType = _membership.getMemberPermissionType(jid);
        switch (permissionType) {
            case SUPER_ADMIN:
                return new SuperAdmin();
            case REGULAR_ADMIN:
                return new RegularAdmin();
            case BASIC:
            default:
                return new NoPermissions();
        }
    }

    /**
     * Reads only the current user's own permissions, never the membership map.
     */
    public boolean isCurrentUserAdmin() {
        return _userPermissions.getPermissionType() == MemberPermissions.Type.REGULAR_ADMIN
                || _userPermissions.getPermissionType() == MemberPermissions.Type.SUPER_ADMIN;
    }

    public boolean isCurrentUserSuperAdmin() {
        return _userPermissions.getPermissionType() == MemberPermissions.Type.SUPER_ADMIN;
    }

    public MemberPermissions getCurrentUserPermissions() {
        return _userPermissions;
    }

    /**
     * A null type throws NullPointerException from the enum switch.
     */
    public void setCurrentUserPermissionsType(MemberPermissions.Type type) {
        switch (type) {
            case SUPER_ADMIN:
                _userPermissions = new SuperAdmin();
                break;
            case REGULAR_ADMIN:
                _userPermissions = new RegularAdmin();
                break;
            case BASIC:
                _userPermissions = new NoPermissions();
                break;
        }
    }

    public void setCurrentUserDmDisabled(boolean dmDisabled) {
        this.currentUserDmDisabled = dmDisabled;
    }

    public boolean getCurrentUserDmDisabled() {
        return this.currentUserDmDisabled;
    }

    public boolean isCurrentUserRemoved() {
        return _isUserRemoved;
    }

    public boolean isVideoDisabled() {
        return videoDisabled;
    }

    /**
     * Marking the user removed drops them to NoPermissions; clearing the flag leaves permissions
     * unchanged.
     */
    public void setCurrentUserRemoved(boolean isUserRemoved) {
        _isUserRemoved = isUserRemoved;
        if (isUserRemoved) {
            _userPermissions = new NoPermissions();
        }
    }

    /**
     * Counts admins in the level map, plus one when the current user is an admin. Example: one
     * super admin, two regular admins and an admin current user give 4.
     */
    public int getAdminCount() {
        synchronized (lock) {
            return _membership.getSuperAdmins().size() + _membership.getRegularAdmins().size() + (isCurrentUserAdmin() ? 1 : 0);
        }

    }

    public int getBannedCount() {
        return _membership.getBannedJids().size();
    }

    public int getMemberCount() {
        return _membership.getMembers().size();
    }

    /**
     * Counts the current user unless marked removed. Example: 5 listed members and not removed
     * give 6.
     */
    public int getMemberCountWithSelf() {
        return _membership.getMembers().size() + (isCurrentUserRemoved() ? 0 : 1);
    }

    public boolean requireAck() {
        return _requireAck;
    }

    public void setRequireAck(boolean requireAck) {
        _requireAck = requireAck;
    }

    public void markForDeletion(boolean markedForDeletion) {
        this.markedForDeletion = markedForDeletion;
    }

    public boolean isMarkedForDeletion() {
        return this.markedForDeletion;
    }

    @Override
    public String getDisplayName() {
        // Returns the stored name with no fallback, null when unset.
        if (_displayName != null) {
            return _displayName;
        }
        return null;
    }

    /**
     * A stub has a null name, no members, the legacy size limit, and _isStub set.
     */
    public static KikGroup createGroupStub(String jid) {
        KikGroup ret = new KikGroup(Jid.fromString(jid), null, new ArrayList<String>(), false, false);
        ret._isStub = true;
        return ret;
    }

    public boolean isPublic() {
        // A group is public when it has a non-null, non-empty hashtag.
        return _hashtag != null && !StringUtils.isNullOrEmpty(_hashtag);
    }

    public String getHashtag() {
        return _hashtag;
    }

    public void setHashtag(String hashtag) {
        this._hashtag = hashtag;
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    public int getMaxGroupSize() {
        return maxGroupSize;
    }

    public void setMaxGroupSize(int size) {
        this.maxGroupSize = size;
    }

    /**
     * Jids with no recorded flag count as not disabled.
     */
    public boolean isDmDisabled(String jid) {
        Boolean value = _membership.getDmDisabled().get(jid);
        return value == null ? false: value;
    }
}
