/*
 * Shows the profile of a public group the user has not joined, found by invite code or hashtag,
 * without loading a conversation. attach injects the fields and attaches the member list and an
 * optional bio view. It then either shows a not-found dialog or starts loadGroup. A successful
 * load pushes the group into groupSubject, rebuilds the sorted member list, updates the JID, may
 * add a join action and logs metrics; a failure maps to one of three dialogs. Name, subtitle,
 * picture and loading state all derive from groupSubject.
 */
package lynx.remix.chat.vm.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.DisplayOnlyGroupRepository;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.PublicgroupdisplayonlyprofileScreenOpened;
import com.fenterex.metrics.events.PublicgroupdisplayonlyprofileScreenopenedProperties;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Jid;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IStorage;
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
import lynx.remix.chat.vm.profile.profileactionvm.JoinPublicGroupActionItemViewModel;
import lynx.remix.util.LogUtils;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

public class DisplayOnlyGroupProfileViewModel extends AbstractProfileViewModel implements IGroupProfileViewModel
{
	/**
	 * Stays null unless the group_descriptions test is on, in which case bioModel() returns the
	 * attached view.
	 */
	private IGroupBioViewModel groupBioViewModel;
	private SimpleListViewModel<IMemberItemViewModel> memberListViewModel = new SimpleListViewModel<>();

	/**
	 * hashtag and inviteCode are the two lookup keys; joinToken is only passed on to the join
	 * action.
	 */
	@Nullable
	private final String hashtag;
	@Nullable
	private final String inviteCode;
	@Nullable
	private final String joinToken;

	private final boolean isInviteFlow;
	/**
	 * BehaviorSubject replays the latest group to late subscribers, and trackScreenOpened reads it
	 * synchronously with getValue().
	 */
	private BehaviorSubject<DisplayOnlyGroup> groupSubject = BehaviorSubject.create();

	@Inject
	DisplayOnlyGroupRepository groupRepository;
	@Inject Mixpanel mixpanel4;
	@Inject IStorage storage2;
	@Inject IUrlImageProvider<Bitmap> imageProvider;
	@Inject IAbManager abManager2;

	public DisplayOnlyGroupProfileViewModel(BareJid jid, @Nullable String hashtag, @Nullable String inviteCode, @Nullable String joinToken, boolean isInviteFlow) {
		super(jid);
		this.hashtag = hashtag;
		this.inviteCode = inviteCode;
		this.joinToken = joinToken;
		this.isInviteFlow = isInviteFlow;
		// At least one lookup key is required. With neither, the error is thrown or logged and the
		// not-found dialog is shown on attach.
		if(hashtag == null && inviteCode == null) {
			LogUtils.throwOrLog(new IllegalArgumentException("One of hashtag or invite code cannot be null"));
		}
	}

	public DisplayOnlyGroupProfileViewModel(DisplayOnlyGroup displayOnlyGroup, boolean isInviteFlow) {
		// Takes jid, hashtag, invite code and join token from an already-known group.
		this(displayOnlyGroup.getJid(), displayOnlyGroup.getHashtag(), displayOnlyGroup.getInviteCode(), displayOnlyGroup.getJoinToken(), isInviteFlow);
	}

	/**
	 * Used when neither lookup key was given. The OK button navigates back, and the failure is
	 * logged with the same "Invalid Group" reason as the 201 case in handleLoadError.
	 */
	private void showGroupNotFoundDialog() {
		DialogViewModel dialog = new DialogViewModel.Builder<>()
				.title(getString(R.string.title_oops))
				.message(getString(R.string.group_link_handling_group_not_found_error))
				.isCancellable(false)
				.confirmAction(getString(R.string.ok), () -> getNavigator().navigateBack())
				.build();
		getNavigator().showDialog(dialog);
		mixpanel4.track("Group Link Failed")
				.put("Reason", "Invalid Group")
				.forwardToAugmentum()
				.send();
	}

	@Override
	public void attach(CoreComponent cc, INavigator nav)
	{
		// Injection comes first so that groupRepository, mixpanel4 and abManager2 are set before
		// the code below uses them.
		cc.inject(this);
		super.attach(cc, nav);
		attachVm(memberListViewModel, cc);
		if(isGroupDescriptionsEnabled()) {
			groupBioViewModel = new DisplayOnlyGroupInfoBioViewModel(getJid(), false);
			attachVm(groupBioViewModel, cc);
		}
		if(hashtag == null && inviteCode == null) {
			showGroupNotFoundDialog();
		} else {
			loadGroup();
		}
	}

	private void loadGroup() {
		Single<DisplayOnlyGroup> groupSingle;
		// An invite code takes precedence; a null or empty code falls back to the hashtag lookup.
		if(StringUtils.isNullOrEmpty(inviteCode)) {
			groupSingle = groupRepository.findDisplayOnlyGroupByHashtag(hashtag);
		} else {
			groupSingle = groupRepository.findDisplayOnlyGroupByInviteCode(inviteCode);
		}
		getLifecycleSubscription().add(
				groupSingle.observeOn(AndroidImmediateScheduler.mainThread()).subscribe(
						group -> {
							// The subject must hold the group before trackScreenOpened calls
							// getValue(), and the member list must be filled before its size is
							// passed to the join action and the metrics.
							groupSubject.onNext(group);
							populateMembers(group);
							// Replaces the constructor's jid with the one in the loaded group, and
							// the join action below reads that new value through getJid().
							setJid(group.getJid());
							// A join action is added only when this view model was given an invite
							// code or a join token; a hashtag-only lookup gets none.
							if(inviteCode != null || joinToken != null) {
								addAction(new JoinPublicGroupActionItemViewModel(getJid(), hashtag, inviteCode, joinToken, isInviteFlow, memberListViewModel.size()));
							}
							trackScreenOpened();
						},
						this::handleLoadError
				)
		);
	}

	private void trackScreenOpened() {
		metricsService.track(PublicgroupdisplayonlyprofileScreenOpened.builder().build());
		metricsService.track(PublicgroupdisplayonlyprofileScreenopenedProperties.builder()
				.setGroupHashtag(new CommonTypes.GroupHashtag(groupSubject.getValue().getHashtag().substring(1)))
				.setGroupSize(new CommonTypes.NonZeroInt(memberListViewModel.size()))
				.build());
	}

	/**
	 * StanzaException codes 201 and 202 select the not-found and expired dialogs, each with a
	 * single OK that leaves the screen. Any other error is treated as a network failure and offers
	 * Retry, which runs loadGroup again. Each case also logs its reason to Mixpanel.
	 */
	private void handleLoadError(Throwable throwable) {
		Runnable leaveActivity = () ->getNavigator().navigateBack();
		String mpReason;
		DialogViewModel errorDialog;
		if(throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == 201) {
			mpReason = "Invalid Group";
			errorDialog = new DialogViewModel.Builder<>()
					.title(getString(R.string.title_oops))
					.message(getString(R.string.group_link_handling_group_not_found_error))
					.isCancellable(false)
					.cancelAction(getString(R.string.ok), leaveActivity)
					.build();
		} else if(throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == 202) {
			mpReason = "Expired";
			errorDialog = new DialogViewModel.Builder<>()
					.title(getString(R.string.title_oops))
					.message(getString(R.string.group_link_handling_link_expired))
					.isCancellable(false)
					.cancelAction(getString(R.string.ok), leaveActivity)
					.build();
		} else {
			mpReason = "Network";
			errorDialog = new DialogViewModel.Builder<>()
					.title(getString(R.string.title_oops))
					.message(getString(R.string.group_link_handling_connection_error))
					.isCancellable(false)
					.cancelAction(getString(R.string.title_cancel), leaveActivity)
					.confirmAction(getString(R.string.title_retry), this::loadGroup)
					.build();
		}
		getNavigator().showDialog(errorDialog);
		mixpanel4.track("Group Link Failed")
				.put("Reason", mpReason)
				.forwardToAugmentum()
				.send();
	}

	@Override
	public Observable<String> subtitle() {
		// Emits the loading text first, then one line per group, passing the member count and the
		// maximum size (for example 12 and 50) as the two format arguments.
		return groupSubject
			.map(group -> getString(R.string.group_members_of_max,
					group.getGroupMembers().size(),
					group.getMaxGroupSize()))
			.startWith(getString(R.string.loading_members));
	}

	/**
	 * Overrides the base hook with no work, so no conversation is loaded for this view model.
	 */
	@Override
    protected void loadConversation()
    {

    }

	@Override
	public IListViewModel groupMembersModel()
	{
		return memberListViewModel;
	}

	@Override
	public IGroupBioViewModel bioModel()
	{
		return groupBioViewModel;
	}

	@Override
	public Observable<Boolean> isPrivacyControlsEnabled()
	{
		return Observable.just(false);
	}

	@Override
	public boolean shouldFetchFromServer()
	{
		return true;
	}

	@Override
	public Observable<IImageRequester<Bitmap>> profilePicture() {
		// With no photo URL, emits a requester that ignores the requested size and current bitmap
		// and returns the bundled hashtag drawable; otherwise the URL image provider fetches the
		// photo.
		return groupSubject.flatMap(group -> {
			if(group.getPhotoUrl() == null) {
				return Observable.just(new IImageRequester<Bitmap>() {
					@Override
					public Observable<Bitmap> fetch(int width, int height, Bitmap current) {
						return loadBitmap(width, height, current);
					}

					@Override
					public Observable<Bitmap> fetch(int width, int height) {
						return loadBitmap(width, height, null);
					}
					public Observable<Bitmap> loadBitmap(int width, int height, Bitmap current) {
						return Observable.just(((BitmapDrawable)_resources.getDrawable(R.drawable.img_hashtag_large)).getBitmap());
					}
				});
			} else {
				return imageProvider.imageForUrl(Observable.just(group.getPhotoUrl()));
			}
		});
	}

	@Override
	public Observable<String> profileName() {
		// Falls back to the hashtag when the display name is null or empty.
		return groupSubject.map(group -> StringUtils.isNullOrEmpty(group.getDisplayName()) ? group.getHashtag() : group.getDisplayName());
	}

	@Override
	public Observable<String> profileSubtitle() {
		return groupSubject.map(DisplayOnlyGroup::getHashtag);
	}

	@Override
	public Observable<Boolean> shouldShowSettingsIcon() {
		return Observable.just(true);
	}

	@Override
	public void onSettingsClicked() {
		// first() takes the current group, or waits for one, so the menu is never built without a
		// group. The subscription is tied to the lifecycle.
		getLifecycleSubscription().add(groupSubject.first().subscribe(group -> {
			String membersText = group.getDisplayName();
			DialogViewModel dialog = new DialogViewModel.Builder<>()
					.title(membersText)
					.action(getString(R.string.title_report_group, StringUtils.getFirstName(membersText)), () -> showGroupReportDialog(group))
					.isCancellable(true)
					.build();
			getNavigator().showDialog(dialog);
		}));
	}

	@Override
	public Observable<Boolean> isLoading() {
		// Starts with true; each later group maps to false unless it is null.
		return groupSubject.map(group -> group == null).startWith(true);
	}

	@Override
	public Observable<Boolean> isUserRemoved() {
		return Observable.just(false);
	}

	@Override
	public Observable<EmojiStatus> emojiStatus() {
		return Observable.just(null);
	}

	@Override
	public Observable<Boolean> emojiStatusShowing() {
		return Observable.just(false);
	}

	private void showGroupReportDialog(DisplayOnlyGroup group) {
		// The report dialog is marked as coming from the group preview, and cancelling it logs
		// "Report Cancelled" with the group JID's local part.
		ReportDialogViewModel dialog = new ReportDialogViewModel.Builder()
				.screen("Group Preview")
				.reportContext(ReportDialogViewModel.ReportContext.GROUP)
				.cancelAction(getString(R.string.title_cancel), () ->
					mixpanel4.track("Report Cancelled")
							.put("Screen", "Group Preview")
							.put("Target", ReportDialogViewModel.ReportContext.GROUP.toTitleString())
							.put("Chat", group.getJid().getLocalPart())
							.forwardToAugmentum()
							.send())
				.title(getString(ReportDialogViewModel.getTitleText(ReportDialogViewModel.ReportContext.GROUP)))
				.fromGroupPreview(true)
				.conversationJid(Jid.fromBareJid(group.getJid()))
				.hashtag(group.getHashtag())
				.build();
		getNavigator().showReportDialog(dialog);
		metricsService.track(ReportchatScreenOpened.builder().build());
	}

	private void populateMembers(DisplayOnlyGroup group) {
		// Clearing first means a second call replaces the list rather than appending. removeAll
		// relies on DisplayOnlyUser equality to take admins out of the plain members. With members
		// A, B and C, admin B and super admin C, the list becomes C, then B, then A, each tier
		// sorted by display name.
		memberListViewModel.clear();
		List<DisplayOnlyUser> superAdmins = new ArrayList<DisplayOnlyUser>(group.getGroupSuperAdmins());
		List<DisplayOnlyUser> admins = new ArrayList<DisplayOnlyUser>(group.getGroupAdmins());
		List<DisplayOnlyUser> members = new ArrayList<DisplayOnlyUser>(group.getGroupMembers());
		members.removeAll(superAdmins);
		members.removeAll(admins);

		Collections.sort(superAdmins, GroupUtils.DISPLAY_NAME_COMPARATOR);
		Collections.sort(admins, GroupUtils.DISPLAY_NAME_COMPARATOR);
		Collections.sort(members, GroupUtils.DISPLAY_NAME_COMPARATOR);

		for(DisplayOnlyUser superAdmin : superAdmins) {
			memberListViewModel.add(new DisplayMemberItemViewModel(superAdmin, groupSubject));
		}

		for(DisplayOnlyUser admin : admins) {
			memberListViewModel.add(new DisplayMemberItemViewModel(admin, groupSubject));
		}

		for(DisplayOnlyUser member : members) {
			memberListViewModel.add(new DisplayMemberItemViewModel(member, groupSubject));
		}
	}

	private boolean isGroupDescriptionsEnabled() {
		// Either the "list" or the "inline" variant of the group_descriptions test enables the bio
		// view.
		return abManager2.isIn("group_descriptions", "list")
				|| abManager2.isIn("group_descriptions", "inline");
	}
}
