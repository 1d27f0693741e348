/*
 * Adds access to the group membership holder behind a contact row.
 */
package lynx.remix.chat.vm.contacts;

import kik.core.datatypes.GroupContactInfoHolder;

public interface IGroupContactListItemViewModel extends IContactListItemViewModel {
    GroupContactInfoHolder getGroupContactInfoHolder();
}
