/*
 * Backs one suggested-chat row for a single contact id, looking up its picture, display name, bot
 * flag and image shape from the profile on each call rather than caching them. attach injects the
 * dependencies and builds the bot badge, so the other methods assume attach has run. A tap tracks
 * the 1-based position and navigates to a DummyChatViewModel for the contact. A long press shows a
 * hide prompt whose confirm action hands the id back to the owning list view model through
 * onChatDeleted.
 */
package lynx.remix.chat.vm.chats;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;
import kik.core.util.KikGroupUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class SuggestedChatViewModel extends AbstractViewModel implements ISuggestedChatViewModel {
    private BotBadgeViewModel badgeViewModel;

    @Inject
    protected IProfile _profile;

    @Inject
    protected IContactImageProvider<Bitmap> _contactImageProvider;

    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected Resources _resources;

    private final ISuggestedChatsListViewModel listViewModel;
    private final String contactId;
    /**
     * Zero-based index in the list; analytics events report position + 1, so the first row is sent
     * as 1.
     */
    private final int position;

    public SuggestedChatViewModel(String contactId, ISuggestedChatsListViewModel listViewModel, int position) {
        this.contactId = contactId;
        this.listViewModel = listViewModel;
        this.position = position;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // badgeViewModel is only assigned in this method, so detach and botBadgeViewModel need
        // attach to have run first; the badge is attached with the same component and navigator as
        // this row.
        super.attach(component, navigator);
        component.inject(this);

        badgeViewModel = new BotBadgeViewModel(BareJid.fromString(this.contactId), IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
        badgeViewModel.attach(component, navigator);
    }

    @Override
    public void detach() {
        super.detach();
        badgeViewModel.detach();
    }

    @Override
    public Observable<IImageRequester<Bitmap>> image() {
        KikContact contact = _profile.getContact(contactId, false);
        // Groups go to the group image lookup; every other case, including a null contact from the
        // lookup, goes to imageForContact.
        if (contact != null && contact.isGroup()) {
            return _contactImageProvider.imageForGroup(Observable.just((KikGroup) contact));
        }
        return _contactImageProvider.imageForContact(Observable.just(contact));
    }

    @Override
    public Observable<String> name() {
        return Observable.just(resolveName(this.contactId));
    }

    @Override
    public Observable<Boolean> isBot() {
        // Unlike image and onLongClick, this lookup passes true as the second argument, as
        // resolveName does.
        return Observable.just(_profile.getContact(contactId, true).isBot());
    }

    @Override
    public void tapped() {
        _mixpanel.track("Suggested Chat Tapped")
                .put("Position", position + 1)
                .forwardToAugmentum()
                .send();
        this.getNavigator().navigateTo(new DummyChatViewModel(contactId, "Suggested Chats", true));
    }

    @Override
    public void onLongClick() {
        KikContact contact = _profile.getContact(contactId, false);
        // No contact means no prompt and no analytics event.
        if (contact == null) {
            return;
        }

        final String title;
        final String message;
        // Groups get a generic prompt; contacts get one with the contact's first name filled into
        // both title and message.
        if (contact.isGroup()) {
            title = _resources.getString(R.string.suggested_chat_delete_group_prompt_title);
            message = _resources.getString(R.string.suggested_chat_delete_group_prompt_message);
        } else {
            title = _resources.getString(R.string.suggested_chat_delete_contact_prompt_title, StringUtils.getFirstName(contact));
            message = _resources.getString(R.string.suggested_chat_delete_contact_prompt_message, StringUtils.getFirstName(contact));
        }

        getNavigator().showDialog(new DialogViewModel.Builder<>()
                .style(DialogViewModel.DialogStyle.PLAIN)
                .isCancellable(true)
                .title(title)
                .message(message)
                .confirmAction(_resources.getString(R.string.title_hide),
                        () -> {
                            // Removal goes through the list view model, which records the row
                            // index before asking the manager to ignore the id; the confirm event
                            // is tracked only after that.
                            listViewModel.onChatDeleted(contactId);
                            _mixpanel.track("Hide Suggested Chat Confirmed")
                                    .put("Position", position + 1)
                                    .forwardToAugmentum()
                                    .send();
                        })
                .cancelAction(_resources.getString(R.string.title_cancel), null)
                .build());
        // Tracked as soon as the prompt is shown, whether or not the user later confirms.
        _mixpanel.track("Hide Suggested Chat Shown")
                .put("Position", position + 1)
                .forwardToAugmentum()
                .send();
    }

    @Override
    public boolean isCircularImage() {
        KikContact contact = _profile.getContact(contactId, false);
        // False only for a private group with no photo URL; a public group without a photo, a
        // plain contact, or a missing contact all give true.
        return contact == null || !StringUtils.isNullOrEmpty(contact.photoUrl()) || !contact.isGroup() ||
                contact.isGroup() && ((KikGroup) contact).isPublic();
    }

    @Override
    public long getId() {
        // The id is the contact id's String hash, so two rows for the same contact id get the same
        // id.
        return contactId.hashCode();
    }

    @NonNull
    private String resolveName(String jid) {
        // Group names fall back in order: display name, then the hashtag for public groups, then a
        // string built from a member's first name and the member count; non-groups use the first
        // name.
        KikContact contact = _profile.getContact(jid, true);
        if (contact instanceof KikGroup) {
            KikGroup group = (KikGroup) contact;
            if (StringUtils.isNullOrEmpty(group.getDisplayName())) {
                if (group.isPublic()) {
                    return KikGroupUtils.ensureHashtagAtFront(group.getHashtag());
                }
                // The name comes from the first entry of getMembersSortedByPerms; with a member
                // count of 1 the plus-you string is used, otherwise the count is passed in, so 4
                // members give the multiple-others string with 4.
                KikContact groupAdmin = _profile.getContact(group.getMembersSortedByPerms().get(0), false);
                String adminName = StringUtils.getFirstName(groupAdmin);
                int memberCount = group.getMemberCount();
                if (memberCount == 1) {
                    return _resources.getString(R.string.chats_search_private_group_member_matches_all_plus_you, adminName);
                } else {
                    return _resources.getString(R.string.chats_search_private_group_member_matches_multiple_others, adminName, memberCount);
                }
            } else {
                return contact.getDisplayName();
            }
        } else {
            return StringUtils.getFirstName(contact);
        }
    }

    @Override
    public IBadgeViewModel botBadgeViewModel() {
        return badgeViewModel;
    }
}
