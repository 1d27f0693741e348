/*
 * Lists the screen changes, dialogs and spinners a view model can request, and view models receive
 * an instance through IViewModel.attach. Most entries are navigateTo overloads keyed on a view
 * model type, so the compile-time type of the argument picks the screen. The return type shows how
 * a result comes back: void calls return nothing, Observable<Bundle> and Promise<Bundle> deliver a
 * Bundle later, Single yields exactly one typed value or an error, and the permission overload
 * returns a PermissionState directly.
 */
package lynx.remix.chat.vm;

import android.os.Bundle;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;
import com.fenterex.kin.IKinMarketplaceViewModel;
import com.fenterex.matching.rpc.AnonMatchingService;
import com.zenlafen.remix.Mixpanel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.datatypes.Jid;
import kik.core.datatypes.PermissionState;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAbManager;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.TemporaryBanDialogDescriptor;

import lynx.remix.AndroidPermissionUtil;
import lynx.remix.chat.SelectedInterests;
import lynx.remix.chat.vm.profile.GroupNameChangeViewModel;
import lynx.remix.chat.vm.profile.IGroupScanCodeTabViewModel;
import lynx.remix.chat.vm.profile.IProfileViewModel;
import lynx.remix.chat.vm.tipping.IDialogTippingConfirmationViewModel;
import lynx.remix.chat.vm.tipping.IGroupTippingViewModel;
import lynx.remix.chat.vm.widget.IPermissionViewModel;
import lynx.remix.gallery.vm.INativeGalleryPickerViewModel;
import lynx.remix.gallery.vm.IVideoTrimmerViewModel;
import lynx.remix.gallery.vm.IViewImageViewModel;
import lynx.remix.interfaces.SharePopupOpener;

import rx.Observable;
import rx.Single;

public interface INavigator {

    // activity
    void navigateBack();

    /**
     * Separate from navigateBack; finishWithResult below is the variant that also hands back data.
     */
    void finish();

    /**
     * Like finish, but carries a map of String keys to Boolean values back to the caller.
     */
    void finishWithResult(Map<String, Boolean> permissionResultMap);

    void showToast(String message);

    void navigateTo(final IStickerSettingsViewModel viewModel);

    void navigateTo(ISendToViewModel iSendToViewModel);

    void navigateTo(final ISuggestInterestViewModel viewModel);

    void navigateTo(IPaidThemeMarketplace iPaidThemeMarketplace);

    /**
     * The Observable delivers a result Bundle from the web screen, and the flag controls whether
     * the source appears on the title bar.
     */
    Observable<Bundle> navigateTo(IWebViewModel webViewModel, boolean showSourceOnTitleBar);

    Observable<Bundle> navigateTo(IBranchViewModel branchViewModel, boolean fullscreen);

    Observable<Bundle> navigateTo(ILinkViewModel linkViewModel, boolean fullscreen);

    void navigateTo(IShareProfileViewModel vm);

    Observable<Bundle> navigateTo(IProfileViewModel profileViewModel);

    void navigateTo(IConvoThemePicker request);

    void navigateTo(IChatViewModel chatViewModel);

    void navigateTo(IIntroViewModel viewModel);

    void navigateTo(IUserPreferencesViewModel request);

    /**
     * Same target as the single-argument chat overload, with two extra int animation values for
     * entering and exiting.
     */
    void navigateTo(IChatViewModel chatViewModel, int animEnter, int animExit);

    void navigateTo(IEditBioViewModel editBioViewModel);

    void navigateTo(IPreselectedStartAGroupViewModel viewModel);

    void navigateTo(IBotShopViewModel viewModel);

    void showAddFriendDialog(AddFriendDialogViewModel viewModel);

    void showReportDialog(IReportDialogViewModel viewModel);

    void showTwoMessageDialog(ITwoMessageDialogViewModel viewModel);

    void showThankYouDialog(IReportThankYouDialogViewModel viewModel);

    /**
     * No-argument form of the thank-you dialog, for callers that have no
     * IReportThankYouDialogViewModel.
     */
    void showThankYouDialog();

    void hideLoadingSpinner();

    void showLoadingSpinner();

    void showProgressSpinner(String message);

    /**
     * The Promise<Void> carries no value, only completion; progressMessage is an int and
     * minDisplayTimeMillis is a duration in milliseconds.
     */
    Promise<Void> showTimedProgressDialog(int progressMessage, long minDisplayTimeMillis);

    void showFullscreenProfilePic(final Jid jid, String photoUrl);

    void showNotificationsSettings(BareJid jid);

    void showGroupMembers(String groupJid);

    void navigateTo(ISystemMediaViewerViewModel systemMediaViewerViewModel);

    /**
     * Picked entries arrive as a Set of Strings, so a value picked twice appears once.
     */
    Observable<Set<String>> navigateTo(IPeoplePickerViewModel peoplePickerViewModel);

    void navigateTo(final IFullscreenContentMessageViewModel viewModel);

    void navigateTo(final IFullscreenProfilePhotoViewModel viewModel);

    void navigateTo(final IFullscreenBackgroundPhotoViewModel viewModel);

    void navigateTo(final IFullscreenVideoViewModel viewModel);

    Observable<Bundle> navigateTo(IVideoTrimmerViewModel viewModel);

    void showKinPurchaseDialog(IKinPurchaseDialogViewModel viewModel);

    void navigateTo(IKinMarketplaceViewModel viewModel);

    void showContextMenu(ContextMenuViewModel contextMenuViewModel);

    Observable<Bundle> navigateTo(IBackgroundCropPhotoViewModel viewModel);

    Observable<Bundle> navigateTo(IViewImageViewModel viewModel);

    void navigateTo(IViewBackgroundPhotoViewModel viewModel);

    void navigateTo(IViewProfilePictureViewModel viewModel);

    void navigateTo(IEmojiPickerViewModel viewModel);

    Observable<Bundle> navigateTo(IAddressBookFindPeopleInviteFriendsViewModel viewModel);

    void navigateTo(IGroupTippingViewModel groupTippingViewModel);

    void navigateTo(IGroupScanCodeTabViewModel groupScanCodeTabViewModel);

    void showTippingConfirmationDialog(IDialogTippingConfirmationViewModel dialogTippingConfirmationViewModel);

    void showBuyChatsDialog(IAnonMatchingBuyChatsDialogViewModel anonMatchingBuyChatsDialogViewModel);

    void showTimedAlertDialog(TemporaryBanDialogDescriptor temporaryBanDialogDescriptor);

    void showAnonymousMatchTempBanDialog(TemporaryBanDialogDescriptor temporaryBanDialogDescriptor);

    void showDialog(DialogViewModel dialogViewModel);

    void navigateTo(IMediaViewerViewModel mediaViewerViewModel);

    /**
     * Event stream of Boolean visibility changes for the media viewer, observable apart from any
     * single navigateTo call.
     */
    Event<Boolean> mediaViewerVisibilityChanged();

    AndroidPermissionUtil getPermissionUtil();

    void navigateTo(final INativeGalleryPickerViewModel vm);

    void navigateTo(GroupNameChangeViewModel groupNameChangeViewModel);

    /**
     * Unlike the other navigateTo overloads, this returns its result synchronously as a
     * PermissionState instead of through a stream or promise.
     */
    PermissionState navigateTo(final IPermissionViewModel permissionViewModel);

    void navigateTo(IInterestsPickerViewModel interestsPickerViewModel);

    void navigateToChatSettings();

    void showBuyChatThemesDialog();

    void navigateToInterestsPickerOnBoarding();

    /**
     * Every dependency the share dialog needs is passed as an argument, including a Promise for
     * the group code request that can resolve after the dialog opens.
     */
    void showShareDialog(UserProfileData profileData, Mixpanel mixpanel, IAbManager abManager, Promise<GetGroupKikCodeRequest> kikCodePromise, String sourceName, SharePopupOpener sharePopupOpener);

    void showShareUsernameDialog(ShareUsernameDialogViewModel viewModel);

    void navigateToAppSettings();

    void showKikSettingsDialog(String title, String message);

    /**
     * Starts from the current SelectedInterests and returns the picker's outcome as an Observable
     * of Bundle.
     */
    Observable<Bundle> navigateToAnonymousFilterPicker(SelectedInterests selectedInterests);

    /**
     * The Single emits exactly one list of chat interests, or an error.
     */
    Single<List<AnonMatchingService.ChatInterest>> navigateToAnonymousInterestPicker();

    void navigateTo(IStartGroupViewModel viewModel);

    void navigateTo(IPublicGroupSearchViewModel viewModel);

    void navigateToOnePageAnonymousMatchingIntro();

    void navigateToOneToOneMatchingViewModel();

    void navigateToOneToOneMatchingV3ViewModel();

    void navigateToChallengesViewModel();

    /**
     * The Single resolves to one ShareResult: USERNAME_COPIED, PROFILE_SHARE or CANCELLED.
     */
    Single<IShareUsernameViewModel.ShareResult> navigateTo(IShareUsernameViewModel shareUsernameViewModel);

    /**
     * Camera navigation returns a Promise of Bundle rather than an Observable.
     */
    Promise<Bundle> navigateTo(ICameraViewModel viewModel);

    /**
     * The flag passes whether the request comes from a user click, and the Promise resolves with a
     * PictureResponse.
     */
    Promise<PictureResponse> openImagePicker(boolean hasUserClicked);
}
