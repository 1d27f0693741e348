/*
 * Adapts a list of KikContact to the list view model base. Size and per-index identifiers come
 * straight from the list. Each row view model is built on request as a ContactListItemViewModel.
 */
package lynx.remix.chat.vm.contacts;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.KikContact;

import lynx.remix.chat.vm.AbstractListViewModel;

public class ContactListViewModel extends AbstractListViewModel<IContactListItemViewModel> {
    private final List<KikContact> contacts;

    /**
     * Starts from a new empty list, so size() is 0.
     */
    public static ContactListViewModel emptyList() {
        return new ContactListViewModel(new ArrayList<KikContact>());
    }

    /**
     * Keeps the caller's list itself, so later changes to that list change size() and the rows
     * built afterwards.
     */
    public ContactListViewModel(@NonNull List<KikContact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int size() {
        return this.contacts.size();
    }

    @Override
    protected IContactListItemViewModel createItemViewModel(int index) {
        return new ContactListItemViewModel(this.contacts.get(index));
    }

    /**
     * Uses the contact's identifier as the row key; an index outside the list throws from
     * List.get.
     */
    @Override
    public String getUniqueIdentifierForIndex(int index) {
        return this.contacts.get(index).getIdentifier();
    }
}
