/*
 * Carries a group change: member ids added and removed, display name, creator, identifier, an
 * acknowledgement flag and a map from string keys to permission types. It is neither kept in
 * conversation history nor notifiable. The constructor stores the given vectors and map by
 * reference, so changes the caller makes afterwards show through the getters.
 */
package kik.core.datatypes.messageExtensions;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import kik.core.datatypes.MemberPermissions;

public class GroupAdminInfo extends MessageAttachment {
	public GroupAdminInfo(Vector<String> added,
			Vector<String> removed,
			String displayName,
			String creator,
			String identifier,
			boolean requireAck,
			HashMap<String, MemberPermissions.Type> memberPerms) {
		super(false, false);
		_addedMemberIds = added;
		_removedMemberIds = removed;
		_displayName = displayName;
		_creator = creator;
		_identifier = identifier;
		_requireAck = requireAck;
		_memberPerms = memberPerms;
	}

	/**
	 * Typed as List while removedMembers returns a Vector; both hand back the stored object
	 * itself, not a copy.
	 */
	public List<String> addedMembers() {
		return _addedMemberIds;
	}

	public Vector<String> removedMembers() {
		return _removedMemberIds;
	}

	public HashMap<String,MemberPermissions.Type> getMemberPerms() { return _memberPerms; }

	public String displayName() {
		return _displayName;
	}

	public String creator() {
		return _creator;
	}

	public String identifier() {
		return _identifier;
	}

	public boolean requireAck() {
		return _requireAck;
	}

	private Vector<String> _addedMemberIds;
	private Vector<String> _removedMemberIds;
	private String _displayName;
	private String _creator;
	private String _identifier;
	private boolean _requireAck;
	private HashMap<String, MemberPermissions.Type> _memberPerms;
}
