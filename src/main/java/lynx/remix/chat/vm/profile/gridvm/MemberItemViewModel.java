/*
 * View model for one member of a group, as shown in the group's member grid, with the group stream
 * and chat action supplied by its creator. attach must run first: it injects the dependencies and
 * resolves the user stream that title, profilePicture and the menu methods read. provideMenuItems
 * combines one user snapshot with one group snapshot and builds the popup menu. What the menu
 * offers depends on block state, direct-message settings and the admin rank of both the viewer and
 * the target. Each menu action tracks metrics, shows a confirmation dialog through the navigator,
 * and on confirm calls the user or group controller.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.GroupmemberoptionsDirectmessagedisabledViewed;
import com.fenterex.metrics.events.GroupmemberoptionsDirectmessageenabledViewed;
import com.fenterex.metrics.events.PublicgroupadminBanfromgroupConfirmed;
import com.fenterex.metrics.events.PublicgroupadminBanfromgroupTapped;
import com.fenterex.metrics.events.PublicgroupadminDemoteasadminConfirmed;
import com.fenterex.metrics.events.PublicgroupadminDemoteasadminTapped;
import com.fenterex.metrics.events.PublicgroupadminPromotetoadminConfirmed;
import com.fenterex.metrics.events.PublicgroupadminPromotetoadminTapped;
import com.fenterex.metrics.events.PublicgroupadminRemovefromgroupConfirmed;
import com.fenterex.metrics.events.PublicgroupadminRemovefromgroupTapped;
import com.fenterex.metrics.events.PublicgroupadminReportuserTapped;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.Jid;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.net.StanzaException;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.MenuItemViewModel;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;
import lynx.remix.chat.vm.profile.ErrorHelpers;
import lynx.remix.chat.vm.profile.IMemberItemViewModel;
import lynx.remix.util.StringUtils;
import lynx.remix.util.XmppStanzaUtils;

import rx.CompletableSubscriber;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action2;

/**
 * Identifies the member only by bareJid. The User is looked up from the repository in attach, and
 * the Group arrives as a stream from the creator.
 */
public class MemberItemViewModel extends AbstractMemberItemViewModel implements IMemberItemViewModel
{
    /**
     * These injected fields are null until component.inject runs inside attach.
     */
    @Inject UserRepository userRepository;
    @Inject UserController userController;
    @Inject GroupRepository groupRepository;
    @Inject GroupController groupController;
    @Inject IProfileImageProvider<Bitmap> profileImageProvider;
    @Inject Mixpanel mixpanel;
    @Inject ErrorHelpers errorHelpers;
    @Inject MetricsService metricsService;
    @Inject IContactProfileRepository contactProfileRepository;
    /**
     * Set only when isBot is true, so botBadgeViewModel returns null for non-bot members.
     */
    private IBadgeViewModel badgeViewModel;

    /**
     * Assigned in attach. Every method that reads it requires attach to have been called first.
     */
    private Observable<User> userObservable;

    private final Observable<Group> groupObservable;
    private final BareJid bareJid;
    /**
     * Run by startChat with the user and group chosen from the menu, after the chat metric is
     * sent.
     */
    private final Action2<User, Group> chatAction;
    private boolean isBot;

    public MemberItemViewModel(BareJid bareJid,
                               Observable<Group> groupObservable,
                               Action2<User, Group> chatAction,
                               boolean isBot)
    {
        this.groupObservable = groupObservable;
        this.bareJid = bareJid;
        this.chatAction = chatAction;
        this.isBot = isBot;
    }

    /**
     * Injection comes first, so the fields are set before super.attach runs and before
     * userRepository is used on the next lines.
     */
    @Override
    public void attach(CoreComponent component, INavigator navigator)
    {
        component.inject(this);
        super.attach(component, navigator);
        userObservable = userRepository.findUserById(bareJid);
        if (isBot)
        {
            // Bot members get a small badge, which is attached with the same component and
            // navigator as this view model.
            badgeViewModel = new BotBadgeViewModel(bareJid, IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
            badgeViewModel.attach(component, navigator);
        }
    }

    @Override
    public Observable<String> title()
    {
        // Emits again whenever the user emits, reduced to the first name of the display name.
        return userObservable.map(user -> StringUtils.getFirstName(user.getDisplayName()));
    }

    @Override
    public Observable<Boolean> isAdmin()
    {
        // Checks only the group's admins list; the super admins list is checked separately by
        // isSuperAdmin.
        return groupObservable.map(group -> group.getAdmins().contains(bareJid));
    }

    @Override
    public Observable<Boolean> isSuperAdmin()
    {
        return groupObservable.map(group -> group.getSuperAdmins().contains(bareJid));
    }

    @Override
    public Observable<Boolean> shouldShowBotBadge()
    {
        // Delegates to the inherited helper, passing this member's group stream and jid.
        return shouldShowBotBadge(groupObservable, bareJid);
    }

    @Override
    public IBadgeViewModel botBadgeViewModel()
    {
        return badgeViewModel;
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture()
    {
        // startWith puts a placeholder requester first, so the view has an image to draw before
        // the provider emits the real one.
        return profileImageProvider.imageForUser(userObservable)
                .startWith(Observable.just(new IImageRequester()
                {
                    // Both fetch overloads return the same placeholder bitmap; width, height and
                    // finalImage have no effect on the result.
                    @Override
                    public Observable fetch(int width, int height, Object finalImage)
                    {
                        return loadPlaceholder(width, height, (Bitmap)finalImage);
                    }

                    @Override
                    public Observable<Bitmap> fetch(int width, int height)
                    {
                        return loadPlaceholder(width, height, null);
                    }

                    public Observable<Bitmap> loadPlaceholder(int width, int height, Bitmap finalImage)
                    {
                        // The drawable must be a BitmapDrawable, or this cast throws
                        // ClassCastException.
                        return Observable.just(((BitmapDrawable)resources.getDrawable(R.drawable.img_profile_large)).getBitmap());
                    }
                }));
    }

    /**
     * Called when the menu pop up is shown.
     */
    @Override
    public void onPopupShown()
    {
        // Taking first() of both streams yields exactly one event each time the popup is shown.
        // The subscription is added to the base class's lifecycle subscription.
        getLifecycleSubscription().add(
                Observable.zip(groupObservable.first(), userObservable.first(),
                        (group, user) -> {
                            // Null permissions are treated as not admin. The target-is-member
                            // property is always true for this event.
                            MemberPermissions currentUserPermissions = group.getCurrentUserPermissions();
                            return mixpanel.track("User Option Menu Shown")
                                        .put("Screen", "Group Info User")
                                        .put("Clicked By Admin", currentUserPermissions != null && currentUserPermissions.isAdmin())
                                        .put("Target Is Member", true)
                                        .forwardToAugmentum();
                        }
                ).subscribe(Mixpanel.MixpanelEvent::send)
        );
    }

    @Override
    public Observable<MenuItemViewModel> provideMenuItems()
    {
        // Refreshes the contact profile once, as a side effect that runs apart from the menu
        // stream returned below.
        userObservable.first().subscribe(user -> {
            refreshContactProfile(user);
        });

        // zip pairs the nth user emission with the nth group emission, and first() keeps only the
        // first pair. The menu therefore reflects the state at the moment it is built and does not
        // update afterwards.
        return Observable.zip(userObservable, groupObservable,
                (user, group) ->
                {
                    String firstName = StringUtils.getFirstName(user.getDisplayName());
                    boolean blocked = user.isBlocked();
                    MemberPermissions currentUserPermission = group.getCurrentUserPermissions();
                    // The rank comes from the permission type, while clickedByAdmin uses isAdmin.
                    // A permission that reports isAdmin with neither type therefore gets the full
                    // admin menu below.
                    boolean regularAdmin = currentUserPermission != null && MemberPermissions.Type.REGULAR_ADMIN.equals(currentUserPermission.getPermissionType());
                    boolean superAdmin = currentUserPermission != null && MemberPermissions.Type.SUPER_ADMIN.equals(currentUserPermission.getPermissionType());
                    boolean clickedByAdmin = currentUserPermission != null && currentUserPermission.isAdmin();
                    boolean targetIsAdmin = group.getAdmins().contains(user.getBareJid());
                    boolean targetIsSuperAdmin = group.getSuperAdmins().contains(user.getBareJid());
                    // Admins and super admins count as members even when they are absent from the
                    // members list.
                    boolean targetIsMember = group.getMembersList().contains(user.getBareJid())
                                             || targetIsAdmin
                                             || targetIsSuperAdmin;

                    MenuItemViewModel menuItemViewModel = new MenuItemViewModel();

                    String userJid = user.getBareJid().toString();

                    // A blocked user gets Unblock instead of Chat. If DMs are disabled for this
                    // jid, neither item is added; for example, an unblocked user with DMs disabled
                    // gets no chat entry.
                    if (blocked)
                    {
                        // Unblock X
                        menuItemViewModel.add(getString(R.string.title_unblock, firstName), () -> confirmUnblock(user));
                    }
                    else if (!group.isDmDisabled(userJid))
                    {
                        // Chat with X
                        menuItemViewModel.add(getString(R.string.chat_with, firstName), () -> startChat(clickedByAdmin, targetIsMember, user, group));
                        // The DM-enabled metric is tracked only for public groups whose target jid
                        // is an alias group member.
                        if (group.isPublic() && user.getBareJid().isAliasGroupMember())
                        {
                            metricsService.track(GroupmemberoptionsDirectmessageenabledViewed.builder().build());
                        }
                    }

                    // The DM-disabled metric is tracked for any group, public or not.
                    if (group.isDmDisabled(userJid))
                    {
                        metricsService.track(GroupmemberoptionsDirectmessagedisabledViewed.builder().build());
                    }

                    // View profile
                    menuItemViewModel.add(getString(R.string.title_view_profile), () -> viewProfile(user, group));

                    // An admin acting on an equal or higher rank can only report. A regular admin
                    // facing any admin or super admin hits this branch, and so does a super admin
                    // facing a super admin. A super admin facing a regular admin falls through to
                    // the next branch and gets demote, remove and ban.
                    if (clickedByAdmin && ((regularAdmin && (targetIsAdmin || targetIsSuperAdmin)) || (superAdmin && targetIsSuperAdmin)))
                    {
                        // Report User only
                        if (!user.isBlocked())
                        {
                            // Report User.
                            menuItemViewModel.add(getString(R.string.title_report_user), () -> reportUser(user, group));
                        }
                    }
                    else if (clickedByAdmin)
                    {
                        // Promote, demote and remove need the target to be a member. Bots are
                        // never promoted or demoted, but they can still be removed.
                        if (targetIsMember)
                        {
                            if (!user.isBot())
                            {
                                // Demote user to regular member or promote user to admin.
                                if (targetIsAdmin)
                                {
                                    // Demote user.
                                    menuItemViewModel.add(getString(R.string.remove_as_admin), () -> demoteAdmin(user, group));
                                }
                                else
                                {
                                    // Promote user to Admin
                                    menuItemViewModel.add(getString(R.string.promote_to_admin), () -> promoteAdmin(user, group));
                                }
                            }

                            // Remove user.
                            menuItemViewModel.add(getString(R.string.remove_from_group), () -> removeFromGroup(user, group));
                        }

                        // Ban is offered unless the user is already banned, even when the user is
                        // not a member.
                        if (!group.getBannedList().contains(user.getBareJid()))
                        {
                            // Ban user.
                            menuItemViewModel.add(getString(R.string.ban_from_group), () -> banFromGroup(user, group));
                        }

                        // Report is hidden from both admins and members whenever the target is
                        // blocked.
                        if (!user.isBlocked())
                        {
                            // Report User; available for admin
                            menuItemViewModel.add(getString(R.string.title_report_user), () -> reportUser(user, group));
                        }
                    }
                    else if (!user.isBlocked())
                    {
                        // Report User; available for member
                        menuItemViewModel.add(getString(R.string.title_report_user), () -> reportUser(user, group));
                    }

                    return menuItemViewModel;
                }).first();
    }

    /**
     * Sends the chat metric before calling chatAction, so the event is recorded even if the action
     * fails.
     */
    final void startChat(boolean clickedByAdmin, boolean targetIsMember, User user, Group group)
    {
        mixpanel.track("User Option Chat Clicked")
                .put("Screen", "Group Info User")
                .put("Clicked By Admin", clickedByAdmin)
                .put("Target Is Member", targetIsMember)
                .forwardToAugmentum()
                .send();
        chatAction.call(user, group);
    }

    /**
     * Roster contacts are refreshed only if needed, while other users are loaded through
     * profileForJid. The result of profileForJid is not used here.
     */
    private void refreshContactProfile(User user)
    {
        if (user.inRoster())
        {
            contactProfileRepository.refreshContactProfileIfNecessary(user.getBareJid());
        }
        else
        {
            contactProfileRepository.profileForJid(user.getBareJid());
        }
    }

    /**
     * Unblocking happens only on confirm. Cancel has no action, and the dialog can be dismissed.
     */
    private void confirmUnblock(User user)
    {
        String firstName = StringUtils.getFirstName(user.getDisplayName());
        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                .title(getString(R.string.ask_unblock_x, firstName))
                .message(getString(R.string.report_save_unblock, firstName))
                .confirmAction(getString(R.string.title_unblock), () -> userController.removeUserFromBlockList(user.getBareJid()))
                .cancelAction(getString(R.string.title_cancel), null)
                .isCancellable(true)
                .build();

        getNavigator().showDialog(dialogViewModel);
    }

    /**
     * The public-group metric strips every '#' from the hashtag, so "#cats" becomes "cats". The
     * group size is the members list size, and the owner flag is true when the target is a super
     * admin.
     */
    private void reportUser(User user, Group group)
    {
        if (group.isPublic())
        {
            metricsService.track(PublicgroupadminReportuserTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#", "")))
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                    .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                    .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid()))).build());
        }
        sendPopupMetric("User Option Report Clicked", user, group);

        showReportDialog(ReportDialogViewModel.ReportContext.USERINGROUP, user, group);
    }

    private void showReportDialog(ReportDialogViewModel.ReportContext reportType, User user, Group group) {
        // This class always passes USERINGROUP, so the screen here is always "Group Info User".
        String screen = reportType == ReportDialogViewModel.ReportContext.USERINGROUP? "Group Info User" : "Group Info Options";

        ReportDialogViewModel reportDialogViewModel = new ReportDialogViewModel.Builder()
                .screen(screen)
                .reportContext(reportType)
                .cancelAction(getString(R.string.title_cancel), () ->
                    mixpanel.track("Report Cancelled")
                        .put("Screen", screen)
                        .put("Target", reportType.toTitleString())
                        .put("Chat", group.getJid().toString())
                        .forwardToAugmentum()
                        .send())
                .title(getString(ReportDialogViewModel.getTitleText(reportType)))
                .contactJid(Jid.fromBareJid(user.getBareJid()))
                .conversationJid(Jid.fromBareJid(group.getJid()))
                .fromGroupPreview(false)
                .build();
        // The report screen metric is tracked after the navigator is asked to show the dialog.
        getNavigator().showReportDialog(reportDialogViewModel);
        metricsService.track(ReportchatScreenOpened.builder().build());
    }

    /**
     * The confirmed event builder is filled now and built only if the user confirms. It gets the
     * hashtag only for public groups, while the tapped event is tracked immediately and only for
     * public groups.
     */
    private void demoteAdmin(User user, Group group)
    {
        // Create metric events
        PublicgroupadminDemoteasadminConfirmed.Builder eventBuilder = PublicgroupadminDemoteasadminConfirmed.builder()
                .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())));
        if (group.isPublic())
        {
            CommonTypes.GroupHashtag groupHashtag = new CommonTypes.GroupHashtag(group.getHashtag().replace("#", ""));

            eventBuilder.setGroupHashtag(groupHashtag);
            metricsService.track(PublicgroupadminDemoteasadminTapped.builder()
                    .setGroupHashtag(groupHashtag)
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                    .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                    .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())))
                    .build());
        }

        String firstName = StringUtils.getFirstName(user.getDisplayName());
        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_remove_admin, firstName))
                .message(getString(R.string.are_sure_remove_admin, firstName))
                .confirmAction(getString(R.string.title_remove), () -> {
                    // Demote an admin when user confirm.
                    groupController.removeUserAsAdmin(user.getBareJid(), group.getJid());
                    // The confirmed metric is tracked right after the demote request is issued on
                    // confirm.
                    metricsService.track(eventBuilder.build());
                })
                .cancelAction(getString(R.string.title_cancel), () -> { trackDemotePromptCanceled(); })
                .isCancellable(true)
                .build();
        getNavigator().showDialog(dialogViewModel);
        // A prompt-shown metric is sent every time the dialog is shown; a cancel sends the
        // matching canceled metric through trackDemotePromptCanceled.
        trackDemotePromptShown();
    }

    /**
     * Tracks the tapped metric, only for public groups, and the popup metric before the
     * confirmation dialog. The promote request runs only on confirm.
     */
    private void promoteAdmin(User user, Group group)
    {
        // Create metric events
        if (group.isPublic())
        {
            metricsService.track(PublicgroupadminPromotetoadminTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#", "")))
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                    .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                    .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())))
                    .build());
        }
        sendPopupMetric("User Option Promote Clicked", user, group);

        String firstName = StringUtils.getFirstName(user.getDisplayName());
        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_promote_admin, firstName))
                .message(getString(R.string.are_sure_promote_admin, firstName))
                .confirmAction(getString(R.string.title_promote), () -> {
                    // The spinner shows before the request starts and is hidden in onCompleted.
                    getNavigator().showLoadingSpinner();
                    groupController.promoteUserToAdmin(user.getBareJid(),
                            group.getJid())
                            .subscribe(new CompletableSubscriber() {
                                @Override
                                public void onCompleted() {
                                    getNavigator().hideLoadingSpinner();
                                }

                                @Override
                                public void onError(Throwable error) {
                                    // Any failure shows the same generic retry message; the
                                    // error's type and content are not inspected.
                                    DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                                            .title(getString(R.string.title_error))
                                            .message(getString(R.string.your_request_could_not_be_completed_please_try_again))
                                            .cancelAction(getString(R.string.ok), null)
                                            .isCancellable(true)
                                            .build();

                                    getNavigator().showDialog(dialogViewModel);
                                }

                                @Override
                                public void onSubscribe(Subscription subscription) {
                                    // These metrics fire when the request is subscribed, before
                                    // its result is known, so they are recorded even if promotion
                                    // later fails.
                                    if (group.isPublic())
                                    {
                                        metricsService.track(PublicgroupadminPromotetoadminConfirmed.builder()
                                                .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#", "")))
                                                .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                                                .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                                                .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())))
                                                .build());
                                    }
                                    // Adds one for the newly promoted user: with 1 super admin and
                                    // 2 admins, Admin Count is 4.
                                    mixpanel.track("Admin Promoted")
                                            .put("Admin Count", group.getSuperAdmins().size() + group.getAdmins().size() + 1)
                                            .send();
                                }
                            });
                })
                .cancelAction(getString(R.string.title_cancel), null)
                .build();
        getNavigator().showDialog(dialogViewModel);
    }

    /**
     * Remove and ban share confirmBanOrRemove and differ only in their tapped metric, popup label
     * and the banning flag.
     */
    private void removeFromGroup(User user, Group group)
    {
        if (group.isPublic())
        {
            metricsService.track(PublicgroupadminRemovefromgroupTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#", "")))
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                    .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                    .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())))
                    .build());
        }

        sendPopupMetric("User Option Remove Clicked", user, group);

        confirmBanOrRemove(false, user, group);
    }

    private void banFromGroup(User user, Group group)
    {
        if (group.isPublic())
        {
            metricsService.track(PublicgroupadminBanfromgroupTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#", "")))
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                    .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                    .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())))
                    .build());
        }

        sendPopupMetric("User Option Ban Clicked", user, group);

        confirmBanOrRemove(true, user, group);
    }

    /**
     * The banning flag picks the title, message and confirm label and is passed to kickBanUser, so
     * one dialog serves both kick and ban.
     */
    private void confirmBanOrRemove(boolean banning, User user, Group group)
    {
        String firstName = StringUtils.getFirstName(user.getDisplayName());
        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                .title(getString(banning ? R.string.title_ban_user : R.string.title_remove_user, firstName))
                .message(getString(banning ? R.string.are_sure_ban_user : R.string.are_sure_remove_user, firstName))
                .isCancellable(true)
                .confirmAction(getString(banning ? R.string.title_ban : R.string.title_remove), () -> {
                    getNavigator().showLoadingSpinner();
                    groupController.kickBanUser(user, group, banning)
                        .subscribe(new CompletableSubscriber() {
                            @Override
                            public void onCompleted() {
                                getNavigator().hideLoadingSpinner();
                            }

                            @Override
                            public void onError(Throwable error) {
                                // Only StanzaException failures produce a dialog. Any other
                                // error only hides the spinner.
                                getNavigator().hideLoadingSpinner();
                                // Only StanzaException errors yield a code and optional context
                                // for the dialog.
                                if (error instanceof StanzaException)
                                {
                                    int errorCode = StanzaException.getErrorCodeFromStanzaException(error);
                                    String message = StanzaException.getErrorContextFromStanzaException(error);
                                    showStanzaError(errorCode, message);
                                }
                            }

                            @Override
                            public void onSubscribe(Subscription subscription) {
                                // Counts the members left after removal: a members list of 10
                                // gives 9.
                                int numParticipants = group.getMembersList().size() - 1;
                                if (banning)
                                {
                                    if (group.isPublic())
                                    {
                                        metricsService.track(PublicgroupadminBanfromgroupConfirmed.builder()
                                                .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#", "")))
                                                .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                                                .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                                                .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())))
                                                .build());
                                    }
                                    // Banned Count adds one for this user: a banned list of 3
                                    // gives 4. Like promote, these metrics fire on subscribe,
                                    // before the result is known.
                                    mixpanel.track("User Banned")
                                            .put("Participants Count", numParticipants)
                                            .put("Banned Count", group.getBannedList().size() + 1)
                                            .send();
                                }
                                else
                                {
                                    if (group.isPublic())
                                    {
                                        metricsService.track(PublicgroupadminRemovefromgroupConfirmed.builder()
                                                .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#", "")))
                                                .setGroupSize(new CommonTypes.NonZeroInt(group.getMembersList().size()))
                                                .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                                                .setOwner(new CommonTypes.Owner(group.getSuperAdmins().contains(user.getBareJid())))
                                                .build());
                                    }
                                    mixpanel.track("User Removed")
                                            .put("Participants Count", numParticipants)
                                            .send();
                                }
                            }
                        });
                })
                .cancelAction(getString(R.string.title_cancel), null)
                .build();
        getNavigator().showDialog(dialogViewModel);
    }

    private void showStanzaError(int code, @Nullable String context)
    {
        String title = getString(R.string.title_error);
        String message;

        // Each known code maps to a fixed string, and any other code falls to the default branch.
        switch (code)
        {
            case 401:
                message = getString(R.string.not_authorized_group_error);
                break;

            case 405:
                message = getString(R.string.not_allowed_group_error);
                break;

            case 4002:
                message = getString(R.string.not_admin_ban_error);
                break;

            case 4004:
                message = getString(R.string.not_admin_unban_error);
                break;

            case 4003:
                message = getString(R.string.not_admin_kick_error);
                break;

            case 4005:
                message = getString(R.string.user_is_admin_kick_error);
                break;

            case 4006:
                message = getString(R.string.user_is_admin_ban_error);
                break;

            case 4001:
                // Code 4001 uses the context in the ban-list message only when the context is
                // non-empty; otherwise it falls back to the default text for that code from
                // XmppStanzaUtils.
                if (StringUtils.isNullOrEmpty(context))
                {
                    message = XmppStanzaUtils.getDefaultErrorMessage(code);
                }
                else
                {
                    message = getString(R.string.banlist_full_error, context);
                }
                break;

            default:
                // Unknown codes get a title from errorHelpers.randomErrorTitle and its default
                // message for the code.
                title = errorHelpers.randomErrorTitle();
                message = errorHelpers.getDefaultErrorMessage(code);
                break;
        }

        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                .title(title)
                .message(message)
                .isCancellable(true)
                .cancelAction(getString(R.string.ok), null)
                .build();

        getNavigator().showDialog(dialogViewModel);
    }

    /**
     * Sent by demoteAdmin each time the demote confirmation dialog is shown.
     */
    private void trackDemotePromptShown() {
        mixpanel.track("Demote Admin Prompt Shown")
                .forwardToAugmentum()
                .send();
    }

    /**
     * Sent only from the cancel action of the demote dialog.
     */
    private void trackDemotePromptCanceled() {
        mixpanel.track("Demote Admin Prompt Canceled")
                .forwardToAugmentum()
                .send();
    }
}
