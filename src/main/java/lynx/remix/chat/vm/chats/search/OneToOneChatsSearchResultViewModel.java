/*
 * Builds a search row for a one-to-one chat with a single contact jid. Attach injects the profile
 * and image provider, then creates and attaches a small bot badge for the jid; detach releases
 * that badge. Calls that read the profile or the badge therefore need attach first. The title,
 * subtitle, image and bot flag each read the contact from the profile at call time and wrap it in
 * a one-item observable, so later changes to the contact are not pushed. A tap records the metric
 * and opens the chat.
 */
package lynx.remix.chat.vm.chats.search;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;

import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class OneToOneChatsSearchResultViewModel extends AbstractChatsSearchResultViewModel implements IOneToOneChatsSearchResultViewModel {
    private final String contactJid;
    @Inject protected IContactImageProvider<Bitmap> _contactImageProvider;
    @Inject IProfile profile;
    /**
     * Null until the first attach; it is replaced on each attach.
     */
    private IBadgeViewModel botBadge;

    public OneToOneChatsSearchResultViewModel(String contactJid, boolean isLastInSection) {
        super(isLastInSection);

        this.contactJid = contactJid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);

        // The badge gets the same component and navigator as this row.
        botBadge = new BotBadgeViewModel(BareJid.fromString(contactJid), IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
        botBadge.attach(component, navigator);
    }

    @Override
    public void detach() {
        // The badge is detached before the base class, the reverse of the order used in attach.
        botBadge.detach();
        super.detach();
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.OneToOneChat;
    }

    @Override
    public Observable<IImageRequester<Bitmap>> image() {
        return _contactImageProvider.imageForContact(Observable.just(profile.getContact(contactJid, false)));
    }

    @Override
    public Observable<String> displayName() {
        return Observable.just(getContactDisplayName(contactJid));
    }

    @Override
    public Observable<String> username() {
        return Observable.just(getContactUserName(contactJid));
    }

    @Override
    public Observable<Boolean> isBot() {
        return Observable.just(profile.getContact(contactJid, true).isBot());
    }

    @Override
    public IBadgeViewModel botBadgeViewModel() {
        return botBadge;
    }

    @Override
    public void onItemClick() {
        fireSearchResultTappedMetric();
        KikContact contact = profile.getContact(contactJid, true);
        // The contact's roster flag decides the last argument, where group rows always pass true.
        getNavigator().navigateTo(new DummyChatViewModel(contactJid, chatOpenSourceType(), contact.isInRoster()));
    }

    @Override
    public long getId() {
        // The id comes only from the jid's hashCode, the same scheme the group rows use.
        return contactJid.hashCode();
    }

    @NonNull
    private String getContactDisplayName(String contactJid) {
        final KikContact contact = profile.getContact(contactJid, true);
        // A null display name becomes "", so displayName never emits null from this path.
        return StringUtils.nullToEmpty(contact.getDisplayName());
    }

    @NonNull
    private String getContactUserName(String contactJid) {
        final KikContact contact = profile.getContact(contactJid, true);
        return StringUtils.nullToEmpty(contact.getUserName());
    }
}
