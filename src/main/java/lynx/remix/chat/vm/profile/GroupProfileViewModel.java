/*
 * Drives the profile screen of a group chat: the group's name, hashtag, picture and member count,
 * a member grid, a list of action items, and dialogs for settings, sharing, reporting and leaving.
 * attach has to run first, since it injects dependencies and assigns groupObservable, the shared
 * group stream that the getters, action items and child view models all read. Each group emission
 * is handled on the main thread and rebuilds both the actions and the member grid, or empties them
 * when the current user has been removed. Member lookups go through loadMembers, which keeps at
 * most one lookup subscription alive and replaces it on each emission; detach releases it.
 */
package lynx.remix.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.GroupprofileDirectmessagetoggleShown;
import com.fenterex.metrics.events.GroupprofileScreenOpened;
import com.fenterex.metrics.events.PublicgroupprofileScreenOpened;
import com.fenterex.metrics.events.PublicgroupprofileScreenopenedProperties;
import com.fenterex.metrics.events.PublicgroupsBlockederrorShown;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.util.AndroidImmediateScheduler;
import com.fenterex.util.ThreadUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Jid;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.interfaces.IUserProfile;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.util.KikContactUtil;
import kik.core.util.KikGroupUtils;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.R;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.chat.vm.SimpleListViewModel;
import lynx.remix.chat.vm.chats.profile.GroupInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.IGroupBioViewModel;
import lynx.remix.chat.vm.profile.gridvm.AddMemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.MemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.MyMemberItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupDescriptionActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupNameActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupPhotoActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DirectMessageToggleItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.GroupChangeConvoThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.LeaveGroupActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.LockGroupThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.remix.chat.vm.profile.profileactionvm.OpenChatActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ShowKikCodeActionItemViewModel;
import lynx.remix.interfaces.SharePopupOpener;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class GroupProfileViewModel extends AbstractProfileViewModel implements IGroupProfileViewModel {

    /**
     * When true, populateActions puts an open-chat action at the top of the action list.
     */
    private final boolean fromChat;
    /**
     * Starts as the constructor value and is overwritten with the group's current-user permissions
     * on each non-removed emission; a null value is treated as non-admin by populateActions.
     */
    private MemberPermissions memberPermissions;

    /**
     * Backs the member grid: the current user's own item, then super admins, admins and regular
     * members, each tier sorted by display name, with bot items inserted at index 0 ahead of all
     * others.
     */
    private SimpleListViewModel<IMemberItemViewModel> membersListViewModel = new SimpleListViewModel<IMemberItemViewModel>();
    /**
     * The in-flight member lookup; loadMembers unsubscribes it before starting another so results
     * from an older group state are not added to the freshly cleared list.
     */
    private Subscription membersSubscription;
    /**
     * Assigned in attach and never reassigned; the getters below dereference it, so they can only
     * be called after attach.
     */
    private Observable<Group> groupObservable;
    /**
     * Only created when a group description experiment variant is on; otherwise it stays null and
     * bioModel returns null.
     */
    private IGroupBioViewModel bioViewModel;
    /**
     * The current user's bare jid, read from storage in attach and used for the first grid item.
     */
    private BareJid myBareJid;

    @Inject
    GroupRepository groupRepository;
    @Inject
    GroupController groupController;
    @Inject
    UserRepository userRepository;
    @Inject
    UserController userController;

    @Inject
    GroupProfileRepository groupProfileRepository;

    @Inject
    IImageManager imageManager;
    @Inject
    IUserProfile userProfile;
    @Inject
    IProfile profile;
    @Inject
    IProfileImageProvider<Bitmap> profileImageProvider;

    @Inject
    ICommunication communication;
    @Inject
    ErrorHelpers errorHelpers;

    /**
     * Only stores the arguments and derives the conversation id from the same jid; injected fields
     * stay unset until attach.
     */
    GroupProfileViewModel(@Nonnull BareJid barejid, MemberPermissions memberPermissions, boolean fromChat) {
        super(barejid);
        this.fromChat = fromChat;
        this.memberPermissions = memberPermissions;
        _convoId = new ConvoId(barejid);
    }

    @Override
        public void attach(CoreComponent coreComponent, INavigator navigator) {
            // Injection comes first because every later step reads injected fields such as
            // groupRepository and groupController.
            coreComponent.inject(this);
            super.attach(coreComponent, navigator);

            attachVm(this.membersListViewModel, coreComponent);


            // Assigned before any subscription or child view model is created, since all of them
            // take this observable.
            groupObservable = groupRepository.findGroupByJid(getJid());

            // Reads the group profile once to pass its member limit to the controller; errors are
            // swallowed, so on failure setMaxGroupSize is simply not called.
            groupProfileRepository.getGroupProfile(getJid()).subscribe(
                    groupProfile -> {
                        groupController.setMaxGroupSize(groupProfile.maxMembers, getJid());
                    },
                    e -> {
                    }
            );


            // Needed before the first group emission, because loadMembers passes it to the current
            // user's grid item.
            myBareJid = BareJid.fromJid(KikContactUtil.getMyJid(this.storage));

            // Either the list or the inline description variant is enough to create the bio view
            // model.
            if (isGroupDescriptionsEnabled()) {
                bioViewModel = new GroupInfoBioViewModel(getJid(), groupObservable);
                attachVm(bioViewModel, coreComponent);
            }

            // Tracks the screen-opened event only for the first emission. A hashtag marks the
            // group as public, and the hashtag is sent without its first character, e.g. "#cats"
            // is sent as "cats", along with the group size; errors are ignored.
            getLifecycleSubscription().add(groupObservable
                    .take(1)
                    .subscribe(
                            group -> {
                                if (StringUtils.isNullOrEmpty(group.getHashtag())) {
                                    metricsService.track(GroupprofileScreenOpened.builder().build());
                                } else {
                                    metricsService.track(PublicgroupprofileScreenOpened.builder().build());
                                    metricsService.track(PublicgroupprofileScreenopenedProperties.builder().setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().substring(1))).setGroupSize(new CommonTypes.NonZeroInt(group.getGroupSize())).build());
                                }
                            },
                            e -> {}
                    ));

            // Main update loop: every group emission is handled on the main thread because it
            // rewrites the action list and the member grid.
            getLifecycleSubscription().add(groupObservable
                    .observeOn(AndroidImmediateScheduler.mainThread())
                    .subscribe(
                            group -> {
                                ThreadUtils.throwOrLogIfNotMain("You shouldn't be modifying list data from a non-main thread!");
                                // A removed user keeps an empty screen: actions and members are
                                // cleared, and permissions, mute state and members are not
                                // reloaded.
                                if (group.isCurrentUserRemoved()) {
                                    // Gotta clear our actions and delete our members
                                    this.clearItems();
                                    this.membersListViewModel.clear();
                                    return;
                                }
                                // Refreshed before populateActions, which reads this field to
                                // decide the admin-only actions.
                                memberPermissions = group.getCurrentUserPermissions();
                                // Actions are rebuilt before the member lookup starts; loadMembers
                                // then replaces the previous lookup.
                                populateActions(group);
                                loadConversation();
                                updateLocalMuteState();
                                loadMembers(group);
                            },
                            e -> getNavigator().showDialog(new DialogViewModel.Builder<>()
                                    .title(getString(R.string.title_oops))
                                    .message(getString(R.string.network_error_message))
                                    .confirmAction(getString(R.string.ok), () -> getNavigator().finish())
                                    .build())));
        }

        /**
         * Rebuilds the action list from scratch on every group emission; the order of the
         * addAction calls is the order in which the actions appear.
         */
        private void populateActions(Group group) {
            if (group == null) {
                return;
            }

            // Clearing first keeps repeated emissions from stacking duplicate actions.
            this.clearItems();

            if (fromChat) {
                addAction(new OpenChatActionItemViewModel(getJid()));
            }
            addAction(new ShowKikCodeActionItemViewModel(getJid()));
            // Groups with a hashtag, when the notification experiment is on, get the general mute
            // item; all others get the group-specific mute item. Both share the same mute state
            // stream.
            if (isPublicGroupMuteEnabled(group)) {
                addAction(new MuteToggleItemViewModels.MuteNotificationsItemViewModel(getJid(), _mutedInfoStateObservable));
            } else {
                addAction(new MuteToggleItemViewModels.GroupMuteNotificationsItemViewModel(getJid(), _mutedInfoStateObservable));
            }

            // Shown only for public groups in the privacy experiment's toggle variant, the same
            // condition that isPrivacyControlsEnabled emits; the tracked hashtag has any leading
            // '#' removed.
            if (group.isPublic() && abManager.isIn("settings_publicgroupprivacyv2_bothplatforms", "show_dmtoggle")) {
                metricsService.track(GroupprofileDirectmessagetoggleShown.builder().setGroupHashtag(new CommonTypes.GroupHashtag(KikGroupUtils.ensureNoHashtagAtFront(group.getHashtag()))).build());
                addAction(new DirectMessageToggleItemViewModel(groupObservable, isPrivacyControlsEnabled()));
            }

            // Renaming and changing the photo are admin-only; a null permission object counts as
            // not admin.
            if (memberPermissions != null && memberPermissions.isAdmin()) {
                addAction(new ChangeGroupNameActionItemViewModel(getJid(), group.isPublic()));
                addAction(new ChangeGroupPhotoActionItemViewModel(getJid(), group.isPublic()));
            }

            // Offered to everyone; the theme item receives the permissions itself.
            addAction(new GroupChangeConvoThemeActionItemViewModel(getConvoId(), memberPermissions));

            if (memberPermissions != null && memberPermissions.isAdmin()) {
                addAction(new LockGroupThemeActionItemViewModel(getJid()));
            }


            // Unlike the checks above, canEditDescription reads permissions straight from the
            // group rather than the field.
            if (canEditDescription(group)) {
                addAction(new ChangeGroupDescriptionActionItemViewModel(getJid(), groupObservable));
            }


            // The +1 counts the current user, matching the subtitle count. With 9 listed members
            // the total is 10: a group size of 10 hides the add action, while 11 shows it.
            if ((group.getMembersList().size() + 1) < group.getGroupSize()) {
                // Offer adding members while there is room
                addAction(new AddMemberItemViewModel(groupObservable));
            }

            // Always the last action.
            addAction(new LeaveGroupActionItemViewModel(getJid()));
        }

        @Override
        public void detach() {
            // Stops the base subscriptions and the member list before dropping the member lookup.
            super.detach();
            membersListViewModel.detach();

            // Cleared to null so a later loadMembers or detach does not unsubscribe it twice.
            if (membersSubscription != null) {
                membersSubscription.unsubscribe();
                membersSubscription = null;
            }
        }

        /**
         * Live view model for the members listed in the group.
         */
        @Override
        public IListViewModel groupMembersModel() {
            return membersListViewModel;
        }

        /**
         * Restarts the member grid for the given group state: cancels any earlier lookup, clears
         * the list, adds the current user's item, then resolves users tier by tier and appends
         * them through addMemberItems.
         */
        private void loadMembers(Group group) {
            ThreadUtils.throwOrLogIfNotMain("You shouldn't be modifying list data from a non-main thread!");
            if (membersSubscription != null) {
                membersSubscription.unsubscribe();
                membersSubscription = null;
            }

            // The current user's item is added first, so it leads the list unless bots are later
            // inserted ahead of it.
            membersListViewModel.clear();
            membersListViewModel.add(new MyMemberItemViewModel(groupObservable, myBareJid));

            Set<BareJid> superAdminList = group.getSuperAdmins();
            Set<BareJid> admins = group.getAdmins();
            Set<BareJid> members = group.getMembersList();

            // After these removals the members set holds only people who are neither super admin
            // nor admin, so each person is looked up and shown in a single tier.
            members.removeAll(superAdminList);
            members.removeAll(admins);

            // Each lookup takes only the first user emitted. If none arrives within 1000 ms, it
            // yields nothing instead of an error.
            Func1<BareJid, Observable<User>> getUser = jid -> userRepository.findUserById(jid).first().timeout(1000, TimeUnit.MILLISECONDS, Observable.<User>empty());


            // Each tier is resolved into one list sorted by display name; concat subscribes to the
            // tiers in order, so addMemberItems gets super admins, then admins, then members. An
            // empty tier yields an empty list, a user that times out is just missing, and errors
            // are ignored.
            membersSubscription = Observable.concat(
                    Observable.from(superAdminList).flatMap(getUser)
                            .toSortedList(GroupUtils.DISPLAY_NAME_COMPARATOR_FUNC),
                    Observable.from(admins).flatMap(getUser)
                            .toSortedList(GroupUtils.DISPLAY_NAME_COMPARATOR_FUNC),
                    Observable.from(members).flatMap(getUser)
                            .toSortedList(GroupUtils.DISPLAY_NAME_COMPARATOR_FUNC)
            )
                    .observeOn(AndroidImmediateScheduler.mainThread())
                    .subscribe(this::addMemberItems, e -> {
                    });
        }

        /**
         * Appends one tier's users in the order received. Users without a display name are
         * skipped. Bots go to index 0, so with [me, A, B] and bot X the list becomes [X, me, A,
         * B].
         */
        private void addMemberItems(List<User> users) {
            ThreadUtils.throwOrLogIfNotMain("You shouldn't be modifying list data from a non-main thread!");
            for (User member : users) {
                if (member.getDisplayName() == null) {
                    continue;
                }
                int index = membersListViewModel.size();
                if (member.isBot()) {
                    index = 0;
                }
                membersListViewModel.add(index, new MemberItemViewModel(member.getBareJid(), groupObservable,
                        (clickedUser, clickedGroup) -> {
                            this.onMemberClicked(clickedUser, clickedGroup);
                        }, member.isBot()));
            }
        }

        /**
         * Group name
         */
        @Override
        public Observable<String> profileName() {
            // Each group state is mapped to a displayable name through the user repository.
            return groupObservable.flatMap(group -> GroupUtils.getDisplayableGroupName(group, userRepository));
        }

        /**
         * Group hashtag
         */
        @Override
        public Observable<String> profileSubtitle() {
            return groupObservable.map(Group::getHashtag);
        }

        /**
         * Group picture
         */
        @Override
        public Observable<IImageRequester<Bitmap>> profilePicture() {
            return profileImageProvider.imageForGroup(groupObservable);
        }

        /**
         * Circular when the group has a photo URL or a hashtag; a group with neither emits false.
         */
        @Override
        public Observable<Boolean> profileIsCircular() {
            return groupObservable.map(group ->
                    !StringUtils.isNullOrEmpty(group.getPhotoUrl()) ||
                            !StringUtils.isNullOrEmpty(group.getHashtag()));
        }

        @Override
        public void onProfilePictureClick() {
            // Reads only the current group state; without a photo URL the click does nothing.
            getLifecycleSubscription().add(
                    groupObservable.first()
                        .subscribe(group -> {
                            if (group.getPhotoUrl() != null) {
                                getNavigator().showFullscreenProfilePic(getContactJid(), group.getPhotoUrl());
                            }
                        }));
        }

        @Override
        public Observable<Boolean> shouldShowSettingsIcon() {
            // The settings icon is shown in every state, including after removal.
            return Observable.just(true);
        }

        @Override
        public void onSettingsClicked() {
            // Builds the settings menu from the current group state only. Members see view members
            // and report actions before the leave action; a removed user gets only a remove-chat
            // action, and that menu is not marked cancellable.
            getLifecycleSubscription().add(groupObservable.first()
                    .subscribe(group -> {
                        String topGroupName = group.getDisplayName();

                        DialogViewModel.Builder dialogModelBuilder =
                                new DialogViewModel.Builder<>()
                                        .title(topGroupName);

                        String leaveActionText;
                        String leaveDialogTitleText;
                        String leaveDialogBodyText;
                        String leaveDialogConfirmText;
                        // Both branches fill the same four texts, so showLeaveConfirmation adds a
                        // single action whatever the state.
                        if (!group.isCurrentUserRemoved()) {
                            leaveActionText = getString(R.string.leave_group);
                            leaveDialogTitleText = getString(R.string.title_leave_convo);
                            leaveDialogBodyText = getString(R.string.are_sure_leave_convo);
                            leaveDialogConfirmText = getString(R.string.title_leave);

                            dialogModelBuilder
                                    .action(getString(R.string.view_members), () ->
                                            getNavigator().showGroupMembers(getJid().toString()))
                                    .action(getString(R.string.title_report_group, StringUtils.getFirstName(topGroupName)),
                                            () -> showReportDialog(ReportDialogViewModel.ReportContext.GROUP))
                                    .isCancellable(true);
                        } else {
                            leaveActionText = getString(R.string.title_remove_chat);
                            leaveDialogTitleText = getString(R.string.title_remove_chat);
                            leaveDialogBodyText = getString(R.string.are_sure_delete_convo);
                            leaveDialogConfirmText = getString(R.string.title_remove);
                        }

                        // Appended after the member-only actions, so it is last in the menu.
                        showLeaveConfirmation(dialogModelBuilder, leaveActionText,
                                leaveDialogTitleText, leaveDialogBodyText, leaveDialogConfirmText);

                        getNavigator().showDialog(dialogModelBuilder.build());
                    }));

        }

        /**
         * Adds the leave or remove action to the given menu; tapping it opens a second cancellable
         * dialog, and only confirming that one tracks the tap and calls leaveGroup.
         */
        private void showLeaveConfirmation(DialogViewModel.Builder dialogModelBuilder,
                                           String leaveActionText, String leaveDialogTitleText,
                                           String leaveDialogBodyText, String leaveDialogConfirmText) {
            dialogModelBuilder.action(leaveActionText, () -> {
                DialogViewModel dialogModel
                        = new DialogViewModel.Builder<>()
                        .title(leaveDialogTitleText)
                        .message(leaveDialogBodyText)
                        .isCancellable(true)
                        .confirmAction(leaveDialogConfirmText, () -> {
                            mixpanel.track("Chat Info Leave Chat Tapped").send();
                            // The spinner stays up until leaveGroup completes; success hides it
                            // and navigates back, a failure only hides it.
                            getNavigator().showLoadingSpinner();
                            // The screen is closed only when leaveGroup completes. A failure only
                            // hides the spinner.
                            getLifecycleSubscription().add(groupController.leaveGroup(getJid())
                                    .subscribe(() -> {
                                        getNavigator().hideLoadingSpinner();
                                        getNavigator().navigateBack();
                                    }, e -> getNavigator().hideLoadingSpinner()));

                        })
                        .cancelAction(getString(R.string.title_cancel), null)
                        .build();
                getNavigator().showDialog(dialogModel);
            });
        }

        @Override
        public Observable<Boolean> shouldShowShareIcon() {
            // Sharing is hidden once the current user has been removed.
            return groupObservable.map(group -> !group.isCurrentUserRemoved());
        }

        @Override
        public void onShareClicked() {
            // Uses the current group state once. The code request is sent before the share dialog
            // opens, and the pending response is handed over so the dialog can wait for it.
            getLifecycleSubscription().add(groupObservable
                    .first()
                    .subscribe(group -> {
                        GetGroupKikCodeRequest kikCodeRequest = GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, getJid().toString());
                        Promise<GetGroupKikCodeRequest> kikCodeResponse = Promises.cast(communication.sendStanza(kikCodeRequest), GetGroupKikCodeRequest.class);

                        getNavigator().showShareDialog(userProfile.getProfileData(), mixpanel, abManager, kikCodeResponse, group.getDisplayName(), new SharePopupOpener() {
                            // The share dialog drives these callbacks: progress shows the spinner,
                            // failure shows an error dialog, and dismiss hides the spinner.
                            @Override
                            public void showSharingProgressDialog() {
                                getNavigator().showLoadingSpinner();
                            }

                            @Override
                            public void showShareFailed() {
                                DialogViewModel model = new DialogViewModel.Builder<>()
                                        .title(getString(R.string.title_oops))
                                        .message(getString(R.string.network_error_dialog_message))
                                        .cancelAction(getString(R.string.ok), null)
                                        .isCancellable(true)
                                        .build();


                                getNavigator().showDialog(model);
                            }

                            @Override
                            public void dismiss() {
                                getNavigator().hideLoadingSpinner();
                            }
                        });
                    }));
        }

        /**
         * Members of max count
         */
        @Override
        public Observable<String> subtitle() {
            // A removed user gets an empty subtitle. Otherwise the maximum is never below the
            // count: 11 listed members give 12, and a group size of 10 is raised to 12, so the
            // text reads 12 of 12.
            return groupObservable.map(group -> {
                if (group.isCurrentUserRemoved()) {
                    return "";
                }
                int groupSize = group.getMembersList().size() + 1; // Members plus the current user
                int maxGroupCount = Math.max(group.getGroupSize(), groupSize);
                return getString(R.string.group_members_of_max, groupSize, maxGroupCount);
            });
        }

        @Override
        public Observable<Boolean> isLoading() {
            // Emits true before any group arrives, then true only for a null group and false for
            // any real one.
            return groupObservable.map(group -> group == null).startWith(true);
        }

        @Override
        public IGroupBioViewModel bioModel() {
            return bioViewModel;
        }

        @Override
        public Observable<Boolean> isPrivacyControlsEnabled() {
            // Private groups always emit false; public groups depend on the same experiment
            // variant as the direct message toggle.
            return groupObservable.map(group -> {

                if (!group.isPublic()) {
                    return false;
                }
                return abManager.isIn("settings_publicgroupprivacyv2_bothplatforms", "show_dmtoggle");
            });
        }

        @Override
        public Observable<Boolean> isUserRemoved() {
            return groupObservable.map(group -> group.isCurrentUserRemoved());
        }

        /**
         * Converts the bare jid into the Jid form used by the picture viewer and report dialog.
         */
        private Jid getContactJid() {
            return Jid.fromBareJid(getJid());
        }

    /**
     * Builds and shows the report dialog for the given context. The screen label depends on
     * whether a user in the group or the group itself is reported, and cancelling tracks the
     * screen, target and chat jid.
     */
    private void showReportDialog(ReportDialogViewModel.ReportContext context) {
            String reportScreen =
                    context == ReportDialogViewModel.ReportContext.USERINGROUP
                            ? "Group Info User"
                            : "Group Info Options";
            ReportDialogViewModel builder = new ReportDialogViewModel.Builder()
                    .screen(reportScreen)
                    .reportContext(context)
                    .cancelAction(getString(R.string.title_cancel), () -> {
                        mixpanel.track("Report Cancelled")
                                .put("Screen", reportScreen)
                                .put("Target", context.toTitleString())
                                .put("Chat", getJid().toString())
                                .forwardToAugmentum()
                                .send();
                    })
                    .title(getString(ReportDialogViewModel.getTitleText(context)))
                    .contactJid(getContactJid())
                .build();
        getNavigator().showReportDialog(builder);
        // Tracked after the dialog has been handed to the navigator.
        metricsService.track(ReportchatScreenOpened.builder().build());
    }

    /**
     * Group profiles are taken from the local repositories here, not fetched from the server.
     */
    @Override
    public boolean shouldFetchFromServer() {
        return false;
    }

    /**
     * Groups have no emoji status: a single null is emitted, and emojiStatusShowing below always
     * emits false.
     */
    @Override
    public Observable<EmojiStatus> emojiStatus() { return Observable.just(null); }

    @Override
    public Observable<Boolean> emojiStatusShowing() { return Observable.just(false); }

    /**
     * Needs a non-empty hashtag and the notification control experiment; either one missing
     * selects the group mute item.
     */
    private boolean isPublicGroupMuteEnabled(Group group) {
        return !StringUtils.isNullOrEmpty(group.getHashtag()) && abManager.isIn("pg-notification-control", "show");
    }

    /**
     * Shows the spinner, then opens a chat with the member. A user outside the roster is first
     * added as a contact with group attribution, and the chat opens only after that succeeds;
     * roster users open directly.
     */
    private void onMemberClicked(User user, Group group) {
        getNavigator().showLoadingSpinner();
        if (!user.inRoster()) {
            FriendAttributionModels.ProfileAttributionModel profileAttributionModel =
                    new FriendAttributionModels.ProfileAttributionModel("group-info-menu-add", null, null, group.getJid().toString());

            getLifecycleSubscription().add(addFriendAttributionAndAddContact(profileAttributionModel, user.getBareJid(), user.getDisplayName(), groupObservable)
                    .subscribe(
                            jid -> {
                                getNavigator().navigateTo(
                                        new DummyChatViewModel.Builder()
                                                .setJid(jid.toString())
                                                .setFinishOnBlock(!user.getBareJid().isAliasGroupMember())
                                                .build());
                            },
                            e -> {
                                getNavigator().hideLoadingSpinner();
                                DialogViewModel.Builder dialogBuilder =
                                        new DialogViewModel.Builder<>();
                                // 404 and 405 show the same direct-message-off dialog, but only
                                // 404 tracks the blocked-error event; other codes and non-stanza
                                // errors show the network dialog.
                                if (e instanceof StanzaException) {
                                    switch (((StanzaException) e).getErrorCode()) {
                                        case 404:
                                            metricsService.track(PublicgroupsBlockederrorShown.builder().build());
                                            dialogBuilder
                                                    .title(getString(R.string.unable_contact_user_title))
                                                    .message(getString(R.string.user_turned_off_direct_messages));
                                            break;
                                        case 405:
                                            dialogBuilder
                                                    .title(getString(R.string.unable_contact_user_title))
                                                    .message(getString(R.string.user_turned_off_direct_messages));
                                            break;
                                        default:
                                            dialogBuilder
                                                    .title(getString(R.string.title_network_unavailable))
                                                    .message(getString(R.string.no_network_alert));
                                            break;
                                    }
                                } else {
                                    dialogBuilder
                                            .title(getString(R.string.title_network_unavailable))
                                            .message(getString(R.string.no_network_alert));
                                }

                                // Every error dialog gets the same OK button and can be dismissed.
                                dialogBuilder
                                        .cancelAction(getString(R.string.ok), null)
                                        .isCancellable(true);

                                getNavigator().showDialog(dialogBuilder.build());
                            }
                    ));
        } else {
            getNavigator().navigateTo(new DummyChatViewModel.Builder()
                    .setJid(user.getBareJid().toString())
                    .setFinishOnBlock(true)
                    .build());
        }
    }

    /**
     * Requires the group-reported admin permission and specifically the list variant of the
     * description experiment.
     */
    private boolean canEditDescription(Group group) {
        return group.getCurrentUserPermissions().isAdmin() && abManager.isIn("group_descriptions", "list");
    }

    /**
     * True for either description variant; canEditDescription requires the list variant only.
     */
    private boolean isGroupDescriptionsEnabled() {
        return abManager.isIn("group_descriptions", "list")
                || abManager.isIn("group_descriptions", "inline");
    }
}
