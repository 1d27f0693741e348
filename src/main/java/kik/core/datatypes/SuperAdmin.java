package kik.core.datatypes;

/**
 * The group's owner: may ban, remove, promote and demote every member who is not the owner, unban,
 * and change name and picture.
 */
public class SuperAdmin extends MemberPermissions {

	public SuperAdmin() {
		_permissionType = Type.SUPER_ADMIN;
	}

	@Override
	public boolean canBan(Type type) {
		return type != Type.SUPER_ADMIN;
	}

	@Override
	public boolean canPromote(Type type) {
		return type == Type.BASIC;
	}

	@Override
	public boolean canRemove(Type type) {
		return type != Type.SUPER_ADMIN;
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
		return type == Type.REGULAR_ADMIN;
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
