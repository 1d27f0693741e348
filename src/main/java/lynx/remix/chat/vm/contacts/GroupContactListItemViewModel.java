/*
 * Row view model for a group member. It reuses the contact row behaviour for the holder's contact
 * and keeps the holder itself. It reports the alias flag from the member's bare JID.
 */
package lynx.remix.chat.vm.contacts;

import kik.core.datatypes.GroupContactInfoHolder;
import kik.core.datatypes.KikContact;

import rx.Observable;

public class GroupContactListItemViewModel extends ContactListItemViewModel implements IGroupContactListItemViewModel {
    private GroupContactInfoHolder groupContactInfoHolder;
    /**
     * Same contact as the one passed to super, kept here because this class reads it in
     * isAliasUser.
     */
    private final KikContact contact;

    public GroupContactListItemViewModel(GroupContactInfoHolder contact) {
        super(contact.getContact());
        this.contact = contact.getContact();
        this.groupContactInfoHolder = contact;
    }

    @Override
    public GroupContactInfoHolder getGroupContactInfoHolder() {
        return this.groupContactInfoHolder;
    }

    /**
     * Emits one value, read when this method is called.
     */
    @Override
    public Observable<Boolean> isAliasUser() {

        return Observable.just(contact.getBareJid().isAliasGroupMember());
    }
}
