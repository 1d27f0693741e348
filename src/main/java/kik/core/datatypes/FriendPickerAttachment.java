/*
 * A message attachment that carries the list of user strings chosen in a friend picker. The list
 * is stored as given.
 */
package kik.core.datatypes;

import java.util.List;

import kik.core.datatypes.messageExtensions.MessageAttachment;

public class FriendPickerAttachment extends MessageAttachment {
    private final List<String> selectedUsers;

    public FriendPickerAttachment(List<String> selectedUsers) {
        super(true, true);
        this.selectedUsers = selectedUsers;
    }

    public List<String> getSelectedUsers() {
        return selectedUsers;
    }

}
