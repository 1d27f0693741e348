/*
 * Drives a contact's profile screen. It works out which user to show, exposes that user's name,
 * picture, emoji status and group notices as RxJava observables, and rebuilds the list of action
 * items whenever the user or their roster standing changes. The current profile jid lives in
 * bareJidSubject, which setJid feeds. getUserObservable and the bio, interests, background photo
 * and days sub-view models all follow that subject, so switching between an alias group member and
 * its real jid refreshes every one of them. attach must run before the observables are used,
 * because they read injected repositories, and detach tears down the sub-view models.
 */
package lynx.remix.chat.vm.profile;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.ContactAddContext;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.GroupmemberprofileDirectmessagedisabledViewed;
import com.fenterex.metrics.events.GroupmemberprofileDirectmessageenabledViewed;
import com.fenterex.metrics.events.GroupmemberprofileLeftgroupViewed;
import com.fenterex.metrics.events.OnetooneprofileScreenOpened;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.EmptyContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.util.KikContactUtil;

import lynx.remix.R;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.view.text.ActionClickableSpan;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.chat.vm.chats.profile.ChatInfoBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.ChatInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.ChatInfoInterestsViewModel;
import lynx.remix.chat.vm.chats.profile.IBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.chat.vm.chats.profile.IInterestsViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeConvoThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DeleteChatActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.remix.chat.vm.profile.profileactionvm.OpenChatActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.StartGroupActionItemViewModel;
import lynx.remix.scan.ScanRequestManager;
import lynx.remix.scan.datatypes.ScanInfoProvider;
import lynx.remix.util.SponsoredUsersManager;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * Profile view model for a single user, seen either on its own or from within a conversation given
 * by conversationJid. Alias group members are handled specially: the view may switch to the real
 * jid behind the alias, and switch back again after a block, remove or report.
 */
public class ContactProfileViewModel extends AbstractProfileViewModel implements IUserProfileViewModel {

    @Inject
    UserRepository userRepository2;

    @Inject
    IContactProfileRepository contactProfileRepository;
    @Inject
    IConversation conversationStore;
    @Inject
    Mixpanel mixpanel3;
    @Inject
    IProfileImageProvider<Bitmap> profileImageProvider;
    @Inject
    IProfile profile;
    @Inject
    SponsoredUsersManager sponsoredUsersManager;
    @Inject
    ScanRequestManager scanRequestManager;
    @Inject
    GroupRepository groupRepository;
    @Inject
    ErrorHelpers errorHelpers;

    /**
     * The four sub-view models stay null when their canShow check fails in attach, so the matching
     * accessors below can return null.
     */
    private IBioViewModel bioViewModel;
    private IInterestsViewModel interestsViewModel;
    private IBackgroundPhotoViewModel backgroundPhotoViewModel;
    private IDaysOnKikViewModel daysOnKikViewModel;

    /**
     * Cached by getUserObservable and built lazily from bareJidSubject, so every caller sees the
     * user for whichever jid is current.
     */
    private Observable<User> userObservable;

    /**
     * Created by the first setJid call, which seeds it with that jid, and advanced by later calls.
     * attach and the sub-view model getters use it, so setJid must have run before them.
     */
    private BehaviorSubject<BareJid> bareJidSubject;
    /**
     * Recomputed on each user emission in attach, then read by the subscriber there to choose
     * which actions to add.
     */
    private RosterState rosterState = RosterState.UNKNOWN;
    /**
     * aliasGroupJid is set only when the profile jid is an alias group member viewed from a group
     * conversation. aliasRealJid is the real jid the contact profile reports for that alias.
     */
    private BareJid aliasGroupJid, aliasRealJid;
    /**
     * Set when the alias resolves to a real jid but the user is blocked, so the view stays on the
     * alias. restoreRealJid clears it after an unblock.
     */
    private boolean aliasBlocked;

    /**
     * May be null. reportUser and addContactFromUser both check for null before reading its
     * origin.
     */
    private final FriendAttributionModels.ProfileAttributionModel attributionModel;
    private final ScanInfoProvider scanInfoProvider;
    /**
     * When true, the open chat action is added even when the profile is viewed from the contact's
     * own conversation.
     */
    private final boolean alwaysShowChat;

    /**
     * Built once in addRosterActions and reused on every rebuild of the item list, so the same
     * toggle instance is added again each time.
     */
    private MuteToggleItemViewModels.ContactMuteToggleViewModel muteToggleViewModel;
    /**
     * Makes sure the direct-message enabled or disabled metric is tracked at most once per view
     * model, even though the combined stream can emit many times.
     */
    private boolean directMessagesDisabledTracked;
    private boolean isSelfProfile;

    /**
     * Never null after construction. When no conversation jid is given it falls back to the
     * profile jid, and the group checks below use isGroup on it.
     */
    private BareJid conversationJid;
    /**
     * True only when a conversation jid was passed to the constructor. addRosterActions offers the
     * theme action only when it is false.
     */
    private boolean hasConversationJid;

    ContactProfileViewModel(@Nonnull BareJid jid,
                            @Nullable BareJid conversationJid,
                            FriendAttributionModels.ProfileAttributionModel attributionModel,
                            ScanInfoProvider scanInfoProvider, boolean showChat) {
        super(jid);
        this.attributionModel = attributionModel;
        this.scanInfoProvider = scanInfoProvider;
        this.alwaysShowChat = showChat;
        this.conversationJid = conversationJid;

        // Without a conversation, the profile's own jid stands in as the conversation. Later
        // equality checks against contactJid then treat the profile as its own conversation.
        if (conversationJid == null) {
            this.conversationJid = this.getJid();
        } else {
            hasConversationJid = true;
        }
    }

    @Override
    public void attach(CoreComponent core, INavigator navigator) {
        core.inject(this);
        super.attach(core, navigator);

        // Compares the stored own identifier with the profile jid's string form. The block, report
        // and start group actions are all suppressed when they match.
        isSelfProfile = KikContactUtil.getMyJid(storage).getIdentifier().equals(getJid().toString());

        // Recorded before any setJid switch to the real jid, so block, remove and report can later
        // return to the alias.
        if (getJid().isAliasGroupMember() && conversationJid.isGroup()) {
            aliasGroupJid = getJid();
        }

        // Each sub-view model is attached with the same core and navigator, and only when its
        // check passes, so detach has to null-check each one.
        if (canShowBio()) {
            bioViewModel = getBioViewModel();
            bioViewModel.attach(core, navigator);
        }

        if (canShowDaysOnKik()) {
            daysOnKikViewModel = getDaysOnKikViewModel();
            daysOnKikViewModel.attach(core, navigator);
        }

        if (canShowInterests()) {
            interestsViewModel = getInterestViewModel();
            interestsViewModel.attach(core, navigator);
        }

        if (canShowBackgroundPhoto()) {
            backgroundPhotoViewModel = getBackgroundPhotoViewModel();
            backgroundPhotoViewModel.attach(core, navigator);
        }

        // Resolves which jid the screen should show. For alias group members, empty profiles are
        // filtered out until real data arrives. If the profile carries a real jid and the user is
        // not blocked, the real jid wins. For example, alias A with real jid R and an unblocked
        // user emits R, so setJid(R) switches the user stream to R. If the user is blocked, it
        // emits A and sets aliasBlocked. distinctUntilChanged stops repeated emissions from
        // re-pushing the same jid.
        getLifecycleSubscription()
                .add(Observable
                        .combineLatest(
                                contactProfileRepository
                                        .profileForJid(getJid())
                                        .filter(profile -> !profile.jid.isAliasGroupMember() || !(profile instanceof EmptyContactProfile)),
                                userRepository2
                                        .findUserById(getJid())
                                        .first(),
                                (profile, user) -> {
                                    if (profile.jid.isAliasGroupMember() && profile.realJid != null) {
                                        aliasRealJid = profile.realJid;
                                        if (user.isBlocked()) {
                                            aliasBlocked = true;
                                        } else {
                                            return profile.realJid;
                                        }
                                    }
                                    return profile.jid;
                                })
                        .distinctUntilChanged()
                        .subscribe(this::setJid, this::showErrorDialog));


        // Combines the direct-message state, group membership and the current user to derive
        // rosterState, then rebuilds the action list on the main thread each time any of them
        // changes.
        getLifecycleSubscription()
                .add(Observable
                        .combineLatest(
                                Observable.combineLatest(
                                        userDisabledDirectMessages().distinctUntilChanged(),
                                        bareJidSubject.flatMap(jid -> {
                                            if (conversationJid.isGroup() && jid.isAliasGroupMember()) {
                                                return groupRepository
                                                        .findGroupByJid(conversationJid)
                                                        .map(group -> group.getMembersList().contains(jid));
                                            } else {
                                                return Observable.just(true);
                                            }
                                        }).distinctUntilChanged(),
                                        (dmDisabled, isMember) -> {
                                            if (!directMessagesDisabledTracked && aliasGroupJid != null) {
                                                if (dmDisabled) {
                                                    metricsService.track(GroupmemberprofileDirectmessagedisabledViewed.builder().build());
                                                } else {
                                                    metricsService.track(GroupmemberprofileDirectmessageenabledViewed.builder().build());
                                                }
                                                directMessagesDisabledTracked = true;
                                            }
                                            // The emitted value is true only for a member whose
                                            // direct messages are not disabled. The outer lambda
                                            // receives it under the name disabledDirectMessages.
                                            return isMember && !dmDisabled;
                                        }),
                                getUserObservable(),
                                (disabledDirectMessages, user) -> {
                                    // Profile data is refreshed only for non-bot, unblocked users
                                    // who are in the roster or are alias members. The alias jid is
                                    // refreshed as well, so both the real and the alias profile
                                    // stay current.
                                    if (!user.isBot() && (user.inRoster() || aliasGroupJid != null) && !user.isBlocked()) {
                                        contactProfileRepository.refreshContactProfile(user.getBareJid());
                                        if (aliasGroupJid != null) {
                                            contactProfileRepository.refreshContactProfile(aliasGroupJid);
                                        }
                                    }
                                    final Jid jid = CredentialData.getPersistedCredentials(storage).getJid();
                                    // The conversation id pairs the persisted own jid with the
                                    // current profile jid, so it follows any setJid switch.
                                    _convoId = new ConvoId(jid.toBareJid(), getJid());

                                    // Order matters: blocked beats in-roster, which beats the
                                    // membership check. For example, a blocked user who is also in
                                    // the roster gets BLOCKED and only the unblock action.
                                    if (user.isBlocked()) {
                                        rosterState = RosterState.BLOCKED;
                                    } else if (user.inRoster()) {
                                        rosterState = RosterState.IN_ROSTER;
                                    } else if (disabledDirectMessages) {
                                        rosterState = RosterState.NOT_IN_ROSTER;
                                    } else {
                                        rosterState = RosterState.UNKNOWN;
                                    }
                                    return user;
                                })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> {
                            // Ensure the conversation items loading is triggered.
                            loadConversation();
                            // The action list is rebuilt from scratch on every emission, so
                            // clearing first keeps actions from piling up as duplicates.
                            clearItems();

                            switch (rosterState) {
                                case BLOCKED:
                                    addUnblockAction(user.getBareJid());
                                    break;

                                case IN_ROSTER:
                                    addRosterActions(user.isBot(), user.getBareJid());
                                    break;

                                case NOT_IN_ROSTER:
                                    addStartChattingAction(user.getBareJid());
                                    break;

                                case UNKNOWN:
                                    break;
                            }

                            if (!user.isAliasUser()) {
                                // load the local mute state for non-alias contacts.
                                updateLocalMuteState();
                            }
                        }, this::showErrorDialog));

        // Only the first value is used. A false value means an unblocked alias user is no longer
        // in the group, which is tracked once as a left-group view.
        shouldShowProfileData().first().subscribe(shouldShow -> {
            if (!shouldShow) {
                metricsService.track(GroupmemberprofileLeftgroupViewed.builder()
                        .build());
            }
        });

        metricsService.track(OnetooneprofileScreenOpened
                .builder()
                .build());
    }

    /**
     * The canShow hooks are protected, so subclasses can turn sections off. Only the bio depends
     * on an A/B experiment here.
     */
    protected boolean canShowDaysOnKik() {
        return true;
    }

    protected boolean canShowBio() {
        return abManager.isIn("profile-bios", "show-profile-bios");
    }

    protected boolean canShowInterests() {
        return true;
    }

    protected boolean canShowBackgroundPhoto() {
        return true;
    }

    /**
     * The lazy getters hand the shared bareJidSubject to each sub-view model, so their content
     * follows jid switches. attach is the only caller that also attaches them.
     */
    protected IBioViewModel getBioViewModel() {
        if (bioViewModel == null) {
            bioViewModel = new ChatInfoBioViewModel(bareJidSubject);
        }

        return bioViewModel;
    }

    protected IDaysOnKikViewModel getDaysOnKikViewModel() {
        if (daysOnKikViewModel == null) {
            daysOnKikViewModel = new DaysOnKikViewModel(bareJidSubject);
        }

        return daysOnKikViewModel;
    }

    protected IInterestsViewModel getInterestViewModel() {
        if (interestsViewModel == null) {
            interestsViewModel = new ChatInfoInterestsViewModel(bareJidSubject);
        }

        return interestsViewModel;
    }

    protected IBackgroundPhotoViewModel getBackgroundPhotoViewModel() {
        if (backgroundPhotoViewModel == null) {
            backgroundPhotoViewModel = new ChatInfoBackgroundPhotoViewModel(bareJidSubject);
        }

        return backgroundPhotoViewModel;
    }

    @Override
    public void detach() {
        // The superclass is detached first, then each sub-view model that attach created.
        super.detach();

        if (bioViewModel != null) {
            bioViewModel.detach();
        }

        if (daysOnKikViewModel != null) {
            daysOnKikViewModel.detach();
        }

        if (interestsViewModel != null) {
            interestsViewModel.detach();
        }

        if (backgroundPhotoViewModel != null) {
            backgroundPhotoViewModel.detach();
        }
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {
        // Image requests follow the current user, so the picture changes when setJid switches
        // between the alias and the real jid.
        return profileImageProvider.imageForUser(getUserObservable());
    }

    @Override
    public Observable<Boolean> isBot() {
        return getUserObservable()
                .map(user -> user.isBot())
                .distinctUntilChanged();
    }

    @Override
    public Observable<String> profileName() {
        return getUserObservable()
                .map(user -> user.getDisplayName())
                .distinctUntilChanged();
    }

    @Override
    public Observable<String> profileSubtitle() {
        return getUserObservable()
                .map(user -> user.getUsername())
                .distinctUntilChanged();
    }

    @Override
    public IBioViewModel bioModel() {
        return bioViewModel;
    }

    @Override
    public Observable<Boolean> shouldShowProfileData() {
        // Profile data is hidden only for an unblocked alias user viewed in a group they are no
        // longer a member of. Blocked users and non-group views always return true. Nothing is
        // emitted until both the user and the group lookups have emitted.
        return Observable.combineLatest(
                getUserObservable(),
                groupRepository.findGroupByJid(conversationJid), (user, group) -> {
                    if (conversationJid.isGroup() && user.isAliasUser() && !user.isBlocked()) {
                        return group.getMembersList().contains(user.getBareJid());
                    } else {
                        return true;
                    }
                });
    }

    @Override
    public Observable<SpannableString> userNotAMemberOfGroupString() {
        return Observable.combineLatest(getUserObservable(),
                groupRepository.findGroupByJid(conversationJid),
                (user, group) -> {
                    // The notice is built only for alias users in public group conversations. In
                    // every other case an empty SpannableString is emitted, so the view can test
                    // for empty text.
                    if (conversationJid.isGroup() && user.isAliasUser() && group.isPublic()) {
                        SpannableString notInGroupString = new SpannableString(getString(R.string.no_longer_a_member,
                                group.getHashtag()));
                        ActionClickableSpan actionClickableSpan = new ActionClickableSpan(() -> {
                            DummyChatViewModel vm = new DummyChatViewModel(conversationJid.toString());
                            getNavigator().navigateTo(vm);
                            getNavigator().finish();
                        }, _resources.getColor(R.color.kik_blue), _resources.getColor(R.color.gray_4));
                        // The link covers the last hashtag-length characters, which assumes the
                        // formatted string ends with the hashtag. For example, a 30-character
                        // string ending in a 6-character hashtag gets a span from 24 to 30.
                        // Tapping it opens the group chat and closes this screen.
                        notInGroupString.setSpan(actionClickableSpan,
                                notInGroupString.length() - group.getHashtag().length(), notInGroupString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return notInGroupString;
                    }
                    return new SpannableString("");
                });
    }

    @Override
    public Observable<Boolean> shouldDisplayUserName() {
        // The username is hidden for alias users unless they are bots, because an alias stands in
        // for the real username.
        return Observable.combineLatest(isBot(),
                getUserObservable(),
                (isBot, user) -> !user.isAliasUser() || isBot);
    }

    @Override
    public Observable<Boolean> showDirectMessagesDisabledText() {
        // The notice appears only when all four conditions hold: direct messages are disabled,
        // profile data is shown, the user is not blocked, and the user is an alias.
        return Observable.combineLatest(userDisabledDirectMessages(),
                shouldShowProfileData(),
                getUserObservable(),
                (dmDisabled, showProfileData, user) ->
                        dmDisabled &&
                        showProfileData &&
                        !user.isBlocked() &&
                        user.isAliasUser());
    }

    /**
     * True only for alias users in a group conversation whose group lists them as having disabled
     * direct messages. Any error in the user or group lookup becomes false, which ends the stream.
     */
    public Observable<Boolean> userDisabledDirectMessages() {
        return Observable.combineLatest(getUserObservable(),
                groupRepository.findGroupByJid(conversationJid),
                (user, group) -> {
                    if (conversationJid.isGroup() && user.isAliasUser()) {
                        return group.isDmDisabled(user.getBareJid().toString());
                    }
                    return false;
                })
                .onErrorReturn(error -> false);
    }

    @Override
    public Observable<SpannableString> directMessagesDisabledText() {
        return Observable.combineLatest(getUserObservable(),
                groupRepository.findGroupByJid(conversationJid),
                (user, group) -> {
                    // Mirrors userNotAMemberOfGroupString: the trailing hashtag becomes a link to
                    // the group chat, and all other cases emit an empty SpannableString.
                    if (conversationJid.isGroup() && user.isAliasUser() && group.isPublic()) {
                        SpannableString dmDisabledString = new SpannableString(_resources.getString(R.string.user_turned_off_direct_messages_for_group, group.getHashtag()));
                        ActionClickableSpan actionClickableSpan = new ActionClickableSpan(() -> {
                            DummyChatViewModel vm = new DummyChatViewModel(conversationJid.toString());
                            getNavigator().navigateTo(vm);
                            getNavigator().finish();
                        }, _resources.getColor(R.color.kik_blue));
                        dmDisabledString.setSpan(actionClickableSpan,
                                dmDisabledString.length() - group.getHashtag().length(), dmDisabledString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return dmDisabledString;
                    }
                    return new SpannableString("");
                });
    }

    @Override
    public IBackgroundPhotoViewModel backgroundPhotoViewModel() {
        return backgroundPhotoViewModel;
    }

    @Override
    public IInterestsViewModel interestsModel() {
        return interestsViewModel;
    }

    @Override
    public IDaysOnKikViewModel daysOnKikModel() {
        return daysOnKikViewModel;
    }

    @Override
    public Observable<Boolean> shouldShowSettingsIcon() {
        return getUserObservable().map(user -> !user.isBlocked());
    }

    @Override
    public void onSettingsClicked() {
        // zip plus first builds the dialog from one user and group pair only. A blocked user maps
        // to null and no dialog is shown. Block and report are omitted on the user's own profile,
        // stop chatting is offered only to roster contacts, and for alias members block and report
        // target the alias group jid rather than the real jid.
        getLifecycleSubscription()
                .add(Observable.zip(
                        getUserObservable(),
                        groupRepository.findGroupByJid(conversationJid),
                        (user, group) -> {
                            if (user.isBlocked()) {
                                return null;
                            }

                            DialogViewModel.Builder actionDialog = new DialogViewModel.Builder<>();

                            final Jid jid = toJid(user.getBareJid());
                            // A null or empty display name falls back to a fixed name, both in the
                            // title and in the block texts.
                            final String displayName = (StringUtils.isNullOrEmpty(user.getDisplayName())) ? "User" : user.getDisplayName();

                            actionDialog.title(displayName)
                                    .isCancellable(true);
                            if (!isSelfProfile) {
                                actionDialog.action(getString(R.string.block_name, StringUtils.getFirstName(displayName)), () -> {
                                    DialogViewModel.Builder builder = new DialogViewModel.Builder<>();
                                    builder.title(getString(R.string.ask_block_x, displayName))
                                            .cancelAction(getString(R.string.title_cancel), null);
                                    if (aliasGroupJid != null) {
                                        builder.message(getString(R.string.alias_blocked_and_messages_will_be_hidden, displayName, group.getHashtag()));

                                        showBlockConfirmation(builder, toJid(aliasGroupJid));
                                    } else {
                                        builder.message(getString(R.string.block_x_confirmation_message, displayName));
                                        showBlockConfirmation(builder, jid);
                                    }
                                });
                            }

                            if (user.inRoster()) {
                                actionDialog.action(getString(R.string.find_people_stop_chatting), () -> {
                                    removeContact(user, jid);
                                });
                            }

                            if (!isSelfProfile) {
                                if (aliasGroupJid != null) {
                                    actionDialog.action(getString(R.string.title_report_user), () -> {
                                        reportUser(aliasGroupJid, toJid(aliasGroupJid));
                                    });
                                } else {
                                    actionDialog.action(getString(R.string.title_report_user), () -> {
                                        reportUser(user.getBareJid(), jid);
                                    });
                                }
                            }

                            return actionDialog;
                        }
                ).first().subscribe(actionDialog -> {
                    if (actionDialog != null) {
                        getNavigator().showDialog(actionDialog.build());
                    }
                }));
    }

    private void showBlockConfirmation(DialogViewModel.Builder builder, Jid jid) {
        // On a successful block of an alias member, the view switches back to the alias group jid.
        // The user stream then re-emits for the alias, and the action list is rebuilt.
        Runnable deleteFunction = () -> {
            mixpanel3.track("Chat Info Block Tapped").send();
            profile.requestBlockContact(jid).add(new PromiseListener<KikContact>() {
                @Override
                public void succeeded() {
                    if (ContactProfileViewModel.this.aliasGroupJid != null) {
                        ContactProfileViewModel.this.setJid(ContactProfileViewModel.this.aliasGroupJid);
                    }
                }

                @Override
                public void failed(Throwable e) {
                    showErrorDialog(e);
                }
            });
        };

        builder.confirmAction(getString(R.string.title_block), deleteFunction);
        getNavigator().showDialog(builder.build());
    }

    private void removeContact(User user, Jid jid) {
        // The conversation is marked to be hidden once empty before the remove request is sent. On
        // success the spinner is hidden, and for alias members the view returns to the alias group
        // jid.
        getNavigator().showLoadingSpinner();
        conversationStore.setConvoToHideWhenEmpty(user.getBareJid().toString());
        profile.requestRemoveContact(jid).add(new PromiseListener<KikContact>() {
            @Override
            public void succeeded() {
                if (ContactProfileViewModel.this.aliasGroupJid != null) {
                    ContactProfileViewModel.this.setJid(ContactProfileViewModel.this.aliasGroupJid);
                }
                getNavigator().hideLoadingSpinner();
            }

            @Override
            public void failed(Throwable e) {
                showErrorDialog(e);
            }
        });
    }

    private void reportUser(BareJid userJid, Jid jid) {
        final ReportDialogViewModel.ReportContext context;
        // The report is classed as a user-in-group report only when the attribution origin is a
        // group one. Otherwise, including when attributionModel is null, it is a plain user
        // report.
        if (attributionModel != null && FriendAttributionModels.isGroupAttribution(attributionModel.getOrigin())) {
            context = ReportDialogViewModel.ReportContext.USERINGROUP;
        } else {
            context = ReportDialogViewModel.ReportContext.USER;
        }
        ReportDialogViewModel vm = new ReportDialogViewModel.Builder().
                screen("Chat Info").
                reportContext(context).
                cancelAction(getString(R.string.title_cancel), () -> {
                    mixpanel3.track("Report Cancelled")
                            .put("Screen", "Chat Info")
                            .put("Target", context.toTitleString())
                            .put("Chat", userJid.toString())
                            .forwardToAugmentum()
                            .send();
                }).
                title(getString(ReportDialogViewModel.getTitleText(context))).
                contactJid(jid).
                conversationJid(getConversationJid()).
                finishCallback(() -> {
                    // Once the report finishes, an alias member's view resets to the alias group
                    // jid, the same as after a block.
                    if (aliasGroupJid != null) {
                        setJid(aliasGroupJid);
                    }
                }).build();

        getNavigator().showReportDialog(vm);

        metricsService.track(ReportchatScreenOpened
                .builder()
                .build());
    }

    private void addUnblockAction(BareJid contactJid) {
        // For alias members, the unblock target is the real jid when it is known and was not the
        // blocked one. Otherwise it is the alias group jid. Plain contacts use the jid they were
        // given.
        if (aliasGroupJid != null) {
            if (aliasRealJid != null && !aliasBlocked) {
                contactJid = aliasRealJid;
            } else {
                contactJid = aliasGroupJid;
            }
        }

        // Runs after the unblock so the view can move from the alias back to the real user.
        Runnable restoreRealJid = () -> restoreRealJid();
        addAction(new UnblockActionItemViewModel(contactJid, restoreRealJid));
    }

    private void restoreRealJid() {
        // Does nothing when no real jid was ever resolved, so a plain alias unblock leaves the jid
        // as it is.
        if (aliasRealJid != null) {
            aliasBlocked = false;
            setJid(aliasRealJid);
        }
    }

    private void addStartChattingAction(BareJid contactJid) {
        // The action calls back into addContactFromUser, so the add carries friend attribution
        // whenever the screen has an origin.
        addAction(new StartChattingActionItemViewModel(
                contactJid,
                scanInfoProvider,
                user -> addContactFromUser(user)
        ));
    }

    private void addRosterActions(boolean isBot, BareJid contactJid) {
        // Created only on the first roster rebuild, so later rebuilds keep the same toggle and its
        // muted-state binding.
        if (muteToggleViewModel == null) {
            muteToggleViewModel = new MuteToggleItemViewModels.ContactMuteToggleViewModel(contactJid, _mutedInfoStateObservable, isBot);
        }

        // Show the open chat item when always requested or when viewed from another conversation
        if (alwaysShowChat || !conversationJid.equals(contactJid)) {
            addAction(new OpenChatActionItemViewModel(contactJid));
        }

        // Show mute toggle only for the conversation being viewed
        if (conversationJid.equals(contactJid)) {
            addAction(muteToggleViewModel);
        }

        // Start group is disabled for bots and own profile.
        if (!isBot && !isSelfProfile) {
            addAction(new StartGroupActionItemViewModel(contactJid));
        }
        // The theme action appears only when the screen was opened without a conversation jid.
        if (!hasConversationJid) {
            addAction(new ChangeConvoThemeActionItemViewModel(getConvoId()));
        }

        // Delete, like mute, is offered only for the conversation that matches this contact. For
        // example, a screen opened with no conversation jid for contact C gets mute, theme and
        // delete, and open chat only when alwaysShowChat is set.
        if (conversationJid.equals(contactJid)) {
            addAction(new DeleteChatActionItemViewModel(contactJid));
        }
    }

    private Observable<BareJid> addContactFromUser(User user) {
        // Attribution needs a non-null origin. When there is none, the user is added with no add
        // context.
        if (attributionModel != null && attributionModel.getOrigin() != null) {
            return addFriendAttributionAndAddContact(attributionModel, user.getBareJid(),
                    user.getDisplayName(), groupRepository.findGroupByJid(conversationJid));
        } else {
            return userController.addUserToContacts(user.getBareJid(), (ContactAddContext) null);
        }
    }

    @Override
    public void onProfilePictureClick() {
        // Only the first user is used. The fullscreen picture opens only when there is a photo URL
        // and the user is not blocked.
        getLifecycleSubscription()
                .add(getUserObservable()
                        .first()
                        .subscribe(user -> {
                            if (user.getPhotoUrl() != null && !user.isBlocked()) {
                                getNavigator().showFullscreenProfilePic(toJid(user.getBareJid()), user.getPhotoUrl());
                            }
                        }));
    }

    private Jid toJid(BareJid bareJid) {
        return Jid.fromBareJid(bareJid);
    }

    private Jid getConversationJid() {
        return Jid.fromBareJid(conversationJid);
    }

    @Override
    public Observable<Boolean> isLoading() {
        // Emits true right away, then maps each user to whether it is null, so the screen counts
        // as loading until the first user arrives.
        return getUserObservable()
                .map(user -> user == null)
                .startWith(true);
    }

    @Override
    public Observable<EmojiStatus> emojiStatus() {
        // switchMap drops the previous source when the user changes. Alias users read their emoji
        // status from the contact profile, and other users read it from the user repository.
        return getUserObservable()
                .switchMap(user -> {
                    if (user.isAliasUser()) {
                        return contactProfileRepository.profileForJid(user.getBareJid()).map(profile -> profile.emojiStatus);
                    } else {
                        return userRepository2.findUserById(user.getBareJid()).map(User::getEmojiStatus);
                    }
                });
    }

    @Override
    public Observable<Boolean> emojiStatusShowing() {
        // The status shows only when one exists, has an emoji set, and the user is not blocked.
        return Observable.combineLatest(
                getUserObservable(),
                emojiStatus(),
                (user, emojiStatus) -> emojiStatus != null && emojiStatus.hasEmojiSet() && !user.isBlocked());
    }

    @Override
    public void setJid(BareJid jid) {
        // The superclass records the jid first. The first call then creates the subject seeded
        // with the jid, and later calls push the new jid to everything that follows
        // bareJidSubject.
        super.setJid(jid);
        if (bareJidSubject == null) {
            bareJidSubject = BehaviorSubject.create(jid);
        } else {
            bareJidSubject.onNext(jid);
        }
    }

    private Observable<User> getUserObservable() {
        if (userObservable == null) {
            // distinctUntilChanged skips lookups when the same jid is set again, and switchMap
            // drops the lookup for the previous jid. Building this before setJid has created the
            // subject would fail.
            userObservable = bareJidSubject
                    .distinctUntilChanged()
                    .switchMap(userRepository2::findUserById);
        }
        return userObservable;
    }

    /**
     * UNKNOWN adds no actions. NOT_IN_ROSTER is used only when the user is a group member who
     * allows direct messages, and it offers the start chatting action.
     */
    private enum RosterState {
        IN_ROSTER,
        NOT_IN_ROSTER,
        BLOCKED,
        UNKNOWN
    }
}
