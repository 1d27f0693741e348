/*
 * Presents a message that carries a friend-attribute attachment as a profile-style row for the
 * other party. The body text comes from the attachment and the name fields from the correspondent.
 * When the A/B manager places the user in "show-profile-bios" of "profile-bios", a bio is also
 * loaded from the contact profile repository. Injected fields are filled only by component.inject
 * inside attach, so the observable getters that read them must be used after attach. detach also
 * tears down the nested daysOnKik view model.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.List;

import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.EmptyContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;

import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.IFullscreenProfilePhotoViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.DaysOnKikViewModel;

import rx.Observable;

public class FriendingMessageViewModel extends AbstractMessageViewModel implements IFriendingMessageViewModel
{
    /**
     * Returns true only when the message holds a FriendAttributeMessageAttachment. Only such
     * messages suit the constructor, because body() dereferences the attachment it stores.
     */
    public static boolean hasSupportFor(Message message)
    {
        return MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class) != null;
    }

    private final FriendAttributeMessageAttachment friendAttachment;
    /**
     * Null until attach runs component.inject(this).
     */
    @Inject protected IContactProfileRepository _profileRepository;

    private DaysOnKikViewModel daysOnKik;
    /**
     * Assigned only in attach, and only on the experiment branch. bio() reads it only behind the
     * same isIn check.
     */
    private Observable<ContactProfile> contactProfile;

    public FriendingMessageViewModel(Message message, String myUsername, Observable<ConversationInfoHolder> conversationInfo, Observable<Message> messageAdded, Observable<Message> messageRemoved, Observable<IMessageViewModel> viewModelChanges, Observable<Boolean> messageStylesOnChanges)
    {
        super(message, myUsername, conversationInfo, messageAdded, messageRemoved, viewModelChanges, messageStylesOnChanges);

		friendAttachment = MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class);

        // Built here so that daysOnKikViewModel() returns an object even before attach; attach
        // replaces it with one that also receives the background style.
        daysOnKik = new DaysOnKikViewModel(Observable.just(BareJid.fromString(getCorrespondentId())));
    }

    @Override
    protected List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems() { return null; }

    @Override
    public void attach(CoreComponent component, INavigator navigator)
    {
        super.attach(component, navigator);
        // Must run after super.attach and before the _abManager and _profileRepository reads
        // below, which are null until this call fills them.
        component.inject(this);

        if (_abManager.isIn("profile-bios", "show-profile-bios")) {
            final KikContact contact = _users.getContact(getCorrespondentId(), true);
            // A failed profile load becomes the empty profile for the contact's bare id, so
            // subscribers to bio() get a value instead of an error.
            contactProfile = _profileRepository
                    .profileForContact(contact)
                    .onErrorReturn(e -> EmptyContactProfile.getInstance(contact.getBareJid()));
        }

        // Replaces the constructor's instance because backgroundStyle() is now available; only
        // this replacement is attached here and later detached.
        daysOnKik = new DaysOnKikViewModel(Observable.just(BareJid.fromString(getCorrespondentId())), backgroundStyle());
        daysOnKik.attach(component, navigator);
    }

    @Override
    public void detach()
    {
        super.detach();
        daysOnKik.detach();
    }


    @Override
    protected boolean isMessageSameSender(Message message) { return false; }

    @Override
    public void profileTapped(){
        final KikContact contact = _users.getContact(getConversationId(), false);
        // Opens the full-screen photo only when the contact exists, has a photo URL and isn't
        // blocked. The tracking event below is sent whether or not navigation happens.
        if(contact != null && contact.photoUrl() != null && !contact.isBlocked()){
            getNavigator().navigateTo(new IFullscreenProfilePhotoViewModel() {

                @Override
                public String getIdentifier() {
                    return contact.getIdentifier();
                }

                @Override
                public String getPhotoUrl() {
                    return contact.photoUrl();
                }
            });
        }

        _mixpanel.track("Profile Header Photo Tapped")
                .forwardToAugmentum()
                .send();
    }

    @Override
    public Observable<Boolean> isProfilePicShowing(){
        return Observable.just(true);
    }

    @Override
    public LayoutType layoutType() { return LayoutType.Attribution; }

    @Override
    public Observable<String> body() { return Observable.just(friendAttachment.getBody()); }

    @Override
    public Observable<String> username() { return correspondent().map(KikContact::getUserName); }

    @Override
    public Observable<String> displayName(){
        return correspondent().map(KikContact::getDisplayName);
    }

    /**
     * Emits a single null item rather than completing empty; RxJava 1 allows null items.
     */
    @Override
    public Observable<String> timestamp() { return Observable.just(null); }

    @Override
    public Observable<Boolean> isBottomRounded() {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> hideBorder() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isTopRounded() {
        return Observable.just(false);
    }

    @Override
    public Observable<String> bio() {
        // Maps a missing bio to "" and any error to "". For example, a profile whose bio is null
        // yields "".
        if (_abManager.isIn("profile-bios", "show-profile-bios")) {
            return contactProfile
                    .map(profile -> profile.bio)
                    .map(bio -> bio == null ? "" : bio.bioText)
                    .onErrorReturn(throwable -> "");
        } else {
            return Observable.just("");
        }
    }

    @Override
    public Observable<Boolean> canShowBio() {
        return Observable.just(_abManager.isIn("profile-bios", "show-profile-bios"));
    }

    @Override
    public Observable<Boolean> isUserBlocked()
    {
        return _userRepository.isUserBlocked(BareJid.fromString(getCorrespondentId()));
    }

    @Override
    public IDaysOnKikViewModel daysOnKikViewModel() { return daysOnKik; }

    @Override
    public void onBioTapped() {
        // Nothing yet
    }

    @Override
    public void onBioExpanded() {
        final KikContact contact = _users.getContact(getConversationId(), false);
        // Reports in_roster as false when no contact is found.
        final boolean inRoster = contact != null && contact.isInRoster();
        _mixpanel.track("chat_bioseemore_tapped")
                .put("in_roster", inRoster)
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void onBioContracted() {
        // Nothing yet
    }
}
