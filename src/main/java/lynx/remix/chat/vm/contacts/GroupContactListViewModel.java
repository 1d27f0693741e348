/*
 * Adapts a list of GroupContactInfoHolder to the list view model base. Each index becomes a
 * GroupContactListItemViewModel. The row key is the identifier of the holder's contact.
 */
package lynx.remix.chat.vm.contacts;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.GroupContactInfoHolder;

import lynx.remix.chat.vm.AbstractListViewModel;

public class GroupContactListViewModel extends AbstractListViewModel<IGroupContactListItemViewModel> {
    private final List<GroupContactInfoHolder> groupContacts;

    /**
     * Backed by a new empty list, so size() is 0 and no rows are created.
     */
    public static GroupContactListViewModel emptyList() {
        return new GroupContactListViewModel(new ArrayList<GroupContactInfoHolder>());
    }

    /**
     * Stores the caller's list by reference; changes made to it later show up in size() and new
     * rows.
     */
    public GroupContactListViewModel(@NonNull List<GroupContactInfoHolder> groupContacts) {
        this.groupContacts = groupContacts;
    }

    @Override
    public int size() {
        return this.groupContacts.size();
    }

    @Override
    protected IGroupContactListItemViewModel createItemViewModel(int index) {
        return new GroupContactListItemViewModel(this.groupContacts.get(index));
    }

    /**
     * Keys the row by the wrapped contact's identifier, the same key ContactListViewModel uses for
     * a plain contact.
     */
    @Override
    public String getUniqueIdentifierForIndex(int index) {
        return this.groupContacts.get(index).getContact().getIdentifier();
    }
}
