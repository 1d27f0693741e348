/*
 * Drives the overlay shown over a chat with a contact who is not yet a friend, with a blocked
 * contact, or after an anonymous match has ended. attach must run first: it injects dependencies,
 * loads the contact, the chatted-with set and the conversation info, subscribes to contact updates
 * and to the countdown, and pushes an initial state. updateCoverState feeds BehaviorSubjects for
 * the title, its colour, the blocked cover and the rate cover, and the public Observables combine
 * those with live contact state. The click handlers build dialogs through the navigator, call into
 * profile and conversation services, and report events to Mixpanel and the metrics service.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.AnonymouschatDeletechatTapped;
import com.fenterex.metrics.events.AnonymouschatMeetnewpeopleTapped;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ChatCoverViewModel extends AbstractResourceViewModel implements IAbstractChatCoverViewModel {

    @Inject
    protected IStorage _storage;
    @Inject
    protected IProfile _profile;
    @Inject
    protected IUserProfile _userProfile;
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected IConversation _convo;
    @Inject
    protected MetricsService _metricsService;
    @Inject
    protected IAbManager _abManager;
    /**
     * The chat's jid, used to filter contact-update events and to look up the conversation on each
     * action.
     */
    private final String jid;
    /**
     * Only emissions at or below zero matter here; they trigger a cover-state refresh.
     */
    private final Observable<Long> countdown;

    private KikContact contact;
    /**
     * Replaced by the stored set in attach; chatClicked adds to it and writes it back under
     * KEY_CONTACTS_CHATTED_WITH.
     */
    private Set<String> chattedWith = new HashSet<>();
    private boolean showReadReceiptDisclaimer = false;
    public static final String KEY_CONTACTS_CHATTED_WITH = "kik.chat.fragment.contacts.chatted.with";

    /**
     * These subjects replay their latest value to new subscribers and are written only by
     * updateCoverState.
     */
    private BehaviorSubject<String> titleSubject = BehaviorSubject.create();
    private BehaviorSubject<Integer> titleColorSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> blockedCoverSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> anonRateCoverSubject = BehaviorSubject.create();

    private final MediaTrayPresenter mediaTrayPresenter;
    private ConversationInfoHolder conversationInfo;
    private boolean allowChatting;

    private IStickerStaticListViewModel stickerResponseViewModel;

    /**
     * Injected fields stay null until attach, so no method that uses them may be called before
     * attach.
     */
    public ChatCoverViewModel(String jid, boolean allowChatting,
            MediaTrayPresenter mediaTrayPresenter, Observable<Long> countdown) {
        super();
        this.jid = jid;
        this.allowChatting = allowChatting;
        this.mediaTrayPresenter = mediaTrayPresenter;
        this.countdown = countdown;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection comes first because the lookups just below read _profile, _storage and _convo.
        component.inject(this);
        super.attach(component, navigator);

        contact = _profile.getContact(jid, true);
        chattedWith = _storage.getStringSet(KEY_CONTACTS_CHATTED_WITH);
        // conversationInfo is read once here, keyed by the contact's identifier, and the
        // anon-state checks use this snapshot; the action handlers instead fetch the conversation
        // by jid each time.
        conversationInfo = _convo.getConversation(contact.getIdentifier());

        getLifecycleSubscription().add(_profile.contactUpdatedObservable()
                .filter(jid::equals)
                .subscribe(contact -> updateCoverState()));
        // For example, countdown values 3, 2, 1, 0, -1 cause refreshes only on 0 and -1.
        getLifecycleSubscription().add(countdown.filter(l -> l <= 0)
                .subscribe(count -> updateCoverState()));
        // Pushes an initial state so the subjects already hold values when the view subscribes.
        updateCoverState();
        // Groups always show the disclaimer; a one-to-one chat shows it only if chatting is
        // allowed and the contact's jid is not in the chatted-with set, so a jid already stored
        // there gives false.
        if (contact.isGroup()) {
            showReadReceiptDisclaimer = true;
        } else {
            showReadReceiptDisclaimer = !chattedWith.contains(contact.getJid().getJid()) && allowChatting;
        }
        // Runs after showReadReceiptDisclaimer is set, because the sticker view model is created
        // on this first call and captures that flag.
        getStickerResponseViewModel().attach(component, navigator);
    }

    /**
     * Creates the sticker view model once and caches it; creation throws if there is no media tray
     * presenter or the cover is not attached, and later calls return the cached instance.
     */
    @Override
    public IStickerStaticListViewModel getStickerResponseViewModel() {
        if(stickerResponseViewModel != null) {
            return stickerResponseViewModel;
        }

        if(mediaTrayPresenter == null) {
            throw new RuntimeException("MediaTray not instantiated before ViewModel");
        }

        if(!isAttached()) {
            throw new RuntimeException("Cover not attached");
        }

        stickerResponseViewModel = new StickerStaticListViewModel(jid, shouldShowReadReceiptDisclaimer());
        stickerResponseViewModel.provideMediaTrayPresenter(mediaTrayPresenter);

        return stickerResponseViewModel;
    }


    @Override
    public void detach() {
        // Goes through the getter, so the instance cached during attach is the one detached,
        // before the base class detaches.
        IStickerStaticListViewModel responseViewModel = getStickerResponseViewModel();
        if(responseViewModel != null) {
            responseViewModel.detach();
        }
        super.detach();
    }

    @Override
    public Observable<Boolean> isCoverVisible() {
        // distinctUntilChanged collapses repeats, so blocked=true followed by talkTo=true still
        // produces a single true.
        return Observable.combineLatest(isBlockedCoverVisible(), isTalkToCoverVisible(),
                (isBlocked, isTalkTo) -> isBlocked || isTalkTo)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isBlockedCoverVisible() {
        // The contact's own blocked flag is seeded with its current value and re-read on each
        // update for this jid; an ended anonymous chat also counts as blocked, so an unblocked
        // contact in an ended anon chat gives true.
        return Observable.combineLatest(_profile.contactUpdatedObservable()
                        .filter(jid::equals)
                        .map(updatedJid -> contact.isBlocked())
                        .startWith(contact.isBlocked()),
                blockedCoverChanges(),
                (isBlocked, isAnonBlocked) -> isBlocked || isAnonBlocked);
    }

    @Override
    public Observable<Boolean> isTalkToCoverVisible() {
        // startWith gives subscribers the current answer at once, before any contact update
        // arrives.
        return _profile.contactUpdatedObservable()
                .filter(jid::equals)
                .map(contact -> shouldShowTalkToCover())
                .startWith(shouldShowTalkToCover());
    }

    /**
     * Because the subject already holds a value from attach, a subscriber sees false first and
     * then the stored value, for example false then true; distinctUntilChanged drops the second
     * value when it is also false.
     */
    private Observable<Boolean> blockedCoverChanges() {
        return blockedCoverSubject
                .startWith(false)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isAnonymousRateChatCoverVisible() {
        return anonRateCoverSubject.startWith(false).distinctUntilChanged();
    }

    /**
     * Shown only when all four hold: not in the roster, not blocked, not a public group, and a
     * conversation type other than 32.
     */
    private boolean shouldShowTalkToCover() {
        return !contact.isInRoster()
                && !contact.isBlocked()
                && !(contact.isGroup() && ((KikGroup) contact).isPublic())
                && _convo.getConversationType(_convo.getConversation(jid)) != 32;
    }

    /**
     * With an ended anon chat the action either deletes the chat (if reported) or leads to meeting
     * someone new; otherwise it offers to unblock the contact.
     */
    @Override
    public void blockedActionClicked() {
        if (isAnonChatEnded()) {
            if(isAnonReported()) {
                // The session id stays null when the conversation has no anon chat UUID; the event
                // is still tracked.
                CommonTypes.Uuid uuid = null;
                UUID chatUUID = _convo.getConversation(jid).getMetaInfo().getAnonChatUUID();
                if (chatUUID != null) {
                    uuid = new CommonTypes.Uuid(chatUUID.toString());
                }
                _metricsService.track(AnonymouschatDeletechatTapped
                        .builder().setSessionId(uuid)
                        .build());
                deleteChat();
            } else {
                _metricsService.track(AnonymouschatMeetnewpeopleTapped
                        .builder().build());
                // Navigation to matching happens only when the experiment is on, but the screen is
                // finished in either case.
                if(isAnonMatchingEnabled()) {
                    getNavigator().navigateToOneToOneMatchingV3ViewModel();
                }
                getNavigator().finish();
            }
        } else {
            final String firstName = StringUtils.getFirstName(contact);
            // The conversation is captured before the dialog opens, and the unblock lambda uses
            // that captured holder.
            final ConversationInfoHolder conversation = _convo.getConversation(jid);
            DialogViewModel dialog = new DialogViewModel.Builder<>()
                    .confirmAction(getString(R.string.title_unblock),
                            () -> {
                                _profile.requestUnblockContact(contact.getJid(), conversation);
                                _mixpanel.track("Retained Chat Unblocked")
                                        .put("Screen", "New Chat Ignore")
                                        .forwardToAugmentum()
                                        .send();
                            })
                    .cancelAction(getString(R.string.title_cancel), null)
                    .title(getString(R.string.ask_unblock_x, firstName))
                    .message(getString(R.string.report_save_unblock, firstName))
                    .build();
            getNavigator().showDialog(dialog);
        }
    }

    @Override
    public String readReceiptText() {
        // Groups get a generic descriptor; one-to-one chats use the first name, or the retrieving
        // placeholder while the display name is still null.
        return contact.isGroup() ? getString(R.string.message_list_read_receipts_disabled_reminder,
                getString(R.string.read_receipts_group_descriptor))
                : getString(R.string.message_list_read_receipts_disabled_reminder,
                        contact.getDisplayName() == null ? getString(R.string.retrieving_) : StringUtils.getFirstName(contact));
    }

    @Override
    public boolean shouldShowReadReceiptDisclaimer() {
        return showReadReceiptDisclaimer;
    }

    /**
     * Groups get Leave and Report; one-to-one chats get Delete, plus Block and Report unless the
     * contact's username equals the signed-in user's own.
     */
    @Override
    public void ignoreClicked() {
        if (contact == null) {
            return;
        }

        DialogViewModel.Builder builder = new DialogViewModel.Builder<>()
                .title(getString(R.string.ignore_chat_title))
                .isCancellable(true);
        if (contact.isGroup()) {
            builder.action(getString(R.string.title_leave), () -> showLeaveDialog());
            builder.action(getString(R.string.title_report),
                    () -> showReportDialog());
        } else {
            _mixpanel.track("Chat Screen Ignore Clicked")
                    .forwardToAugmentum()
                    .send();
            UserProfileData userProfileData = _userProfile.getProfileData();
            boolean isOwnUser = contact.getUserName().equals(userProfileData.username);
            builder.action(
                    getString(R.string.title_delete), () -> deleteChat());
            if (!isOwnUser) {
                builder.action(getString(R.string.title_block), () -> showBlockDialog());
                builder.action(getString(R.string.report_spam_report_button),
                        () -> showReportDialog());
            }
        }
        getNavigator().showDialog(builder.build());
    }

    @Override
    public void chatClicked() {
        // The event is tracked before the null and alias checks, so it is sent even when the
        // method then returns early.
        _mixpanel.track("Chat Screen Chat Clicked")
                .forwardToAugmentum()
                .send();
        if (contact == null || contact.getBareJid().isAliasGroupMember()) {
            return;
        }

        List<String> usersToAdd = new ArrayList<>();
        FriendAttributeMessageAttachment attachment = null;
        final ConversationInfoHolder conversation = _convo.getConversation(jid);
        // For a group every member is added with a new group-add-all attachment; for one-to-one
        // only this jid is added, reusing the latest friend-attribute attachment if one exists.
        if (contact.isGroup()) {
            usersToAdd.addAll(((KikGroup) contact).getMembers());
            attachment = new FriendAttributeMessageAttachment("group-add-all", null, null, null,
                    contact.getJid().getJid(), false, "", TimeUtils.getServerTimeMillis(), false);
        } else {
            usersToAdd.add(jid);
            Message latestMessage = conversation.getLatestFriendAttributeMessage(true);
            if (latestMessage != null) {
                attachment = MessageAttachment.getAttachment(latestMessage, FriendAttributeMessageAttachment.class);
            }
        }

        // Members with no contact record are skipped; the attachment, when present, is sent with
        // every add request.
        for (String userJid : usersToAdd) {
            KikContact contact = _profile.getContact(userJid, true);
            if (contact != null) {
                if (attachment != null) {
                    _profile.requestAddContact(attachment, contact.getJid());
                } else {
                    _profile.requestAddContact(contact.getJid());
                }
            }
        }

        // Persist the set of contacts this user has chatted with
        chattedWith.add(contact.getJid().getJid());
        // The loop variable is out of scope here, so the line above adds the field contact's jid,
        // group jids included; on the next attach that jid turns the one-to-one disclaimer off.
        _storage.putStringSet(KEY_CONTACTS_CHATTED_WITH, chattedWith);
    }

    @Override
    public Observable<String> title() {
        // Subscribers get the unblock title first, then the subject's latest value, which is set
        // only when an anon chat has ended.
        return titleSubject.startWith(getString(R.string.title_unblock));
    }

    @Override
    public Observable<Integer> titleColor() {
        return titleColorSubject.startWith(getColor(R.color.message_destructive_color));
    }

    /**
     * Ended and reported gives a red delete title, ended but not reported gives a blue
     * meet-someone-new title; in both cases the blocked cover is shown and the rate cover follows
     * canShowRateCover. Otherwise both covers are hidden and the title is left as it was.
     */
    private void updateCoverState() {
        if (isAnonChatEnded()) {
            if(isAnonReported()) {
                titleSubject.onNext(getString(R.string.delete_chat_caps));
                titleColorSubject.onNext(getColor(R.color.warning_red));
            } else {
                titleSubject.onNext(getString(R.string.title_meet_someone_new));
                titleColorSubject.onNext(getColor(R.color.kik_blue));
            }

            if(canShowRateCover()) {
                anonRateCoverSubject.onNext(true);
            } else {
                anonRateCoverSubject.onNext(false);
            }

            blockedCoverSubject.onNext(true);
        } else {
            blockedCoverSubject.onNext(false);
            anonRateCoverSubject.onNext(false);
        }
    }

    private void showLeaveDialog() {
        DialogViewModel dialog = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_leave_convo))
                .message(getString(R.string.are_sure_leave_convo))
                .confirmAction(getString(R.string.title_yes), () -> _convo.leaveConversation(jid))
                .cancelAction(getString(R.string.title_no), null)
                .build();
        getNavigator().showDialog(dialog);
    }

    /**
     * Confirming blocks the contact and then deletes the conversation; confirm and cancel both
     * track the same event, with Result true or false.
     */
    private void showBlockDialog() {
        final String firstName = StringUtils.getFirstName(contact);
        DialogViewModel dialog = new DialogViewModel.Builder<>()
                .title(getString(R.string.ask_block_x, firstName))
                .message(getString(R.string.block_x_confirmation_message, firstName))
                .confirmAction(getString(R.string.title_block), () -> {
                    _profile.requestBlockContact(contact.getJid());
                    _convo.deleteConversation(jid);
                    _mixpanel.track("Chat Screen Block Clicked")
                            .put("Result", true)
                            .send();
                })
                .cancelAction(getString(R.string.title_cancel),
                        () -> _mixpanel.track("Chat Screen Block Clicked")
                                .put("Result", false)
                                .send())
                .build();
        getNavigator().showDialog(dialog);
    }

    private void deleteChat() {
        _mixpanel.track("Chat Screen Delete Clicked")
                .put("Result", true)
                .send();
        _convo.deleteConversation(jid);
    }

    /**
     * The context, group or user, sets both the dialog title and the Target value in the cancel
     * event.
     */
    private void showReportDialog() {
        ReportDialogViewModel.ReportContext reportContext = contact.isGroup()
                ? ReportDialogViewModel.ReportContext.GROUP
                : ReportDialogViewModel.ReportContext.USER;
        final ReportDialogViewModel dialog = new ReportDialogViewModel.Builder()
                .fromGroupPreview(false)
                .screen("New Chat Ignore")
                .reportContext(reportContext)
                .cancelAction(getString(R.string.title_cancel),
                        () -> _mixpanel.track("Report Cancelled")
                                .put("Screen", "New Chat Ignore")
                                .put("Target", reportContext.toTitleString())
                                .put("Chat", contact.getIdentifier())
                                .forwardToAugmentum()
                                .send())
                .title(getString(ReportDialogViewModel.getTitleText(reportContext)))
                .contact(contact)
                .conversationContact(contact)
                .build();
        getNavigator().showReportDialog(dialog);
        // Tracked when the dialog is shown, not when a report is submitted.
        _metricsService.track(ReportchatScreenOpened.builder().build());
    }

    /**
     * True only for an anonymously matched chat whose end time is before server time while
     * matching is enabled; for example, end 1000 and server time 1500 with the flag on gives true.
     */
    private boolean isAnonChatEnded() {
        return conversationInfo.getMetaInfo().isAnonymouslyMatched()
                && conversationInfo.getMetaInfo().getChatEndTime() < TimeUtils.getServerTimeMillis()
                && isAnonMatchingEnabled();
    }

    private boolean isAnonReported() {
        return conversationInfo.getMetaInfo().hasAnonBeenReported();
    }

    private boolean hasAnonBeenRated() {
        return conversationInfo.getMetaInfo().hasAnonChatBeenRated();
    }

    /**
     * The rate cover needs matching enabled and a chat not yet rated.
     */
    private boolean canShowRateCover() {
        return isAnonMatchingEnabled() && !hasAnonBeenRated();
    }

    /**
     * Enabled if the user is in any one of the three experiment variants.
     */
    private boolean isAnonMatchingEnabled() {
        return _abManager.isIn("anonymous_matching_v3", "show_quickchat_interest") ||
                _abManager.isIn("anonymous_matching_v4", "show_v4_15chats_earn_spend") ||
                _abManager.isIn("anonymous_matching_v4", "show_v4_15chats_spend");
    }
}
