/*
 * Permission set for a basic member: the type is BASIC, and every capability check returns false
 * whatever target type is passed.
 */
package kik.core.datatypes;

public class NoPermissions extends MemberPermissions{

	public NoPermissions() {
		// _permissionType is inherited from MemberPermissions.
		_permissionType = Type.BASIC;
	}

	@Override
	public boolean canBan(Type type) {
		return false;
	}

	@Override
	public boolean canPromote(Type type) {
		return false;
	}

	@Override
	public boolean canRemove(Type type) {
		return false;
	}

	@Override
	public boolean canChangeName() {
		return false;
	}

	@Override
	public boolean canChangePicture() {
		return false;
	}

	@Override
	public boolean canDemote(Type type) {
		return false;
	}

	@Override
	public boolean canUnban() {
		return false;
	}

	@Override
	public boolean isAdmin() {
		return false;
	}

	@Override
	public boolean shouldShowBadge() {
		return false;
	}
}
