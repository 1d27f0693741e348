/*
 * Wraps one KikContact for a list row. It exposes the contact, an id derived from its bare JID,
 * and a bot badge view model. The badge view model is created only for bot or stub contacts, and
 * its attach and detach follow this view model's own. The alias flag here is a constant false.
 */
package lynx.remix.chat.vm.contacts;

import com.fenterex.components.CoreComponent;

import kik.core.datatypes.KikContact;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;

import rx.Observable;

public class ContactListItemViewModel extends AbstractViewModel implements IContactListItemViewModel {
    private final KikContact contact;
    private IBadgeViewModel badgeViewModel;

    public ContactListItemViewModel(final KikContact contact) {
        this.contact = contact;
    }

    /**
     * Hash of the bare JID's local part. Two contacts with equal local parts get the same id, and
     * unequal ones can still collide.
     */
    @Override
    public long getId() {
        return contact.getBareJid().getLocalPart().hashCode();

    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        // For ordinary contacts, and before attach, badgeViewModel stays null, so
        // botBadgeViewModel() returns null then.
        boolean shouldShowBadge = this.contact.isBot() ||
                this.contact.isStub();
        if (shouldShowBadge) {
            badgeViewModel = new BotBadgeViewModel(this.contact.getBareJid(), IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
            badgeViewModel.attach(coreComponent, navigator);
        }
    }

    /**
     * The badge is detached before this view model's own detach; the null check covers contacts
     * that never got a badge.
     */
    @Override
    public void detach() {
        if (this.badgeViewModel != null) {
            this.badgeViewModel.detach();
        }
        super.detach();
    }


    @Override
    public KikContact getContact() {
        return this.contact;
    }

    @Override
    public IBadgeViewModel botBadgeViewModel() {
        return badgeViewModel;
    }

    /**
     * A plain contact row never reports an alias; GroupContactListItemViewModel overrides this.
     */
    @Override
    public Observable<Boolean> isAliasUser() {
        return Observable.just(false);
    }
}
