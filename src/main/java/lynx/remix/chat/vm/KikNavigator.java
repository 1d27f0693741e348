/*
 * Turns view-model navigation requests into screen launches, dialogs, toasts and system intents
 * for one host activity, which may be scoped to a fragment that hosts dialogs. Most screens are
 * opened by filling a fragment bundle and passing it to KActivityLauncher. The returned promise is
 * then ignored, turned into an Observable, or listened to for a result bundle. Dialogs go through
 * the scoped fragment's single replaceable dialog slot, and UI work that may start on other
 * threads is moved onto the main looper first. Several calls use the scoped fragment directly, so
 * they need the fragment-based constructor. The only state kept between calls is the lazily built
 * permission helper and the media-viewer visibility event.
 */
package lynx.remix.chat.vm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.common.collect.Lists;
import com.fenterex.cards.util.CardTools;
import com.fenterex.cards.web.BotShopFragment;
import com.fenterex.cards.web.CardsWebViewFragment;
import com.fenterex.cards.web.kik.KikContentMessageParcelable;
import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Event;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.kin.IKinMarketplaceViewModel;
import com.fenterex.matching.rpc.AnonMatchingService;
import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.util.MediaViewerDarkMode;
import com.zenlafen.remix.Mixpanel;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.datatypes.Jid;
import kik.core.datatypes.PermissionState;
import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IAbManager;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.TemporaryBanDialogDescriptor;
import kik.core.observable.KikObservable;
import kik.core.util.ListUtils;

import lynx.remix.AndroidPermissionUtil;
import lynx.remix.R;
import lynx.remix.apps.MessageParcelableUtils;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SelectedInterests;
import lynx.remix.chat.activity.BackgroundPhotoCropFragment;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.AddressBookFindPeopleInviteFriendsFragment;
import lynx.remix.chat.fragment.AnonMatchingAddFriendDialogFragment;
import lynx.remix.chat.fragment.AnonMatchingBuyChatsDialogFragment;
import lynx.remix.chat.fragment.AnonymousInterestFilterFragment;
import lynx.remix.chat.fragment.AnonymousMatchOutOfSessionsDialog;
import lynx.remix.chat.fragment.AnonymousMatchTemporaryBanDialog;
import lynx.remix.chat.fragment.CameraFragment;
import lynx.remix.chat.fragment.ConvoThemePickerFragment;
import lynx.remix.chat.fragment.EmojiStatusPickerFragment;
import lynx.remix.chat.fragment.GroupTippingFragment;
import lynx.remix.chat.fragment.ImageDefaultDialogFragment;
import lynx.remix.chat.fragment.InterestsPickerFragment;
import lynx.remix.chat.fragment.KikBasicDialog;
import lynx.remix.chat.fragment.KikChangeGroupNameFragment;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikConvoThemePurchaseDialogFragment;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikGranReportDialogFragment;
import lynx.remix.chat.fragment.KikGroupMembersListFragment;
import lynx.remix.chat.fragment.KikPickUsersFragment;
import lynx.remix.chat.fragment.KikRadioDialogFragment;
import lynx.remix.chat.fragment.KikReportThankYouDialogFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.fragment.KikStartGroupFragment;
import lynx.remix.chat.fragment.KikThankYouDialogFragment;
import lynx.remix.chat.fragment.MediaViewerFragment;
import lynx.remix.chat.fragment.MvvmFragment;
import lynx.remix.chat.fragment.NotificationsFragment;
import lynx.remix.chat.fragment.PaidThemeMarketplaceFragment;
import lynx.remix.chat.fragment.ProfileEditBioDialogFragment;
import lynx.remix.chat.fragment.ProgressDialogFragment;
import lynx.remix.chat.fragment.PublicGroupIntroFragment;
import lynx.remix.chat.fragment.PublicGroupSearchFragment;
import lynx.remix.chat.fragment.ScanCodeTabFragment;
import lynx.remix.chat.fragment.SendToFragment;
import lynx.remix.chat.fragment.ShareUsernameDialogFragment;
import lynx.remix.chat.fragment.SuggestInterestDialogFragment;
import lynx.remix.chat.fragment.TwoMessageDialogFragment;
import lynx.remix.chat.fragment.UserProfileFragment;
import lynx.remix.chat.fragment.VideoTrimmingFragment;
import lynx.remix.chat.fragment.ViewPictureFragment;
import lynx.remix.chat.fragment.settings.KikPreferenceFragment;
import lynx.remix.chat.fragment.settings.StickerSettingsFragment;
import lynx.remix.chat.vm.DialogViewModel.ActionViewModel;
import lynx.remix.chat.vm.conversations.AnonMatchingChallengesViewModel;
import lynx.remix.chat.vm.conversations.AnonymousInterestPickerViewModel;
import lynx.remix.chat.vm.conversations.InterestPickerOnBoardingViewModel;
import lynx.remix.chat.vm.conversations.OnePageAnonymousIntroViewModel;
import lynx.remix.chat.vm.conversations.OneToOneMatchingV3ViewModel;
import lynx.remix.chat.vm.conversations.OneToOneMatchingViewModel;
import lynx.remix.chat.vm.profile.GroupNameChangeViewModel;
import lynx.remix.chat.vm.profile.IGroupProfileViewModel;
import lynx.remix.chat.vm.profile.IGroupScanCodeTabViewModel;
import lynx.remix.chat.vm.profile.IProfileViewModel;
import lynx.remix.chat.vm.profile.IUserProfileViewModel;
import lynx.remix.chat.vm.profile.PicturePickerFragment;
import lynx.remix.chat.vm.tipping.IDialogTippingConfirmationViewModel;
import lynx.remix.chat.vm.tipping.IGroupTippingViewModel;
import lynx.remix.chat.vm.tipping.TippingConfirmationDialogFragment;
import lynx.remix.chat.vm.widget.IPermissionViewModel;
import lynx.remix.deeplinks.InternalDeeplinkActivity;
import lynx.remix.gallery.vm.INativeGalleryPickerViewModel;
import lynx.remix.gallery.vm.IVideoTrimmerViewModel;
import lynx.remix.gallery.vm.IViewImageViewModel;
import lynx.remix.interfaces.SharePopupOpener;
import lynx.remix.interfaces.StatusBarColorHandler;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.IntentUtils;
import lynx.remix.util.LogUtils;
import lynx.remix.util.NativeGalleryPickerPlatformUtils;
import lynx.remix.util.ShareHelper;
import lynx.remix.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class KikNavigator implements INavigator
{

    /**
     * Host activity used as the Context for every launch and system intent; both constructors set
     * it.
     */
    private Activity activity;
    /**
     * Fragment that owns the dialog slot, the child fragment manager, keyboard hiding and
     * result/finish handling. It stays null when the navigator is built from an activity alone,
     * and then replaceDialogFragment silently drops dialogs.
     */
    private KikScopedDialogFragment scopedFragment;
    /**
     * Created lazily by getPermissionUtil and reused afterwards, so the first call decides whether
     * it is bound to the fragment or to the activity.
     */
    private AndroidPermissionUtil permissionUtil;
    /**
     * Main-looper handler. Posting through it moves dialog, spinner and toast work onto the UI
     * thread, and it always defers that work until after the current message, even when the caller
     * is already on that thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires true once the media viewer fragment is committed and false when the viewer leaves dark
     * mode; subscribers reach it through mediaViewerVisibilityChanged.
     */
    private Fireable<Boolean> mediaViewerVisibility = new Fireable<>(this);


    /**
     * Activity-only navigator. Screen launches work, but dialog replacement is skipped, and
     * methods that touch the scoped fragment directly cannot be used.
     */
    public KikNavigator(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * The activity is read from the fragment once, here, so the fragment should already be
     * attached; the value is not refreshed later.
     */
    public KikNavigator(KikScopedDialogFragment scopedFragment)
    {
        this.scopedFragment = scopedFragment;
        this.activity = scopedFragment.getActivity();
    }

    protected Context getContext()
    {
        return activity;
    }

    private Activity getActivity()
    {
        return activity;
    }

    /**
     * Central dialog swap used by most dialog methods. Passing null clears the slot, and without a
     * scoped fragment the call does nothing at all.
     */
    private void replaceDialogFragment(KikDialogFragment fragment)
    {
        if (scopedFragment != null)
        {
            scopedFragment.replaceDialog(fragment);
        }
    }

    @Override
    public void navigateTo(IStartGroupViewModel viewModel)
    {
        // A public group receives the view model's hashtag as a prefilled value, while a private
        // group gets none. In both cases bots are not filtered and group-approved bots are
        // enabled.
        boolean isCreatingPublicGroup = viewModel.isPublic();
        KikStartGroupFragment.FragmentBundle bundle = new KikStartGroupFragment.FragmentBundle().setCreatingPublicGroup(isCreatingPublicGroup);
        bundle.setFilterBots(false).setGroupApprovedBots(true);

        if (isCreatingPublicGroup)
        {
            bundle.setPrefilledHashtag(viewModel.hashtag());
        }

        // The result promise is dropped, so nothing here reacts to the start-group screen closing.
        KActivityLauncher.makeDescriptor(bundle, getContext()).startForResult();
    }

    @Override
    public void navigateTo(final IPublicGroupSearchViewModel viewModel)
    {
        // When a tutorial is due, the intro screen runs first, and the search opens only if the
        // intro's result bundle accepts the tutorial. Otherwise the search opens directly.
        if (viewModel.shouldShowTutorial())
        {
            KActivityLauncher.makeDescriptor(new PublicGroupIntroFragment.FragmentBundle().setSource(viewModel.getSource()), getContext()).overrideAnimations(R.anim.no_op, R.anim.fade_out).startForResult().add(new PromiseListener<Bundle>()
            {
                @Override
                public void succeeded(Bundle value)
                {
                    handleResult(value);
                }

                public void handleResult(Bundle bundle)
                {
                    // A missing key reads as false, so a result bundle without the flag ends the
                    // flow without opening the search.
                    boolean acceptedTutorial = bundle.getBoolean("Public Group Tutorial Accepted");

                    if (acceptedTutorial)
                    {
                        // Re-enters this method with a wrapper that copies source and search but
                        // reports no tutorial. The second pass therefore takes the else branch
                        // instead of showing the intro again.
                        navigateTo(new IPublicGroupSearchViewModel()
                        {
                            @Override
                            public String getSource()
                            {
                                return viewModel.getSource();
                            }

                            @Override
                            public String getSearch()
                            {
                                return viewModel.getSearch();
                            }

                            @Override
                            public boolean shouldShowTutorial()
                            {
                                return false;
                            }
                        });
                    }
                }
            });
        }
        else
        {
            String search = viewModel.getSearch();

            KActivityLauncher.makeDescriptor(new PublicGroupSearchFragment.FragmentBundle().setSource(viewModel.getSource()).setSearch(search), getContext()).startForResult();
        }
    }

    @Override
    public void navigateTo(IChatViewModel model)
    {
        // The jid fills both the chat jid and the contact id, and the model decides whether the
        // chat closes when the contact turns out to be blocked.
        String jid = model.getJid();
        KikChatFragment.FragmentBundle bundle = new KikChatFragment.FragmentBundle().setJid(jid).setSource(model.getSource()).setShowKeyboard(model.isShowKeyboard()).setContactId(jid).setCloseOnBlocked(model.finishOnBlock());

        // Hides the keyboard through the scoped fragment before leaving; this requires the
        // fragment constructor.
        if(!model.isShowKeyboard())
        {
            scopedFragment.hideKeyBoard(null);
        }
        KActivityLauncher.startForResult(KActivityLauncher.makeDescriptor(bundle, getContext()).toIntent(), getContext());
    }

    @Override
    public void navigateTo(IChatViewModel model, int enterAnimation, int exitAnimation)
    {
        String jid = model.getJid();
        // Same chat launch as the plain overload, but it also carries the current input text and
        // applies the caller's enter and exit animations.
        KikChatFragment.FragmentBundle bundle = new KikChatFragment.FragmentBundle().setJid(jid).setSource(model.getSource()).setShowKeyboard(model.isShowKeyboard()).setCurrentInputText(model.getCurrentTextInput()).setContactId(jid).setCloseOnBlocked(model.finishOnBlock());

        if(!model.isShowKeyboard())
        {
            scopedFragment.hideKeyBoard(null);
        }
        KActivityLauncher.makeDescriptor(bundle, getContext()).overrideAnimations(enterAnimation, exitAnimation).startForResult();
    }

    @Override
    public Observable<Bundle> navigateTo(IAddressBookFindPeopleInviteFriendsViewModel model)
    {
        AddressBookFindPeopleInviteFriendsFragment.FragmentBundle fragmentBundle = new AddressBookFindPeopleInviteFriendsFragment.FragmentBundle();
        fragmentBundle.setOrigin(model.getOrigin());
        // The Observable emits the invite screen's result bundle once that screen returns.
        return KikObservable.fromPromise(KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).startForResult());
    }


    @Override
    public void navigateTo(IFullscreenProfilePhotoViewModel viewModel)
    {
        final String identifier = viewModel.getIdentifier();
        final String photoUrl = viewModel.getPhotoUrl();

        ViewPictureFragment.FragmentBundle fragmentBundle = new ViewPictureFragment.FragmentBundle();
        fragmentBundle.setJid(identifier).setPhotoUrl(photoUrl).setTypeProfilePic();
        // Started with startActivity rather than for a result, so no result bundle comes back from
        // the profile picture viewer.
        getContext().startActivity(KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).toIntent());
    }

    @Override
    public void navigateTo(IFullscreenContentMessageViewModel viewModel)
    {
        ContentMessage contentMessage = viewModel.getContentMessage();
        final String imageToken = viewModel.getImageToken();
        ViewPictureFragment.FragmentBundle fragmentBundle = new ViewPictureFragment.FragmentBundle();
        // The full-size URL is the content message's "file-url" string, and the image token serves
        // as the preview shown while the full image loads.
        fragmentBundle.setContentMessage(KikContentMessageParcelable.fromContentMessage(contentMessage)).setPhotoUrl(contentMessage.getString("file-url")).setPhotoPreview(imageToken).setTypeChatPic();
        KActivityLauncher.startForResult(KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).toIntent(), getContext());
    }

    @Override
    public void navigateTo(IFullscreenBackgroundPhotoViewModel viewModel)
    {
        ViewPictureFragment.FragmentBundle fragmentBundle = new ViewPictureFragment.FragmentBundle();
        // Background photos are looked up by the conversation jid only; no URL is passed.
        fragmentBundle.setJid(viewModel.getJid().toString()).setTypeBackgroundPhoto();
        KActivityLauncher.startForResult(KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).toIntent(), getContext());
    }

    @Override
    public void navigateTo(IFullscreenVideoViewModel viewModel)
    {
        ContentMessage contentMessage = viewModel.getContentMessage();
        final String imageToken = viewModel.getImageToken();
        ViewPictureFragment.FragmentBundle fragmentBundle = new ViewPictureFragment.FragmentBundle();
        // Same as the content-message viewer plus the current video time, so the viewer can start
        // playback at that position.
        fragmentBundle.setContentMessage(KikContentMessageParcelable.fromContentMessage(contentMessage)).setPhotoUrl(contentMessage.getString("file-url")).setPhotoPreview(imageToken).setCurrentVideoTime(viewModel.getCurrentVideoTime()).setTypeChatPic();
        KActivityLauncher.startForResult(KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).toIntent(), getContext());
    }

    @Override
    public Observable<Bundle> navigateTo(ILinkViewModel viewModel, boolean ignoreCards)
    {
        // Branch links go to the deep-link route. Any other link model is cast to a web model.
        if (viewModel instanceof IBranchViewModel)
        {
            return navigateTo((IBranchViewModel) viewModel, ignoreCards);
        }
        return navigateTo((IWebViewModel) viewModel, ignoreCards);
    }

    @Override
    public Observable<Bundle> navigateTo(IBranchViewModel viewModel, boolean ignoreCards)
    {
        // Sends the link's push user info through the internal deep-link activity and forces a new
        // branch session.
        Intent intent = new Intent(getActivity(), InternalDeeplinkActivity.class);
        intent.putExtras(viewModel.getBranchPushUserInfo());
        intent.putExtra("branch_force_new_session", true);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras with these, so each call delivers the latest link data.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (pendingIntent != null)
        {
            try
            {
                // A cancelled pending intent is only logged; the caller still gets the empty
                // bundle below.
                pendingIntent.send();
            }
            catch (PendingIntent.CanceledException e)
            {
                LogUtils.logException(e);
            }
        }

        // Completes at once with an empty bundle; this method does not wait for any result from
        // the deep-link screen.
        return Observable.just(new Bundle());
    }

    @Override
    public Observable<Bundle> navigateTo(final IWebViewModel viewModel, boolean ignoreCards)
    {
        String uri = viewModel.getUri();

        final Uri parsedUrl = Uri.parse(uri);

        // Unless cards are ignored, a URI that a non-browser app can handle is handed off, and the
        // call ends with an empty bundle.
        if (!ignoreCards && tryOpenCardUrl(uri))
        {
            return Observable.just(new Bundle());
        }

        if (parsedUrl != null && !parsedUrl.toString().equals("data:///"))
        {
            if (parsedUrl.getScheme() != null && "native".equals(parsedUrl.getScheme()))
            {
                String urlPath = parsedUrl.getSchemeSpecificPart();

                if (urlPath.startsWith("//"))
                {
                    urlPath = urlPath.substring(2);
                }

                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("kik-" + urlPath + "://")));
                return Observable.just(new Bundle());
            }


            // Any other URI opens in the cards web view. It is tagged from the URL and shown
            // without navigation chrome when the model asks for that.
            final CardsWebViewFragment.FragmentBundle bundle = new CardsWebViewFragment.FragmentBundle().setUrl(uri).setTag(CardTools.getCardTagFromUrl(uri)).setHideNavBar(viewModel.isChromeless());

            // Only a model that carries a message turns the web view into a conversations picker
            // attached to that message; without one the page opens plainly.
            if (viewModel.getMessage() != null)
            {
                // The picker data always starts with "kik" set to true, followed by every extra.
                // On a JSONException the error is logged, and the picker still uses the entries
                // stored before it.
                JSONObject data = new JSONObject();
                try
                {
                    data.put("kik", true);
                    Map<String, Object> extras = viewModel.getExtras();
                    if (extras != null)
                    {
                        Set<Map.Entry<String, Object>> extraset = extras.entrySet();
                        for (Map.Entry<String, Object> entry : extraset)
                        {
                            data.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                catch (JSONException e)
                {
                    LogUtils.logException(e);
                }
                PickerRequest pickerRequest = new PickerRequest("conversations", data);
                // The bundle is marked as coming from the media tray and carries both the message
                // and the content message as parcelables.
                bundle.setPickerRequest(pickerRequest).setRefererUrl("https://app.example/").setFromMediaTray(true).setMessage(MessageParcelableUtils.messageToKikMessageParcelable(viewModel.getMessage())).setContentMessage(KikContentMessageParcelable.fromContentMessage(viewModel.getContentMessage()));
            }

            // The returned Observable emits the web view's result bundle when that screen
            // finishes.
            return KikObservable.fromPromise(KActivityLauncher.makeDescriptor(bundle, getContext()).startForResult());
        }
        return Observable.just(new Bundle());
    }

    @Override
    public void navigateTo(IViewBackgroundPhotoViewModel model)
    {
    }

    @Override
    public void navigateTo(IViewProfilePictureViewModel model)
    {
    }

    @Override
    public void navigateTo(IMediaViewerViewModel model)
    {
        MediaViewerFragment mediaViewerFragment = new MediaViewerFragment();
        // The dark-mode callback lets the viewer recolour the status bar only when the host
        // activity implements StatusBarColorHandler. It also reports the viewer's exit through
        // mediaViewerVisibility.
        mediaViewerFragment.setDarkModeCallback(new MediaViewerDarkMode()
        {
            @Override
            public void setStatusBar(int color)
            {
                if (getActivity() != null && getActivity() instanceof StatusBarColorHandler)
                {
                    ((StatusBarColorHandler) getActivity()).setStatusBarColor(color);
                }
            }

            @Override
            public int getStatusBarColor()
            {
                // Supplies the grey status-bar colour resource that the viewer can restore when it
                // is done with dark mode.
                return KikApplication.getColorFromResource(R.color.status_bar_grey);
            }

            @Override
            public void exitDarkMode()
            {
                mediaViewerVisibility.fire(false);
            }
        });
        // The viewer receives the conversation id and the starting content id under keys it
        // defines itself, plus the video position under "CURRENT_PLAYER_POSITION".
        Bundle bundle = new Bundle();
        bundle.putString(MediaViewerFragment.getBinIdIntent(), model.getConversationId());
        bundle.putString(MediaViewerFragment.getInitialIdIntent(), model.getContentId());
        bundle.putInt("CURRENT_PLAYER_POSITION", model.getCurrentVideoTime());
        mediaViewerFragment.setArguments(bundle);

        // Replaces whatever sits in media_viewer_frame inside the scoped fragment and adds the
        // change to the back stack, so a back press pops the viewer. Fades run in both directions.
        scopedFragment.getChildFragmentManager().beginTransaction().
                setCustomAnimations(R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out).
                replace(R.id.media_viewer_frame, mediaViewerFragment, "media-viewer").
                addToBackStack(null).
                commit();
        // Fired right after commit(), which is asynchronous, so listeners may hear true before the
        // viewer is actually attached.
        mediaViewerVisibility.fire(true);
    }

    @Override
    public Observable<Bundle> navigateTo(IVideoTrimmerViewModel model)
    {
        // Passes the video path and duration to the trimmer; the Observable emits its result
        // bundle.
        return KikObservable.fromPromise(KActivityLauncher.makeDescriptor(new VideoTrimmingFragment.FragmentBundle().setVideoPath(model.getUrl()).setVideoDuration(model.getDuration()), getContext()).startForResult());
    }

    @Override
    public Observable<Bundle> navigateTo(IViewImageViewModel model)
    {
        // Opens as a gallery picture, using the same URL for both the full image and the preview.
        return KikObservable.fromPromise(KActivityLauncher.makeDescriptor(new ViewPictureFragment.FragmentBundle().setPhotoUrl(model.getUrl()).setPhotoPreview(model.getUrl()).setTypeGalleryPic(false), getContext()).startForResult());
    }

    @Override
    public void navigateTo(INativeGalleryPickerViewModel model)
    {
        int requestCode = 0;
        Intent intent = null;

        // Needs a scoped fragment, because the picker result comes back through that fragment's
        // onActivityResult; an activity-only navigator does nothing here.
        if(scopedFragment == null)
        {
            return;
        }

        intent = NativeGalleryPickerPlatformUtils.getContentPickerIntent(NativeGalleryPickerPlatformUtils.DocumentContentType.ALL);
        // Example: below KitKat the content intent is wrapped in a chooser and uses request code
        // 1. On KitKat and later it is sent bare with request code 2, which lets the result
        // handler tell the two cases apart.
        boolean belowKitkat = DeviceVersion.lessThan(Build.VERSION_CODES.KITKAT);
        requestCode = belowKitkat ? 1 : 2;
        if (belowKitkat)
        {
            intent = Intent.createChooser(intent, getContext().getString(R.string.title_select_content));
        }

        scopedFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Single<IShareUsernameViewModel.ShareResult> navigateTo(final IShareUsernameViewModel model)
    {
        // The Single is created lazily. Nothing shows until it is subscribed, and each
        // subscription shows a new dialog.
        return Single.create(subscriber ->
        {
            final CharSequence[] options = {getContext().getString(lynx.remix.R.string.title_copy), getContext().getString(R.string.settings_share_username)};
            KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
            builder.setTitle(R.string.title_kik_username);
            builder.setItems(options, (dialog, which) ->
            {
                // Item 0 is the copy option; any other index counts as a profile share.
                if (which == 0)
                {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copy is skipped when there is no clipboard service or the username is
                    // null or empty, yet USERNAME_COPIED is still emitted below.
                    if (clipboard != null && !StringUtils.isNullOrEmpty(model.username()))
                    {
                        ClipData clip = ClipData.newPlainText(model.username(), model.username());
                        clipboard.setPrimaryClip(clip);
                        // Shows the copied confirmation layout for 1000 ms.
                        scopedFragment.showTimedProgressDialog(getActivity(), R.layout.copied_dialog, 1000);
                    }
                    subscriber.onSuccess(IShareUsernameViewModel.ShareResult.USERNAME_COPIED);
                }
                else
                {
                    subscriber.onSuccess(IShareUsernameViewModel.ShareResult.PROFILE_SHARE);
                }
            });
            // Dismissing without a choice yields CANCELLED, so every way out of the dialog ends
            // the Single with a value.
            builder.setOnCancelListener(dialog -> subscriber.onSuccess(IShareUsernameViewModel.ShareResult.CANCELLED));
            // Shown as fragment-modal under the tag "namePreference"; this needs a scoped
            // fragment.
            scopedFragment.show(builder.build(), KikScopedDialogFragment.DialogScope.DialogScopeFragmentModal, "namePreference");
        });
    }

    @Override
    public void navigateTo(IShareProfileViewModel model)
    {
        ShareHelper.showShareProfileLinkPopup(model.profileData(), getContext(), model.getMixpanel(), model.profilePicture());
    }

    @Override
    public Event<Boolean> mediaViewerVisibilityChanged()
    {
        return mediaViewerVisibility.getEvent();
    }

    @Override
    public void navigateTo(ISystemMediaViewerViewModel model)
    {
        // Launches only when the system can handle the URI; otherwise the call silently does
        // nothing.
        if (DeviceUtils.canSystemHandleUri(getContext(), model.getUri()))
        {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(model.getUri()));
            // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED lets Android reset the target's task when it is
            // brought to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void navigateTo(ISendToViewModel model)
    {
        // Opens send-to in forward mode and automatically opens the chosen chat.
        KActivityLauncher.startForResult(KActivityLauncher.makeDescriptor(new SendToFragment.FragmentBundle().setAutomaticallyOpenChat(true).setIsForward(true), getContext()).toIntent(), getContext());
    }

    @Override
    public void navigateTo(IStickerSettingsViewModel model)
    {
        // Sticker settings start in a new task rather than on top of the current one.
        KActivityLauncher.makeDescriptor(new StickerSettingsFragment.FragmentBundle(), getContext()).startForResultAsNewTask();
    }

    @Override
    public void navigateTo(IBotShopViewModel model)
    {
        getContext().startActivity(KActivityLauncher.makeDescriptor(new BotShopFragment.FragmentBundle(), getContext()).toIntent());
    }

    @Override
    public void showLoadingSpinner()
    {
        // Takes the loading label from the scoped fragment's resources, so this method needs the
        // fragment.
        showProgressSpinner(scopedFragment.getResources().getString(R.string.label_title_loading));
    }

    @Override
    public void showProgressSpinner(String message)
    {
        // Posted so callers may be off the main thread. The spinner replaces whatever dialog
        // currently sits in the scoped slot.
        handler.post(() ->
        {
            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment(message, false);
            scopedFragment.replaceDialog(progressDialogFragment);
        });
    }

    @Override
    public void navigateTo(IInterestsPickerViewModel viewModel)
    {
        KActivityLauncher.startForResult(KActivityLauncher.makeDescriptor(new InterestsPickerFragment.FragmentBundle().putListOfSelectedInterests(viewModel.currentInterestsList()), getContext()).toIntent(), getContext());
    }

    @Override
    public Single<List<AnonMatchingService.ChatInterest>> navigateToAnonymousInterestPicker()
    {
        // A BehaviorSubject is handed to the picker view model as its output channel.
        BehaviorSubject<List<AnonMatchingService.ChatInterest>> interests = BehaviorSubject.create();
        navigateTo(new AnonymousInterestPickerViewModel(interests), R.layout.anonymous_chat_interests_picker, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // toSingle resolves only after the subject completes holding exactly one list; an emission
        // without completion leaves the Single pending.
        return interests.toSingle();
    }

    @Override
    public Observable<Bundle> navigateToAnonymousFilterPicker(SelectedInterests selectedInterests)
    {
        // The filter screen starts from the interests that are currently selected, and the
        // Observable emits its result bundle.
        return KikObservable.fromPromise(KActivityLauncher.makeDescriptor(new AnonymousInterestFilterFragment.FragmentBundle().putListOfSelectedInterests(selectedInterests.currentSelectedInterests().interestsList), getContext()).startForResult());
    }

    @Override
    public void hideLoadingSpinner()
    {
        // Without an activity nothing is posted.
        if(getActivity() == null)
        {
            return;
        }
        // Clears the scoped dialog slot, which removes whatever dialog is showing there, not only
        // a spinner.
        handler.post(() -> {scopedFragment.replaceDialog(null);});
    }

    @Override
    public void showDialog(final DialogViewModel viewModel)
    {
        // The style picks the builder; any style other than the three named here falls back to the
        // default dialog.
        handler.post(() ->
        {
            switch (viewModel.style())
            {
                case CALL_TO_ACTION:
                    showBasicDialog(viewModel);
                    break;
                case SINGLE_SELECT_RADIO:
                    // The radio path posts once more inside its own method, so its dialog appears
                    // one loop pass later than the others.
                    showRadioDialog(viewModel);
                    break;
                case IMAGE:
                    showImageDialog(viewModel);
                    break;
                default:
                    showDefaultDialog(viewModel);
                    break;
            }
        });
    }

    @Override
    public void showTippingConfirmationDialog(IDialogTippingConfirmationViewModel viewModel)
    {
        // runOnUiThread runs at once when the caller is already on the UI thread, unlike
        // handler.post, so these dialogs can appear synchronously. They need a non-null activity.
        getActivity().runOnUiThread(() ->
        {
            final KikDialogFragment dialog = new TippingConfirmationDialogFragment.Builder(getContext()).viewModel(viewModel).build();
            replaceDialogFragment(dialog);
        });
    }

    @Override
    public void showBuyChatsDialog(IAnonMatchingBuyChatsDialogViewModel viewModel)
    {
        getActivity().runOnUiThread(() ->
        {
            final KikDialogFragment dialog = new AnonMatchingBuyChatsDialogFragment.Builder(getContext()).viewModel(viewModel).build();
            replaceDialogFragment(dialog);
        });
    }

    @Override
    public void navigateToChatSettings()
    {
        // Opens the chat preference screen with a back-button layout; its result promise is
        // ignored.
        KikPreferenceFragment.FragmentBundle bundle = new KikPreferenceFragment.FragmentBundle();
        bundle.setPreferenceXml(R.xml.preferences_chat).setBackButtonId(R.layout.kik_back_button);
        KActivityLauncher.makeDescriptor(bundle, getContext()).startForResult();
    }

    @Override
    public void showTwoMessageDialog(ITwoMessageDialogViewModel viewModel)
    {
        getActivity().runOnUiThread(() ->
        {
            final KikDialogFragment dialog = new TwoMessageDialogFragment.Builder(getContext()).viewModel(viewModel).build();
            replaceDialogFragment(dialog);
        });
    }

    @Override
    public void showKinPurchaseDialog(IKinPurchaseDialogViewModel viewModel)
    {
        getActivity().runOnUiThread(() ->
        {
            final KikDialogFragment dialog = new KikConvoThemePurchaseDialogFragment.Builder(getContext()).viewModel(viewModel).build();
            replaceDialogFragment(dialog);
        });
    }

    @Override
    public void showBuyChatThemesDialog()
    {
        // Non-cancellable notice whose OK button only clears the dialog slot.
        getActivity().runOnUiThread(() -> replaceDialogFragment(new KikBasicDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle(getContext().getResources().getString(R.string.buy_chat_themes_dialog_title))
                .setSpanDescription(getContext().getResources().getString(R.string.buy_chat_themes_dialog_description))
                .setPositiveButton(R.string.ok, (View v) -> replaceDialogFragment(null))
                .build()));
    }

    private void showRadioDialog(final DialogViewModel viewModel)
    {
        handler.post(() ->
        {
            KikRadioDialogFragment.Builder builder = new KikRadioDialogFragment.Builder().viewModel(viewModel);
            applyDialogModel(viewModel, builder);
            replaceDialogFragment(builder.build());
        });
    }

    @Override
    public void showReportDialog(IReportDialogViewModel viewModel)
    {
        handler.post(() ->
        {
            // The report dialog receives this navigator so it can open follow-up dialogs. Title,
            // message and buttons are applied only when the view model is also a DialogViewModel.
            KikGranReportDialogFragment.Builder builder = new KikGranReportDialogFragment.Builder().viewModel(viewModel).navigator(this);
            if (viewModel instanceof DialogViewModel)
            {
                applyDialogModel((DialogViewModel) viewModel, builder);
            }
            replaceDialogFragment(builder.build());
        });
    }

    @Override
    public void showThankYouDialog(IReportThankYouDialogViewModel viewModel)
    {
        handler.post(() ->
        {
            // The thank-you builder receives the report message directly, and the shared dialog
            // fields are added only for DialogViewModel instances.
            KikDialogFragment.Builder builder = new KikReportThankYouDialogFragment.Builder(activity, viewModel.getReportMessage());
            if (viewModel instanceof DialogViewModel)
            {
                applyDialogModel((DialogViewModel) viewModel, builder);
            }
            replaceDialogFragment(builder.build());
        });
    }

    @Override
    public void showThankYouDialog()
    {
        // Plain thank-you dialog with no view model, swapped into the slot on a posted message.
        handler.post(() -> replaceDialogFragment(new KikThankYouDialogFragment.Builder(activity).build()));
    }

    @Override
    public void showShareUsernameDialog(ShareUsernameDialogViewModel viewModel)
    {
        handler.post(() ->
        {
            ShareUsernameDialogFragment.Builder builder = new ShareUsernameDialogFragment.Builder(activity);
            if (viewModel instanceof DialogViewModel)
            {
                applyDialogModel(viewModel, builder);
            }
            replaceDialogFragment(builder.build());
        });
    }

    @Override
    public void showAddFriendDialog(AddFriendDialogViewModel viewModel)
    {
        handler.post(() ->
        {
            AnonMatchingAddFriendDialogFragment.Builder builder = new AnonMatchingAddFriendDialogFragment.Builder(activity);
            if (viewModel instanceof DialogViewModel)
            {
                applyDialogModel(viewModel, builder);
            }
            replaceDialogFragment(builder.build());
        });
    }

    @UiThread
    private void showBasicDialog(final DialogViewModel viewModel)
    {
        // Builds the call-to-action dialog. It must run on the UI thread, which showDialog
        // guarantees by posting first.
        final KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());

        builder.setImage(viewModel.image());
        builder.setTitle(viewModel.title());
        builder.setMessage(viewModel.message());
        builder.setCancelable(viewModel.isCancellable());

        ActionViewModel primaryAction = viewModel.confirmAction();
        ActionViewModel negativeAction = viewModel.cancelAction();

        if (primaryAction != null)
        {
            String title = primaryAction.title();

            // A null action title falls back to the OK string. A click clears the dialog slot
            // before running the action, so any dialog the action opens is not cleared afterwards.
            builder.setPositiveButton(title == null ? getContext().getString(R.string.ok) : title, (View v) ->
            {
                replaceDialogFragment(null);
                primaryAction.performAction();
            });
        }

        if (negativeAction != null)
        {
            String title = negativeAction.title();

            // The negative button appears only when it has a non-empty title. The cancel listener
            // below, however, is attached whenever a negative action exists, so an untitled cancel
            // action still runs when the dialog is cancelled.
            if (!StringUtils.isNullOrEmpty(title))
            {
                builder.setNegativeButton(title, (View v) ->
                {
                    replaceDialogFragment(null);
                    negativeAction.performAction();
                });
            }

            builder.setOnCancelListener((DialogInterface dialog) ->
            {
                negativeAction.performAction();
            });
        }

        replaceDialogFragment(builder.build());
    }

    public void showImageDialog(final DialogViewModel viewModel)
    {
        // Unlike the basic dialog, buttons here dismiss through the DialogInterface after running
        // their action, and the finished builder is swapped in on a posted message.
        KikDialogFragment.Builder builder = new ImageDefaultDialogFragment.Builder(activity).viewModel(viewModel);
        builder.setIsCancelable(viewModel.isCancellable());

        ActionViewModel primaryAction = viewModel.confirmAction();
        ActionViewModel negativeAction = viewModel.cancelAction();
        final ActionViewModel onCancelAction = viewModel.onCancelAction();

        if (primaryAction != null)
        {
            String title = primaryAction.title();

            builder.setPositiveButton(title == null ? getContext().getString(R.string.ok) : title, (DialogInterface dialog, int which) ->
            {
                primaryAction.performAction();
                dialog.dismiss();
            });
        }

        if (negativeAction != null)
        {
            String title = negativeAction.title();
            builder.setNegativeButton(title == null ? getContext().getString(R.string.title_cancel) : title, (DialogInterface dialog, int which) ->
            {
                negativeAction.performAction();
                dialog.dismiss();
            });
        }

        if (!ListUtils.isNullOrEmpty(viewModel.actions()))
        {
            // Each action title becomes a list item in order. For example, actions [Copy, Delete]
            // give items 0 and 1, and a tap on 1 runs Delete.
            CharSequence[] items = Lists.transform(viewModel.actions(), ActionViewModel::title).toArray(new CharSequence[viewModel.actions().size()]);

            builder.setItems(items, (DialogInterface dialog, int which) ->
            {
                List<ActionViewModel> actions = viewModel.actions();
                // The action list is read again at tap time, and an index beyond the current list
                // is ignored.
                if (which < actions.size())
                {
                    actions.get(which).performAction();
                }
            });
        }

        // onCancelAction is separate from cancelAction: only onCancelAction runs when the dialog
        // is cancelled, and cancelAction stays tied to the negative button.
        if (viewModel.onCancelAction() != null)
        {
            builder.setOnCancelListener((DialogInterface dialog) ->
            {
                onCancelAction.performAction();
            });
        }

        // Only the swap is posted; the builder was filled on the caller's thread.
        handler.post(() -> {replaceDialogFragment(builder.build());});
    }

    @UiThread
    private void showDefaultDialog(final DialogViewModel viewModel)
    {
        // Fallback for any style without its own builder; all of its content comes from
        // applyDialogModel.
        KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        applyDialogModel(viewModel, builder);
        replaceDialogFragment(builder.build());
    }

    @Override
    public Promise<Void> showTimedProgressDialog(int layoutResourceId, long duration)
    {
        // Delegates to the scoped fragment, so a fragment is required; the promise comes straight
        // from it.
        return scopedFragment.showTimedProgressDialog(getActivity(), layoutResourceId, duration);
    }

    /**
     * Shared by the default, radio, report, thank-you, share and add-friend dialogs. It copies
     * title, message, cancellable flag, buttons, item list and cancel handler from the model onto
     * any KikDialogFragment builder.
     */
    private void applyDialogModel(final DialogViewModel viewModel, KikDialogFragment.Builder builder)
    {
        builder.setTitle(viewModel.title());
        builder.setMessage(viewModel.message());
        builder.setIsCancelable(viewModel.isCancellable());

        ActionViewModel primaryAction = viewModel.confirmAction();
        ActionViewModel negativeAction = viewModel.cancelAction();
        final ActionViewModel onCancelAction = viewModel.onCancelAction();

        if (primaryAction != null)
        {
            String title = primaryAction.title();

            // A null title falls back to the OK string; the action runs before the dialog
            // dismisses itself.
            builder.setPositiveButton(title == null
                    ? getContext().getString(R.string.ok)
                    : title, (DialogInterface dialog, int which) ->
            {
                primaryAction.performAction();
                dialog.dismiss();
            });
        }

        if (negativeAction != null)
        {
            String title = negativeAction.title();
            // A null title falls back to the cancel string, and the action again runs before
            // dismissal.
            builder.setNegativeButton(title == null
                    ? getContext().getString(R.string.title_cancel)
                    : title, (DialogInterface dialog, int which) ->
            {
                negativeAction.performAction();
                dialog.dismiss();
            });
        }

        if (!ListUtils.isNullOrEmpty(viewModel.actions()))
        {
            CharSequence[] items = Lists.transform(viewModel.actions(), ActionViewModel::title).toArray(new CharSequence[viewModel.actions().size()]);

            builder.setItems(items, (DialogInterface dialog, int which) ->
            {
                List<ActionViewModel> actions = viewModel.actions();
                if (which < actions.size())
                {
                    actions.get(which).performAction();
                }
            });
        }

        if (viewModel.onCancelAction() != null)
        {
            builder.setOnCancelListener((DialogInterface dialog) ->
            {
                onCancelAction.performAction();
            });
        }
    }

    protected <T> Single<T> navigateTo(ICompletableViewModel<T> viewModel)
    {
        // Returns the view model's own result without showing anything.
        return viewModel.result();
    }

    @Override
    public void showToast(String message)
    {

        // Posted so toasts can be requested from any thread; each one is shown briefly.
        handler.post(() ->
        {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void showContextMenu(ContextMenuViewModel model)
    {
        DialogViewModel.Builder dialogBuilder = new DialogViewModel.Builder();

        // Context menus reuse the dialog pipeline as a cancellable dialog whose style comes from
        // the menu type.
        dialogBuilder.title(model.title()).style(model.getType()).isCancellable(true);

        for (ContextMenuViewModel.MenuItemViewModel menuItem : model.items())
        {
            // Disabled items are left out entirely, so the list positions count only enabled
            // items.
            if (menuItem.isEnabled())
            {
                dialogBuilder.action(menuItem.title(), () ->
                {
                    menuItem.performAction();
                });
            }
        }

        showDialog(dialogBuilder.build());
    }

    @Override
    public void navigateBack()
    {
        // Back navigation is handled entirely by the scoped fragment.
        scopedFragment.handleBackPress();
    }

    @Override
    public void finishWithResult(Map<String, Boolean> resultFlags)
    {
        // Each flag is copied as a boolean under its own key; an empty map still produces a
        // result, just with an empty bundle.
        Bundle resultBundle = new Bundle();
        for (String key : resultFlags.keySet())
        {
            resultBundle.putBoolean(key, resultFlags.get(key));
        }
        scopedFragment.setResultData(resultBundle);
        // The result data and the has-result flag are set before finish(), so both are in place
        // when the fragment finishes.
        scopedFragment.setHasResult(true);
        finish();
    }

    @Override
    public void finish()
    {
        scopedFragment.finish();
    }

    @Override
    public Promise<Bundle> navigateTo(ICameraViewModel model)
    {
        // Returns the camera screen's promise directly rather than converting it to an Observable.
        return KActivityLauncher.makeDescriptor(new CameraFragment.FragmentBundle(), getContext()).startForResult();
    }

    @Override
    public Observable<Bundle> navigateTo(IProfileViewModel profileModel)
    {
        // User profiles and group profiles use different MVVM layouts, and a group that needs a
        // server fetch first shows the loading layout. Any other profile model completes at once
        // with an empty bundle.
        if (profileModel instanceof IUserProfileViewModel)
        {
            return navigateTo(profileModel, R.layout.chat_user_profile_view, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else if (profileModel instanceof IGroupProfileViewModel)
        {
            IGroupProfileViewModel groupModel = (IGroupProfileViewModel) profileModel;
            return navigateTo(profileModel, groupModel.shouldFetchFromServer() ? R.layout.chat_load_profile_view : R.layout.chat_group_profile_view, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        return Observable.just(new Bundle());
    }

    @Override
    public void navigateTo(IPreselectedStartAGroupViewModel viewModel)
    {
        // Starts group creation with users already chosen and the username being upgraded.
        KActivityLauncher.makeDescriptor(new KikStartGroupFragment.FragmentBundle().setPreselectedUsers(viewModel.getPreselectedUsers()).setUserBeingUpgraded(viewModel.getUpgradeUsername()), getContext()).startForResult();
    }

    @Override
    public void navigateTo(IGroupScanCodeTabViewModel viewModel)
    {
        ScanCodeTabFragment.FragmentBundle fragmentBundle = new ScanCodeTabFragment.FragmentBundle();
        // Opens the group's scan-code screen with its code shown first, and records where the
        // screen was opened from.
        fragmentBundle.setShowCodeFirst(true).setGroupJid(viewModel.getJid().toString()).setOpenedFrom(viewModel.getOpenType());
        KActivityLauncher.makeDescriptor(fragmentBundle, getActivity()).startForResult();
    }

    @Override
    public void navigateTo(GroupNameChangeViewModel model)
    {
        // A null model is ignored.
        if (model == null)
        {
            return;
        }

        KActivityLauncher.makeDescriptor(new KikChangeGroupNameFragment.FragmentBundle().setGroupId(model.getJid().toString()), getActivity()).startForResult();
    }

    @Override
    public Promise<PictureResponse> openImagePicker(boolean shouldUseGallery)
    {
        // The returned promise always resolves and never fails. A failed launch gives
        // PictureResponse(false, 0, gallery flag).
        final Promise<PictureResponse> pictureResponsePromise = new Promise<>();

        KActivityLauncher.makeDescriptor(new PicturePickerFragment.FragmentBundle().setIsGallery(shouldUseGallery), getContext()).startForResult().add(new PromiseListener<Bundle>()
        {
            @Override
            public void succeeded(Bundle value)
            {
                handleResult(value);
            }

            public void handleResult(Bundle bundle)
            {
                // Missing keys read as false and 0, so an empty result bundle reports a failure
                // with code 0.
                pictureResponsePromise.resolve(new PictureResponse(bundle.getBoolean("Image Success"), bundle.getInt("Image Fail Code"), shouldUseGallery));
            }

            @Override
            public void failed(Throwable ex)
            {
                pictureResponsePromise.resolve(new PictureResponse(false, 0, shouldUseGallery));
            }
        });

        return pictureResponsePromise;
    }

    @Override
    public void showFullscreenProfilePic(Jid jid, String photoUrl)
    {
        ViewPictureFragment.FragmentBundle fragmentBundle = new ViewPictureFragment.FragmentBundle();
        // Uses the jid's identifier, not its full string form, as the key for the profile picture.
        fragmentBundle.setJid(jid.getIdentifier()).setPhotoUrl(photoUrl).setTypeProfilePic();
        KActivityLauncher.makeDescriptor(fragmentBundle, getActivity()).startForResult();
    }

    @Override
    public void showGroupMembers(String groupJid)
    {
        KActivityLauncher.makeDescriptor(new KikGroupMembersListFragment.FragmentBundle().setGroupId(groupJid), getActivity()).startForResult();
    }

    @Override
    public void showShareDialog(UserProfileData profileData, Mixpanel analytics, IAbManager abManager, Promise<GetGroupKikCodeRequest> kikCodePromise, String uriPrefix, SharePopupOpener opener)
    {
        // Delegates the group share popup to ShareHelper with the pending code request and the
        // opener.
        ShareHelper.showShareGroupLinkPopup(profileData, getActivity(), analytics, abManager, kikCodePromise, opener, uriPrefix);
    }

    /**
     * Generic host: any view model runs inside MvvmFragment with the given layout and orientation,
     * and its result bundle arrives through the Observable.
     */
    protected <ViewModelType extends IViewModel> Observable<Bundle> navigateTo(IViewModel viewModel, int viewId, int screenOrientation)
    {
        return KikObservable.fromPromise(KActivityLauncher.makeDescriptor(new MvvmFragment.FragmentBundle().setLayout(viewId).setViewModel(viewModel).setScreenOrientation(screenOrientation), getContext()).startForResult());
    }

    @Override
    public void navigateTo(IEditBioViewModel viewModel)
    {
        // Shown directly in the scoped dialog slot, so a scoped fragment is required. The dialog
        // receives this navigator for its own follow-up navigation.
        ProfileEditBioDialogFragment.Builder builder = (new ProfileEditBioDialogFragment.Builder()).navigator(this).setBioText(viewModel.currentBio()).setIsGroupBio(viewModel.isGroupBio()).setBioJid(viewModel.bioJid());

        scopedFragment.replaceDialog(builder.build());
    }

    @Override
    public void navigateTo(ISuggestInterestViewModel viewModel)
    {
        SuggestInterestDialogFragment.Builder builder = (new SuggestInterestDialogFragment.Builder()).navigator(this);

        // Also goes straight into the scoped slot and carries this navigator for later navigation.
        scopedFragment.replaceDialog(builder.build());
    }

    @Override
    public Observable<Bundle> navigateTo(IBackgroundCropPhotoViewModel viewModel)
    {
        BackgroundPhotoCropFragment.FragmentBundle fragmentBundle = new BackgroundPhotoCropFragment.FragmentBundle();
        fragmentBundle.setUri(viewModel.getPhotoUri()).setIsFromGallery(viewModel.isFromGallery());
        return KikObservable.fromPromise(KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).startForResult());
    }

    @Override
    public void navigateTo(IConvoThemePicker iConvoThemePicker)
    {
        // When the picker reports a theme change, this navigator's fragment is finished as well; a
        // missing or false flag leaves it open.
        KActivityLauncher.startForResult(KActivityLauncher.makeDescriptor(new ConvoThemePickerFragment.FragmentBundle().setConvoId(iConvoThemePicker.getConvoId()), getContext()).toIntent(), getContext())
                .add(new PromiseListener<Bundle>()
                {
                    @Override
                    public void succeeded(final Bundle value)
                    {
                        handleResult(value);
                    }

                    public void handleResult(Bundle value)
                    {
                        if (value.getBoolean("HAS_THEME_CHANGED", false))
                        {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void navigateTo(IPaidThemeMarketplace iPaidThemeMarketplace)
    {
        KActivityLauncher.makeDescriptor(new PaidThemeMarketplaceFragment.FragmentBundle(), getContext()).startForResult();
    }

    @Override
    public void navigateTo(IKinMarketplaceViewModel viewModel)
    {
        // Results go to onNavigationComplete, and errors are only logged to Crashlytics.
        viewModel.kinStellarSDKController().showMarketplace(activity).subscribe(viewModel::onNavigationComplete,
                Crashlytics::logException);
    }

    @Override
    public void navigateToOneToOneMatchingViewModel()
    {
        // This and the next three matching and onboarding screens are locked to portrait
        // orientation and ignore their result bundles.
        navigateTo(new OneToOneMatchingViewModel(), R.layout.fragment_one_to_one_matching, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void navigateToOneToOneMatchingV3ViewModel()
    {
        navigateTo(new OneToOneMatchingV3ViewModel(), R.layout.fragment_one_to_one_matching_v3, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void navigateToInterestsPickerOnBoarding()
    {
        navigateTo(new InterestPickerOnBoardingViewModel(), R.layout.interest_picker_onboarding, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void navigateToChallengesViewModel()
    {
        navigateTo(new AnonMatchingChallengesViewModel(), R.layout.anon_matching_challenges_fragment, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void navigateTo(IGroupTippingViewModel viewModel)
    {
        GroupTippingFragment.GroupTippingFragmentBundle fragmentBundle = new GroupTippingFragment.GroupTippingFragmentBundle();
        fragmentBundle.setGroupJid(viewModel.getGroupJid());
        KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).startForResult();

    }

    @Override
    public void showNotificationsSettings(BareJid jid)
    {
        // Notification settings are keyed by the bare jid's string form.
        KActivityLauncher.makeDescriptor(new NotificationsFragment.FragmentBundle().setJid(jid.toString()), getContext()).startForResult();
    }

    @Override
    public Observable<Set<String>> navigateTo(final IPeoplePickerViewModel viewModel)
    {
        // The PublishSubject emits the picked usernames once and never completes, so a subscriber
        // attached after the picker returns misses the set. A null view model returns null.
        final PublishSubject<Set<String>> subject = PublishSubject.create();
        if (viewModel == null)
        {
            return null;
        }
        KikPickUsersFragment.FragmentBundle fragmentBundle = new KikPickUsersFragment.FragmentBundle();
        fragmentBundle.setFilterUsers(viewModel.getUsernames());
        fragmentBundle.setMaxResults(viewModel.getMaxMemberPicked());
        fragmentBundle.setFilterBots(viewModel.getFilterBots());
        fragmentBundle.setGroupJid(viewModel.getGroupJid());
        // Group-approved bots are always enabled, whatever the view model's other filters are.
        fragmentBundle.setGroupApprovedBots(true);
        KActivityLauncher.makeDescriptor(fragmentBundle, getActivity()).startForResult().add(new PromiseListener<Bundle>()
        {
            @Override
            public void succeeded(Bundle value)
            {
                handleResult(value);
            }

            public void handleResult(Bundle bundle)
            {
                // Duplicate usernames collapse because the list is copied into a set.
                subject.onNext(
                        new HashSet<>(KikPickUsersFragment.transformBundleToUsernameList(bundle))
                );
            }

            @Override
            public void failed(Throwable ex)
            {
                // A failed launch reaches subscribers as an error.
                subject.onError(ex);
            }
        });
        return subject;
    }

    @Override
    public void navigateTo(IEmojiPickerViewModel viewModel)
    {
        EmojiStatusPickerFragment.FragmentBundle fragmentBundle = new EmojiStatusPickerFragment.FragmentBundle();
        fragmentBundle.setEmojiStatus(viewModel.emojiStatus());
        KActivityLauncher.makeDescriptor(fragmentBundle, getContext()).startForResult();
    }

    @Override
    public void navigateTo(IIntroViewModel viewModel)
    {
        Intent startIntent = new Intent(getContext(), IntroActivity.class);

        // A null Boolean from isGroup means a plain intro launch. True or false marks which load
        // failed, and the stack above the intro is cleared.
        if (viewModel.isGroup() == null)
        {
            getContext().startActivity(startIntent);
        }
        else
        {
            // CLEAR_TOP with NEW_TASK brings the intro to the top of its task and removes the
            // activities above it.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            if (viewModel.isGroup())
            {
                startIntent.putExtra("failedToGetGroup", true);
            }
            else
            {
                startIntent.putExtra("failedToGetProfile", true);
            }

            getContext().startActivity(startIntent);
        }
    }

    @Override
    public void navigateTo(IUserPreferencesViewModel viewModel)
    {
        KActivityLauncher.ActivityLaunchDescriptor descriptor;
        UserProfileFragment.FragmentBundle bundle = new UserProfileFragment.FragmentBundle();

        // When the screen is not opened from the app's own flow, the profile screen is standalone
        // and treated as the task root. Both cases start in a new task.
        if (!viewModel.fromKik())
        {
            bundle.setStandAlone(true);
            descriptor = KActivityLauncher.makeDescriptor(bundle, getContext()).treatAsRoot();
        }
        else
        {
            descriptor = KActivityLauncher.makeDescriptor(bundle, getContext());
        }

        descriptor.startForResultAsNewTask();
    }

    @Override
    public void navigateToOnePageAnonymousMatchingIntro()
    {
        navigateTo(new OnePageAnonymousIntroViewModel(), R.layout.fragment_one_page_anon_intro, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Returns true only when it has launched the URI in a non-browser app; card URIs are never
     * handed off.
     */
    private boolean tryOpenCardUrl(String uri)
    {
        // Lowercasing makes the prefix check case-insensitive. For example, "Card:abc" becomes
        // "card:abc" and returns false.
        String lowerCaseUri = uri.toLowerCase();

        boolean isCardUri = lowerCaseUri.startsWith("card:") || lowerCaseUri.startsWith("cards:");
        if (isCardUri)
        {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Marks the view intent as coming from the chat screen.
        intent.putExtra("KikChatFragment.RequestFromKikChat", true);

        // Only non-browser matches are launched. A browser-only URI returns false, so the caller
        // goes on to open it in its own web view.
        if (IntentUtils.matchesNonBrowserFilter(intent, getContext()))
        {
            getContext().startActivity(intent);
            return true;
        }

        return false;
    }

    @Override
    public void showKikSettingsDialog(String title, String message)
    {
        KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        // A cancel button with no listener and an open-settings button that leads to this app's
        // details page.
        builder
                .setMessage(message)
                .setTitle(title)
                .setCancelable(true)
                .setNegativeButton(getContext().getString(R.string.title_cancel), null)
                .setPositiveButton(getActivity().getResources().getString(R.string.open_settings_button), (DialogInterface dialog, int which) ->
                {
                    navigateToAppSettings();
                });

        replaceDialogFragment(builder.build());
    }

    @Override
    public void navigateToAppSettings()
    {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points at this app's own details page.
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        getContext().startActivity(intent);
    }

    @Override
    public AndroidPermissionUtil getPermissionUtil()
    {
        // Prefers the fragment when one exists; once built, the helper is cached.
        if (permissionUtil == null)
        {
            if (scopedFragment != null)
            {
                permissionUtil = new AndroidPermissionUtil(scopedFragment);
            }
            else
            {
                permissionUtil = new AndroidPermissionUtil(activity);
            }
        }

        return permissionUtil;
    }

    @Override
    public PermissionState navigateTo(IPermissionViewModel viewModel)
    {
        AndroidPermissionUtil permissionUtil = getPermissionUtil();
        // The request runs asynchronously, and first() takes only the first result. The matching
        // callback fires, and onResponse always follows it.
        permissionUtil.showRequestPermissionDialog(viewModel.getPermissions())
                .first()
                .subscribe(result ->
                {
                    if (result == AndroidPermissionUtil.RequestPermissionResult.GRANTED)
                    {
                        viewModel.onPermissionGranted();
                    }
                    else if (result == AndroidPermissionUtil.RequestPermissionResult.NEVER_ASK_AGAIN)
                    {
                        viewModel.onNeverAskAgain();
                    }
                    else if (result == AndroidPermissionUtil.RequestPermissionResult.DENIED)
                    {
                        viewModel.onDenied();
                    }

                    viewModel.onResponse();
                });

        // Both counters start at the permission count and drop for each permission already granted
        // or still askable, so the state describes the moment of the call, before the user
        // answers. Example: with two permissions, one granted and both askable, notGranted is 1
        // and notAskable is 0, giving PermissionState(false, true).
        int notGranted = viewModel.getPermissions().length;
        int notAskable = viewModel.getPermissions().length;

        for (String permission : viewModel.getPermissions())
        {
            if (permissionUtil.permissionGranted(permission))
            {
                notGranted--;
            }

            if (permissionUtil.shouldAskForPermission(permission))
            {
                notAskable--;
            }
        }

        return new PermissionState(notGranted == 0, notAskable == 0);
    }

    @Override
    public void showAnonymousMatchTempBanDialog(TemporaryBanDialogDescriptor descriptor)
    {
        final AnonymousMatchTemporaryBanDialog fragment = new AnonymousMatchTemporaryBanDialog();
        fragment.setDescriptor(descriptor);
        // Shown as a standalone dialog in the scoped fragment's own fragment manager under
        // "banDialog", outside the replaceable dialog slot.
        fragment.show(scopedFragment.getFragmentManager(), "banDialog");
    }

    @Override
    public void showTimedAlertDialog(TemporaryBanDialogDescriptor descriptor)
    {
        final AnonymousMatchOutOfSessionsDialog fragment = new AnonymousMatchOutOfSessionsDialog();
        fragment.setDescriptor(descriptor);
        // Uses the same descriptor type and fragment manager as the ban dialog, but is tagged
        // "timedAlert".
        fragment.show(scopedFragment.getFragmentManager(), "timedAlert");
    }
}
