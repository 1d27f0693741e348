/*
 * Permission set for a regular admin, typed REGULAR_ADMIN. It may ban or remove members of any
 * type except SUPER_ADMIN and REGULAR_ADMIN, may promote only BASIC members, and may never demote
 * anyone. Renaming, changing the picture, unbanning, admin status and the badge all return true.
 */
package kik.core.datatypes;

public class RegularAdmin extends MemberPermissions {

	public RegularAdmin() {
		_permissionType = Type.REGULAR_ADMIN;
	}

	@Override
	public boolean canBan(Type type) {
		if (type == Type.SUPER_ADMIN)
			return false;

		if (type == Type.REGULAR_ADMIN)
			return false;

		return true;
	}

	@Override
	public boolean canPromote(Type type) {
		return type == Type.BASIC;
	}

	@Override
	public boolean canRemove(Type type) {
		if (type == Type.SUPER_ADMIN)
			return false;

		if(type == Type.REGULAR_ADMIN)
			return false;

		return true;
	}

	@Override
	public boolean canChangeName() {
		return true;
	}

	@Override
	public boolean canChangePicture() {
		return true;
	}

	@Override
	public boolean canDemote(Type type) {
		return false;
	}

	@Override
	public boolean canUnban() {
		return true;
	}

	@Override
	public boolean isAdmin() {
		return true;
	}

	@Override
	public boolean shouldShowBadge() {
		return true;
	}
}
