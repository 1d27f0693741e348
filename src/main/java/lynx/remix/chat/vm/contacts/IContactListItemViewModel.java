/*
 * Contract for a contact row: the contact, a bot badge view model that may be null, and an
 * observable alias flag.
 */
package lynx.remix.chat.vm.contacts;

import kik.core.datatypes.KikContact;

import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface IContactListItemViewModel extends IListItemViewModel {
    IBadgeViewModel botBadgeViewModel();
    KikContact getContact();
    Observable<Boolean> isAliasUser();
}
