/*
 * Drives the preview profile of a private group opened from an invite link, which the user can
 * join but has no conversation for. The constructor adds the join action; attach injects the
 * fields, attaches the member list and optional bio, then either shows the not-found dialog or
 * starts the repository lookup by invite code. Each loaded group is pushed into groupObservable,
 * which feeds the subtitle, name, picture, circular flag, loading flag, member list and the report
 * dialog behind the settings icon. A failed lookup becomes one of three dialogs plus a "Group Link
 * Failed" event, and only the network case offers Retry, which runs the lookup again.
 */
package lynx.remix.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.cache.DisplayOnlyGroupFlowerImageRequester;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.DisplayOnlyGroupRepository;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Jid;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IUrlImageProvider;
import kik.core.net.StanzaException;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.chat.vm.SimpleListViewModel;
import lynx.remix.chat.vm.chats.profile.DisplayOnlyGroupInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.IGroupBioViewModel;
import lynx.remix.chat.vm.profile.gridvm.DisplayMemberItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.JoinPrivateGroupActionItemViewModel;
import lynx.remix.util.AndroidImageUtils;
import lynx.remix.util.LogUtils;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class DisplayOnlyPrivateGroupProfileViewModel extends AbstractProfileViewModel implements IGroupProfileViewModel {

    @Inject DisplayOnlyGroupRepository displayOnlyGroupRepository;
    @Inject Mixpanel groupMixpanel;
    @Inject IUrlImageProvider<Bitmap> imageProvider;
    @Inject IAbManager groupAbManager;

    /**
     * The name qualifier picks which loader is bound; it builds the flower request, answers the
     * memory-cache check and draws the member composite.
     */
    @Inject @Named("ContactImageLoader") KikVolleyImageLoader contactImageLoader;

    /**
     * Fed by every lookup, including Retry, so the accessors' observables show the group that
     * loads last. It emits nothing until a lookup succeeds.
     */
    private final BehaviorSubject<DisplayOnlyGroup> groupObservable = BehaviorSubject.create();
    /**
     * Stays null when neither bio variant is enabled, and bioModel then returns null.
     */
    private IGroupBioViewModel bioViewModel;
    /**
     * Filled only by populateMembers, which clears it first so each loaded group replaces the
     * previous list.
     */
    private SimpleListViewModel<IMemberItemViewModel> memberListViewModel = new SimpleListViewModel<>();
    /**
     * Fixed at construction; every lookup, Retry included, reuses this code.
     */
    private final String inviteCode;

    /**
     * With a null invite code, the failure goes to throwOrLog and the not-found dialog is shown on
     * attach; no join action is added. Otherwise the join action carries the code.
     */
    public DisplayOnlyPrivateGroupProfileViewModel(BareJid groupJid, String inviteCode) {
        // The base class holds the group JID that getJid returns, used below for the join action
        // and the bio view model.
        super(groupJid);
        this.inviteCode = inviteCode;

        if(inviteCode == null) {
            LogUtils.throwOrLog(new IllegalArgumentException("Invite code cannot be null"));
        }
        else {
            addAction(new JoinPrivateGroupActionItemViewModel(getJid(), inviteCode));
        }
    }

    /**
     * Non-cancellable, so the user's only way out is OK, which navigates back. The tracked reason
     * "Invalid Group" is the same one a 201 error records.
     */
    private void showInvalidGroupDialog() {
        DialogViewModel viewModel = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_oops))
                .message(getString(R.string.group_link_handling_group_not_found_error))
                .isCancellable(false)
                .confirmAction(getString(R.string.ok),
                        () -> getNavigator().navigateBack())
                .build();

        getNavigator().showDialog(viewModel);

        groupMixpanel.track("Group Link Failed")
                .put("Reason", "Invalid Group")
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection comes before super.attach so the base-class fields it sets are ready for the
        // base attach and for the rest of this method.
        component.inject(this);
        super.attach(component, navigator);

        // The member list is attached before any lookup can fill it.
        attachVm(memberListViewModel, component);

        if (isBioEnabled()) {
            bioViewModel = new DisplayOnlyGroupInfoBioViewModel(getJid(), true);
            // Attached only when created, so the bio view model never exists unattached.
            attachVm(bioViewModel, component);
        }

        // The lookup starts only here. Without an invite code, the not-found dialog is shown
        // instead, now that the navigator and Mixpanel are set.
        if (inviteCode == null) {
            showInvalidGroupDialog();
        } else {
            subscribeToGroup();
        }
    }

    private void subscribeToGroup() {

        // Every call, including the Retry action, starts a new lookup, whose group goes to
        // groupObservable, so observables already returned by the accessors get it too.
        Observable<DisplayOnlyGroup> lookup = this.displayOnlyGroupRepository.findDisplayOnlyGroupByInviteCode(this.inviteCode).toObservable();

        // Adding the subscription to the lifecycle subscription ties the lookup to the view
        // model's lifecycle; observing on the main thread keeps subject emissions and member list
        // changes on that thread.
        getLifecycleSubscription().add(lookup
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(
                        groupModel -> {
                            // The subject is updated before the list is rebuilt, so the new member
                            // items, which take groupObservable, see the new group at once.
                            groupObservable.onNext(groupModel);
                            populateMembers(groupModel);
                        },
                        error -> {
                            handleLoadError(error);
                        }
                ));
    }

    /**
     * Picks the dialog text and the tracked reason from the error. For example, a StanzaException
     * with code 202 shows the expired-link message with a single OK that navigates back and
     * records "Expired"; an IOException, or a StanzaException with code 500, falls to the last
     * branch.
     */
    private void handleLoadError(Throwable error) {
        DialogViewModel viewModel;
        String event;

        // 201 - Group Not Found, 202 - Expired Invite
        if (error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 201) {
            event = "Invalid Group";
            viewModel = new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.group_link_handling_group_not_found_error))
                    .isCancellable(false)
                    .cancelAction(getString(R.string.ok),
                            () -> getNavigator().navigateBack())
                    .build();
        }
        else if (error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 202) {
            event = "Expired";
            viewModel = new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.group_link_handling_link_expired))
                    .isCancellable(false)
                    .cancelAction(getString(R.string.ok),
                            () -> getNavigator().navigateBack())
                    .build();
        }
        else {
            // Anything else is treated as a network error
            event = "Network";
            // Only this dialog has a confirm action; Retry calls subscribeToGroup again, which
            // adds a new subscription to the lifecycle subscription rather than replacing the old
            // one.
            viewModel = new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.group_link_handling_connection_error))
                    .isCancellable(false)
                    .cancelAction(getString(R.string.title_cancel),
                            () -> getNavigator().navigateBack())
                    .confirmAction(getString(R.string.title_retry),
                            () -> subscribeToGroup())
                    .build();
        }

        // The dialog is shown before the event is sent, and both happen on the main thread because
        // the error arrives through observeOn.
        getNavigator().showDialog(viewModel);

        groupMixpanel.track("Group Link Failed")
            .put("Reason", event)
            .forwardToAugmentum()
            .send();
    }

    @Override
    protected void loadConversation() {
        // Does not have a conversation, so there is no need to load one
    }

    @Override
    public Observable<String> subtitle() {
        // Emits the loading text first, then one formatted line per loaded group, e.g. 12 members
        // with a maximum of 50 fills the string's two slots with 12 and 50. The count is the full
        // member list, admins included.
        return groupObservable.map(group -> getString(R.string.group_members_of_max, group.getGroupMembers().size(), group.getMaxGroupSize()))
                .startWith(getString(R.string.loading_members));
    }

    @Override
    public IListViewModel groupMembersModel() {
        return memberListViewModel;
    }

    @Override
    public IGroupBioViewModel bioModel() {
        return this.bioViewModel;
    }

    @Override
    public Observable<Boolean> isPrivacyControlsEnabled() {
        // Not Supported by default
        return Observable.just(false);
    }

    @Override
    public Observable<String> profileName() {
        // Emits nothing until a lookup succeeds, then one name per loaded group.
        return this.groupObservable
                .map(GroupUtils::getDisplayableGroupName);
    }

    @Override
    public Observable<EmojiStatus> emojiStatus() {
        // Not Supported by default
        return null;
    }

    @Override
    public Observable<Boolean> emojiStatusShowing() {
        // Not Supported by default
        return Observable.just(false);
    }

    @Override
    public boolean shouldFetchFromServer() {
        // Always true for this view model.
        return true;
    }

    @Override
    public Observable<Boolean> profileIsCircular() {
        // True only when the photo URL is neither null nor empty, so a group without a photo,
        // shown as the flower composite, is not drawn circular.
        return this.groupObservable
                .map(model -> !StringUtils.isNullOrEmpty(model.getPhotoUrl()));
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {
        // flatMap gives one requester per loaded group; only a null photo URL selects the
        // composite, and any other value, the empty string included, goes to imageProvider.
        return this.groupObservable
                .flatMap(model -> {
                    Observable<IImageRequester<Bitmap>> imageRequester;
                    if(model.getPhotoUrl() == null) {
                        //Display flower profile - 2x2
                        imageRequester = Observable.just(new IImageRequester<Bitmap>() {
                            @Override
                            public Observable<Bitmap> fetch(int maxWidth, int maxHeight, Bitmap placeholder) {
                                return fetchBitmap(maxWidth, maxHeight, placeholder);
                            }

                            @Override
                            public Observable<Bitmap> fetch(int maxWidth, int maxHeight) {
                                return fetchBitmap(maxWidth, maxHeight, null);
                            }

                            // Builds a flower request for this group and size with no-op success
                            // and error listeners, then looks up that request at the same width
                            // and height in the loader's memory cache. A hit is returned as is; a
                            // miss builds the composite from the group's members.
                            public Observable<Bitmap> fetchBitmap(int maxWidth, int maxHeight, Bitmap placeholder) {
                                DisplayOnlyGroupFlowerImageRequester request =
                                        DisplayOnlyGroupFlowerImageRequester.makeGroupImageRequest(
                                                model,
                                                KikImageRequest.EMPTY_BITMAP_LISTENER,
                                                maxWidth,
                                                maxHeight,
                                                Bitmap.Config.ARGB_8888,
                                                KikImageRequest.EMPTY_ERROR_LISTENER,
                                                true,
                                                contactImageLoader
                                        );

                                Bitmap cachedResponse = contactImageLoader.getBitmapFromMemoryCache(
                                        request,
                                        maxWidth,
                                        maxHeight);

                                if(cachedResponse != null) {
                                    return Observable.just(cachedResponse);
                                } else {
                                    return AndroidImageUtils.getDisplayOnlyGroupCompositeBitmap(
                                            new ArrayList<>(model.getGroupMembers()),
                                            2,
                                            contactImageLoader,
                                            request,
                                            maxWidth,
                                            maxHeight
                                    );
                                }

                            }
                        });
                    } else {
                        //If group photo set, display that photo
                        imageRequester = imageProvider.imageForUrl(Observable.just(model.getPhotoUrl()));
                    }
                    return imageRequester;
                });
    }

    @Override
    public Observable<Boolean> isUserRemoved() {
        // Not Supported by default
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> shouldShowSettingsIcon() {
        // Settings Icon appears by default
        return Observable.just(true);
    }

    @Override
    public void onSettingsClicked() {
        // Offer to report the group

        this.getLifecycleSubscription()
                .add(this.groupObservable.first().subscribe(
                        displayOnlyGroup -> {
                            final String displayName = displayOnlyGroup.getDisplayName();

                            DialogViewModel viewModel = new DialogViewModel.Builder<>()
                                    .title(displayName)
                                    .action(getString(R.string.title_report_group, StringUtils.getFirstName(displayName)),
                                            () -> showReportGroupDialog(displayOnlyGroup))
                                    .isCancellable(true)
                                    .build();


                            getNavigator().showDialog(viewModel);
                        }
                ));
    }

    @Override
    public Observable<Boolean> isLoading() {
        // Emits true first, then false for each non-null group pushed into the subject.
        return this.groupObservable
                .map(model -> model == null)
                .startWith(true);
    }

    private void showReportGroupDialog(DisplayOnlyGroup model) {
        // Cancelling the report records "Report Cancelled" with the group's JID local part as
        // "Chat", so the model passed in must have a JID.
        ReportDialogViewModel viewModel = new ReportDialogViewModel.Builder()
                .screen("Group Preview")
                .reportContext(ReportDialogViewModel.ReportContext.GROUP)
                .cancelAction(getString(R.string.title_cancel),
                        () -> groupMixpanel.track("Report Cancelled")
                                .put("Screen", "Group Preview")
                                .put("Target", ReportDialogViewModel.ReportContext.GROUP.toTitleString())
                                .put("Chat", model.getJid().getLocalPart())
                                .forwardToAugmentum()
                                .send())
                .title(getString(ReportDialogViewModel.getTitleText(ReportDialogViewModel.ReportContext.GROUP)))
                .fromGroupPreview(true)
                .conversationJid(Jid.fromBareJid(model.getJid()))
                .hashtag(model.getHashtag())
                .build();

        getNavigator().showReportDialog(viewModel);
        // metricsService is the base-class field set during injection; the event is recorded each
        // time the report dialog opens.
        metricsService.track(ReportchatScreenOpened.builder().build());
    }


    /**
     * Rebuilds the list in three tiers, super admins, then admins, then other members, each sorted
     * by display name. For example, members [Dan, Ann, Bo, Cy] with super admin [Bo] and admin
     * [Cy] give Bo, Cy, Ann, Dan.
     */
    private void populateMembers(DisplayOnlyGroup group) {
        memberListViewModel.clear();

        List<DisplayOnlyUser> superAdmins = new ArrayList<>(group.getGroupSuperAdmins());
        List<DisplayOnlyUser> admins = new ArrayList<>(group.getGroupAdmins());
        List<DisplayOnlyUser> members = new ArrayList<>(group.getGroupMembers());

        // removeAll uses DisplayOnlyUser equality, so the plain member tier only drops users equal
        // to an admin or super admin; the two admin lists are not checked against each other, so a
        // user in both appears in both tiers.
        members.removeAll(superAdmins);
        members.removeAll(admins);

        Collections.sort(superAdmins, GroupUtils.DISPLAY_NAME_COMPARATOR);
        Collections.sort(admins, GroupUtils.DISPLAY_NAME_COMPARATOR);
        Collections.sort(members, GroupUtils.DISPLAY_NAME_COMPARATOR);

        for (DisplayOnlyUser user : superAdmins) {
            // Each item gets the shared subject, so items can react to later group loads too.
            memberListViewModel.add(new DisplayMemberItemViewModel(user, groupObservable));
        }

        for (DisplayOnlyUser user : admins) {
            memberListViewModel.add(new DisplayMemberItemViewModel(user, groupObservable));
        }

        for (DisplayOnlyUser user : members) {
            memberListViewModel.add(new DisplayMemberItemViewModel(user, groupObservable));
        }

    }

    private boolean isBioEnabled() {
        // Bio is on when the user is in either the "list" or the "inline" variant of the
        // group_descriptions experiment.
        return groupAbManager.isIn("group_descriptions", "list")  || groupAbManager.isIn("group_descriptions", "inline");
    }

}
