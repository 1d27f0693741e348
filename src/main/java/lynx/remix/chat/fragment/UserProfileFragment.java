/*
 * Shows the signed-in user's profile and settings screen: it binds profile, interests, background
 * photo, optional bio and days view models to the layout, and sends taps on settings rows to
 * preference screens or other fragments. Changing the profile picture or background photo goes
 * through an option dialog, then a permission prompt run by the navigator, then a picker launched
 * for a result. A PromiseListener receives the picker's Bundle and, on success, either starts an
 * upload task that reports back through the ProfilePicUploader methods or refreshes the current
 * user's contact profile. On each resume an emoji status tooltip is shown if the arguments ask for
 * it or the one-time record says it was never shown.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.XmlRes;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.cards.util.CardTools;
import com.fenterex.cards.web.CardsWebViewFragment;
import com.fenterex.cards.web.UrlTools;
import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.AugmentumUploaderTest;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.SettingsBackgroundphotoViewed;
import com.fenterex.metrics.events.SettingsScreenOpened;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import kik.core.util.Callback;
import kik.core.util.TimeUtils;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.BR;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.settings.KikNotificationPreferenceFragment;
import lynx.remix.chat.fragment.settings.KikPreferenceFragment;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IViewBackgroundPhotoViewModel;
import lynx.remix.chat.vm.IViewProfilePictureViewModel;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.chat.vm.chats.profile.CurrentUserBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel;
import lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel;
import lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel;
import lynx.remix.chat.vm.profile.BackgroundPhotoPickerFragment;
import lynx.remix.chat.vm.profile.DaysOnKikViewModel;
import lynx.remix.chat.vm.profile.PicturePickerFragment;
import lynx.remix.chat.vm.widget.PermissionViewModel;
import lynx.remix.interfaces.ProfilePicUploader;
import lynx.remix.util.AndroidProfPicHelper;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.StringUtils;
import lynx.remix.widget.EmojiStatusCircleView;

import rx.Observable;

/**
 * Acts as its own upload callback target: uploadProfilePicture passes this fragment to the upload
 * task, which reports back through the ProfilePicUploader methods further down.
 */
public class UserProfileFragment extends KikScopedDialogFragment implements ProfilePicUploader {

    @Inject
    protected MetricsService _metrics;
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected IImageManager _imageManager;
    @Inject
    protected IProfile _profile;
    @Inject
    protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject
    protected IMultiCoreStorageLocationProvider _multiCoreStorageLocationProvider;
    @Inject
    protected IUrlConstants _urlConstants;
    @Inject
    protected IAbManager _abManager;
    @Inject
    protected IUserProfile _userProfile;
    @Inject
    protected IContactProfileRepository _contactProfileRepository;

    @BindView(R.id.tooltip_view_layout)
    protected ToolTipRelativeLayout _toolTipParentView;

    @BindView(R.id.emoji_status_circle_view)
    protected EmojiStatusCircleView _emojiStatusCircleView;

    /**
     * Read once in onCreate from the arguments; when true, the tooltip is shown on every resume
     * without checking the one-time record.
     */
    private boolean showEmojiStatusToolTip;
    private CurrentUserProfileViewModel profileViewModel;
    /**
     * The tooltip currently attached to _toolTipParentView, or null; onResume clears it before it
     * may show a new one, so tooltips do not stack.
     */
    private ToolTipView emojiStatusToolTipView;
    /**
     * Created lazily by getNavigator and reused after that.
     */
    private INavigator navigator;
    private final FragmentBundle bundle = new FragmentBundle();
    /**
     * Set in onCreateView from persisted credentials; the view models and the background photo
     * refresh use it.
     */
    private BareJid currentUserJid;

    /**
     * Typed wrapper over the fragment arguments; both flags default to false when absent, and the
     * setters return this so calls can be chained.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private String standAloneKey = "standAlone";
        private String showEmojiStatusToolTipKey = "showEmojiStatusToolTip";

        public FragmentBundle setStandAlone(boolean standAlone){
            putBoolean(standAloneKey, standAlone);
            return this;
        }

        public boolean isStandAlone(){
            return getBoolean(standAloneKey, false);
        }

        public FragmentBundle setShowEmojiStatusToolTip(boolean showToolTip) {
            putBoolean(showEmojiStatusToolTipKey, showToolTip);
            return this;
        }

        public boolean shouldShowEmojiStatusToolTip() {
            return getBoolean(showEmojiStatusToolTipKey, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class runs its own onCreate.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The arguments are attached here so that the tooltip flag below and isStandAlone in
        // handleBackPress both read the launch arguments.
        bundle.setBundle(getArguments());
        showEmojiStatusToolTip = bundle.shouldShowEmojiStatusToolTip();
        // Each creation of the fragment records a settings visit stamped with server time.
        KikApplication.getMetricsWrapper().getTracker().recordData(Clientmetrics.ClientUserEventType.SETTINGS_VISITED, TimeUtils.getServerTimeMillis());
        preloadWebHome();
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return SettingsScreenOpened.builder().build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated before the credential check, so it is built even when the
        // fragment then closes.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        final View v = binding.getRoot();

        // Without stored credentials or a JID there is no user to show, so the fragment closes
        // itself and returns no view; in that case no view models or ButterKnife bindings are
        // created.
        final CredentialData credentialData = CredentialData.getPersistedCredentials(_storage);
        if(credentialData == null || credentialData.getJid() == null) {
            finish();
            return null;
        }
        currentUserJid = BareJid.fromJid(credentialData.getJid());

        // Given to the profile view model so it can detach the emoji status tooltip; removeView
        // receives whatever emojiStatusToolTipView holds when the callback runs.
        Callback<Void> callback = (Void v1) -> _toolTipParentView.removeView(emojiStatusToolTipView);
        profileViewModel = new CurrentUserProfileViewModel(currentUserJid, callback);

        binding.setVariable(BR.userModel, attachVm(profileViewModel));
        binding.setVariable(BR.interestsModel, attachVm(new CurrentUserInterestsViewModel(currentUserJid)));
        binding.setVariable(BR.backgroundPhotoModel, attachVm(new CurrentUserBackgroundPhotoViewModel(currentUserJid)));
        // The bio model is bound only for users in that experiment variant; otherwise the bioModel
        // variable is never set on the binding.
        if(_abManager.isIn("profile-bios", "show-profile-bios"))
            binding.setVariable(BR.bioModel, attachVm(new CurrentUserBioViewModel(currentUserJid)));
        // The days model takes an Observable, so the known JID is wrapped in a one-item stream.
        binding.setVariable(BR.daysOnKikModel, attachVm(new DaysOnKikViewModel(Observable.just(currentUserJid))));
        // Binding runs after inflation, so _toolTipParentView and _emojiStatusCircleView are found
        // in this root view.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public boolean handleBackPress() {
        // When opened on its own, back goes up to the conversations screen instead of popping this
        // one, and returning true marks the press as handled.
        if(bundle.isStandAlone()) {
            KActivityLauncher.makeDescriptor(new KikConversationsFragment.FragmentBundle(), getActivity())
                    .treatAsUpNavigation()
                    .startForResult();
            return true;
        } else {
            return super.handleBackPress();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {

        // All tooltip views are cleared before the base class handles the change;
        // emojiStatusToolTipView keeps its reference until the next onResume nulls it.
        _toolTipParentView.removeAllViews();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public INavigator getNavigator() {
        // The anonymous navigator keeps the base KikNavigator behaviour but sends the two photo
        // overloads to this fragment's own option dialogs.
        if (navigator == null) {
            navigator = new KikNavigator(this) {
                @Override
                public void navigateTo(IViewProfilePictureViewModel vmPhoto) {
                    showProfilePictureDialog(vmPhoto);
                }

                @Override
                public void navigateTo(IViewBackgroundPhotoViewModel vmPhoto) {
                    showBackgroundPhotoDialog(vmPhoto);
                }
            };
        }
        return navigator;
    }

    @Override
    public void onResume() {
        // A tooltip left over from an earlier resume is removed and forgotten first, so at most
        // one is shown after each resume.
        if(emojiStatusToolTipView != null) {
            _toolTipParentView.removeAllViews();
            emojiStatusToolTipView = null;
        }

        // The fragment's root view is the container that the tooltip's text view is inflated
        // against.
        showEmojiStatusTooltipIfNeeded((ViewGroup) getView());

        super.onResume();
    }

    private void preloadWebHome() {
        // Only the key's presence is checked, and it is written before the preload starts, so the
        // home page is preloaded at most once for this storage.
        if(!_storage.contains("kik.web.home.preloaded")){
            _storage.putBoolean("kik.web.home.preloaded", true);
            CardsWebViewFragment.preloadWebsite("https://home.example/", getActivity(), _multiCoreStorageLocationProvider);
        }
    }

    private void showProfilePictureDialog(final IViewProfilePictureViewModel vmPhoto) {

        // Receives the picker's or viewer's result; only a Bundle whose Image Success flag is true
        // starts an upload, and a missing flag counts as false.
        PromiseListener<Bundle> dialogListener = new PromiseListener<Bundle>() {
            @Override
            public void succeeded(final Bundle result) {
                handleResult(result);
            }

            protected void handleResult(Bundle result) {
                boolean success = result.getBoolean("Image Success", false);

                if (success) {
                    uploadProfilePicture();
                }
            }
        };

        Context context = getActivity();

        KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        builder.setTitle(R.string.title_profile_picture);

        final CharSequence [] options;
        // The options depend on whether a photo exists and whether a camera exists; with no photo
        // and no camera the dialog is skipped and the gallery picker opens directly.
        if (StringUtils.isNullOrEmpty(vmPhoto.photoUrl())) {

            if (!DeviceUtils.isCameraAvailable(context)) {
                // only gallery option...
                KActivityLauncher.startForResult(
                        KActivityLauncher.makeDescriptor(new PicturePickerFragment.FragmentBundle().setIsGallery(true), getContext())
                                .toIntent(),
                        getContext()).add(dialogListener);
                return;
            }
            else
                options = new CharSequence [] {
                        context.getString(R.string.title_take_picture),
                        context.getString(R.string.title_choose_existing) };
        }
        else {
            // With an existing photo, View comes first, and the camera entry is added only when a
            // camera exists, giving three or two items.
            if (DeviceUtils.isCameraAvailable(context)) {
                options =
                        new CharSequence[] {
                                context.getString(R.string.title_view_photo),
                                context.getString(R.string.title_take_picture),
                                context.getString(R.string.title_choose_existing) };
            }
            else {
                options =
                        new CharSequence[]{
                                context.getString(R.string.title_view_photo),
                                context.getString(R.string.title_choose_existing) };
            }
        }

        // The index is mapped back using the list length. With no photo the list is [Take,
        // Choose], so 0 opens the camera and 1 the gallery. A photo plus camera gives [View, Take,
        // Choose], so 0 views, 1 opens the camera and 2 the gallery. A photo without camera gives
        // [View, Choose], so 1 opens the gallery.
        builder.setItems(options, (DialogInterface dialog, int which) -> {
            if (StringUtils.isNullOrEmpty(vmPhoto.photoUrl())) {
                if (which == 0 && options.length == 2){
                    openCameraIfPermissionGranted(dialogListener);
                }else {
                    openGalleryIfPermissionGranted(dialogListener);
                }
            }
            else {
                // Viewing also reports back through dialogListener, so a success result from the
                // viewer starts an upload as well.
                if (which == 0) {
                    KActivityLauncher.makeDescriptor(new ViewPictureFragment.FragmentBundle()
                                    .setJid(vmPhoto.jid().toString())
                                    .setPhotoUrl(vmPhoto.photoUrl())
                                    .setTypeMyPic(),
                            getContext()).startForResult().add(dialogListener);
                }
                else {
                    if (options.length == 3 && which == 1) {
                        openCameraIfPermissionGranted(dialogListener);
                    }
                    else {
                        openGalleryIfPermissionGranted(dialogListener);
                    }
                }
            }
        });

        KikDialogFragment dialog = builder.build();
        replaceDialog(dialog);
    }

    /**
     * Asks for camera and storage permissions through the navigator's permission flow, then opens
     * the picker in camera mode; if the user chose never to be asked again, a dialog pointing to
     * the app settings is shown with the same title and body.
     */
    public void openCameraIfPermissionGranted(final PromiseListener<Bundle> dialogListener) {
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_picture_permission_title);
            }

            @Override
            public String getBody() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_picture_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[] {
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }

            @Override
            public void onPermissionGranted() {
                launchPicturePicker(false, dialogListener);
            }

            @Override
            public void onNeverAskAgain() {
                getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }
        });
    }

    /**
     * Same flow as the camera version, but it asks only for storage permissions and opens the
     * picker in gallery mode.
     */
    public void openGalleryIfPermissionGranted(final PromiseListener<Bundle> dialogListener) {
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_gallery_permission_title);
            }

            @Override
            public String getBody() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_gallery_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[] {
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }

            @Override
            public void onPermissionGranted() {
                launchPicturePicker(true, dialogListener);
            }

            @Override
            public void onNeverAskAgain() {
                getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }
        });
    }

    /**
     * Both permission paths end here; the listener is attached to the launch result so the
     * picker's Bundle reaches the upload check.
     */
    private void launchPicturePicker(final boolean isGallery, final PromiseListener<Bundle> dialogListener) {
        KActivityLauncher.makeDescriptor(
                new PicturePickerFragment.FragmentBundle().setIsGallery(isGallery),
                getContext()).startForResult().add(dialogListener);
    }

    private void uploadProfilePicture() {
        // Records the profile picture setting use before each upload attempt, retries from
        // uploadFailed included.
        KikApplication.getMetricsWrapper().getTracker().recordData(Clientmetrics.ClientUserEventType.SETTING_USED, TimeUtils.getServerTimeMillis(),
                new Object[]{"s", (long) Clientmetrics.ClientMetricsSettingsUsedType.PROFILE_PIC.getNumber()});

        final AndroidProfPicHelper.UploadTask task = new AndroidProfPicHelper.UploadTask(_urlConstants, _imageManager, _userProfile, _storage, _profile);
        // The task reports back to this fragment through prePicUpload, pictureUploaded or
        // uploadFailed.
        task.executeWithThreadPool(this);

        // Cancelling the progress dialog also cancels the running upload task.
        replaceDialog(new KikIndeterminateProgressDialog.Builder(getContext())
                .setCancelable(true)
                .setText(R.string.saving_)
                .setOnCancelListener((dialog->task.cancel(true)))
                .build());
    }

    @Override
    public void prePicUpload() {

    }

    @Override
    public void pictureUploaded(final byte[] image) {
        // Clears the progress dialog, then saves the uploaded bytes locally, passing the same
        // array for both parameters.
        replaceDialog(null);
        _userProfile.saveMyProfPic(image, image);
        Toast.makeText(getActivity(), R.string.profile_picture_changed_successfully,
                Toast.LENGTH_SHORT).show();

        // Track success uploading profile picture to mixpanel
        _mixpanel.track("settings_profilepicture_uploaded")
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void uploadFailed(final int code) {
        replaceDialog(null);

        // If no uploadable picture remains there is nothing to retry, so no error dialog is shown.
        if (!AndroidProfPicHelper.inst().uploadablePicExists()) {
            return;
        }

        // Retry reruns the whole upload, metric included; Cancel clears the pictures kept for
        // upload.
        replaceDialog(new KikDialogFragment.Builder()
                .setTitle(StringUtils.randomErrorTitle())
                .setMessage(R.string.problem_uploading_profpic_message)
                .setCancelable(true)
                .setPositiveButton(R.string.title_retry, (DialogInterface dialog, int which) -> uploadProfilePicture())
                .setNegativeButton(R.string.title_cancel, (DialogInterface dialog, int which) -> AndroidProfPicHelper.inst().clearPictures())
                .build());
    }

    private void showBackgroundPhotoDialog(final IViewBackgroundPhotoViewModel vmPhoto) {

        // Unlike the profile picture flow, success starts no upload here; it only asks the
        // repository to refresh the current user's profile.
        PromiseListener<Bundle> dialogListener = new PromiseListener<Bundle>() {
            @Override
            public void succeeded(final Bundle result) {
                handleResult(result);
            }

            protected void handleResult(Bundle result) {
                boolean success = result.getBoolean("Image Success", false);

                if(success)
                    _contactProfileRepository.refreshContactProfile(currentUserJid);

            }
        };

        FragmentActivity activity = getActivity();

        KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        builder.setTitle(R.string.background_photo_title);

        final CharSequence[] options;
        // The options follow the same layout as the profile picture dialog but depend on the
        // background photo's URL; with no photo and no camera the gallery picker opens directly.
        if (StringUtils.isNullOrEmpty(vmPhoto.backgroundPhoto().photoUrl)
                ) {

            if (!DeviceUtils.isCameraAvailable(activity)) {
                // only gallery option...

                KActivityLauncher.startForResult(
                        KActivityLauncher.makeDescriptor(new BackgroundPhotoPickerFragment.FragmentBundle().setIsGallery(true), getContext())
                                .toIntent(),
                        getContext()).add(dialogListener);
                return;
            } else
                options = new CharSequence[]{getResources().getString(R.string.title_take_picture), getResources().getString(R.string.title_choose_existing)};
        } else {
            if (DeviceUtils.isCameraAvailable(activity)) {
                options = new CharSequence[]{getResources().getString(R.string.title_view_photo), getResources().getString(R.string.title_take_picture), getResources().getString(R.string.title_choose_existing)};
            } else {
                options = new CharSequence[]{getResources().getString(R.string.title_view_photo), getResources().getString(R.string.title_choose_existing)};
            }
        }

        // The index mapping matches the profile picture dialog; each choice builds a fresh picker
        // bundle whose gallery flag matches the chosen source.
        builder.setItems(options, (DialogInterface dialog, int which) -> {
            if (StringUtils.isNullOrEmpty(vmPhoto.backgroundPhoto().photoUrl)) {
                if (which == 0 && options.length == 2) {
                    openCameraIfPermissionGrantedForBackgroundPhotoPicker(new BackgroundPhotoPickerFragment.FragmentBundle().setIsGallery(false), dialogListener);
                } else {
                    openGalleryIfPermissionGrantedForBackgroundPhotoPicker(new BackgroundPhotoPickerFragment.FragmentBundle().setIsGallery(true), dialogListener);
                }
            } else {
                if (which == 0) {
                    // Viewing is tracked as a metric before the viewer launches.
                    _metricsService.track(SettingsBackgroundphotoViewed.builder().build());
                    launchForResult(new ViewPictureFragment.FragmentBundle()
                                    .setJid(vmPhoto.jid().toString())
                                    .setPhotoUrl(vmPhoto.backgroundPhoto().photoUrl)
                                    .setTypeBackgroundPhoto(),
                            dialogListener);
                } else {
                    if (options.length == 3 && which == 1) {
                        openCameraIfPermissionGrantedForBackgroundPhotoPicker(new BackgroundPhotoPickerFragment.FragmentBundle().setIsGallery(false), dialogListener);
                    } else {
                        openGalleryIfPermissionGrantedForBackgroundPhotoPicker(new BackgroundPhotoPickerFragment.FragmentBundle().setIsGallery(true), dialogListener);
                    }
                }
            }
        });

        KikDialogFragment dialog = builder.build();
        replaceDialog(dialog);
    }

    /**
     * Takes the picker bundle prepared by the caller and launches it unchanged once camera and
     * storage permissions are granted.
     */
    public void openCameraIfPermissionGrantedForBackgroundPhotoPicker(final lynx.remix.util.FragmentBundle picturePickerFragmentBundle, final PromiseListener<Bundle> dialogListener) {
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_background_photo_camera_permission_title);
            }

            @Override
            public String getBody() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_background_photo_camera_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }

            @Override
            public void onPermissionGranted() {
               launchForResult(picturePickerFragmentBundle, dialogListener);
            }

            @Override
            public void onNeverAskAgain() {
                getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }
        });
    }

    /**
     * Gallery counterpart: it asks only for storage permissions, then does the same bundle launch.
     */
    public void openGalleryIfPermissionGrantedForBackgroundPhotoPicker(final lynx.remix.util.FragmentBundle picturePickerFragmentBundle, final PromiseListener<Bundle> dialogListener) {
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_background_photo_gallery_permission_title);
            }

            @Override
            public String getBody() {
                return UserProfileFragment.this.getResources().getString(R.string.profile_background_photo_gallery_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }

            @Override
            public void onPermissionGranted() {
                launchForResult(picturePickerFragmentBundle, dialogListener);
            }

            @Override
            public void onNeverAskAgain() {
               getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }
        });
    }

    /**
     * Launches whatever fragment the bundle describes and attaches the listener to its result;
     * both the pickers and the background photo viewer use it.
     */
    private void launchForResult(lynx.remix.util.FragmentBundle picturePickerFragmentBundle, final PromiseListener<Bundle> dialogListener) {
        KActivityLauncher.makeDescriptor(
                picturePickerFragmentBundle,
                getContext()).startForResult().add(dialogListener);
    }

    @OnClick(R.id.account_container)
    public void onAccountTapped(){
        showPreferenceScreen(R.xml.preferences_account);
    }

    @OnClick(R.id.kik_code_container)
    public void onKikCodeTapped(){
        // Opens the scan code screen with the user's own code shown first and the settings screen
        // recorded as where it was opened from.
        KActivityLauncher.makeDescriptor(new ScanCodeTabFragment.FragmentBundle()
                        .setShowCodeFirst(true)
                        .setOpenedFrom(ScanCodeTabFragment.OpenTypes.SETTINGS),
                getContext()
        ).startForResult();
    }

    @OnClick(R.id.start_page)
    public void onWebHistoryTapped(){
        // Logs the browser opening along with the depth the stack will have after the push, then
        // logs the button tap, and opens the home page as the root of the home stack.
        _mixpanel.track("Browser Screen Opened")
                .put("Reason", "Settings")
                .put("URL", "https://home.example/")
                .put("Domain", UrlTools.getHost("https://home.example/"))
                .put("Depth", KActivityLauncher.getStackSizeAfterPush())
                .send();
        _mixpanel.track("Browser Button Tapped").send();
        startFragmentForResult(new CardsWebViewFragment.FragmentBundle()
                .setUrl("https://home.example/")
                .setTag(CardTools.getCardTagFromUrl("https://home.example/"))
                .setStackType(FragmentBundle.StackType.HomeRoot));
    }

    @OnClick(R.id.notifications_container)
    public void onNotificationsTapped(){
        // The notification settings screen is launched with a blank preference XML.
        KikNotificationPreferenceFragment.FragmentBundle bundle = new KikNotificationPreferenceFragment.FragmentBundle();
        bundle.setPreferenceXml(R.xml.blank_preference);
        KActivityLauncher.makeDescriptor(bundle, getActivity()).startForResult();
    }

    @OnClick(R.id.chat_container)
    public void onChatTapped(){
        // Tapping chat settings sends a test event through both trackers before the chat
        // preference screen opens.
        _metrics.track(AugmentumUploaderTest.builder().setFromCodegen(new AugmentumUploaderTest.FromCodegen(true)).build());
        _mixpanel.track("augmentum_uploader_test").put("from_codegen", false).send();

        showPreferenceScreen(R.xml.preferences_chat);
    }

    @OnClick(R.id.privacy_container)
    public void onPrivacyTapped(){
        showPreferenceScreen(R.xml.preferences_privacy);
    }

    @OnClick(R.id.help_container)
    public void onHelpTapped(){
        showPreferenceScreen(R.xml.preferences_aboutus);
    }

    /**
     * The account, chat, privacy and help rows come through here: the chosen preference XML is
     * shown with the shared back button layout.
     */
    private void showPreferenceScreen(@XmlRes final int preferenceScreenId){
        final KikPreferenceFragment.FragmentBundle fragmentBundle = new KikPreferenceFragment.FragmentBundle();
        fragmentBundle.setPreferenceXml(preferenceScreenId)
            .setBackButtonId(R.layout.kik_back_button);
        KActivityLauncher.makeDescriptor(fragmentBundle, getActivity()).startForResult();
    }

    private void showEmojiStatusTooltipIfNeeded(final ViewGroup container) {
        // A request in the arguments forces the tooltip; otherwise the one-time record is checked
        // asynchronously and the tooltip appears only if it was never shown. Nothing here marks it
        // as shown.
        if (showEmojiStatusToolTip) {
            showEmojiStatusTooltip(container);
        } else {
            _oneTimeUseRecordManager.getEmojiStatusSettingsTooltipShown().add(new PromiseListener<Boolean>() {
                @Override
                public void done(Boolean tooltipShown) {
                    handleTooltipShown(tooltipShown);
                }

                protected void handleTooltipShown(boolean tooltipShown) {
                    if (!tooltipShown) {
                        showEmojiStatusTooltip(container);
                    }
                }
            });
        }
    }

    private void showEmojiStatusTooltip(final ViewGroup container) {
        TextView textView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.tooltip_layout, container, false);
        textView.setText(KikApplication.getStringFromResource(R.string.emoji_status_tooltip_title));

        // 18 sp is turned into pixels with the system's scaled density, for example 36 px at a
        // scale of 2.0; the int cast drops any fraction.
        float radiusSp = 18;
        float radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, radiusSp, Resources.getSystem().getDisplayMetrics());
        ToolTip toolTip = new ToolTip()
                .withContentView(textView)
                .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW, 100L)
                .withColor(KikApplication.getColorFromResource(R.color.tooltip_background))
                .withYOffset(KikApplication.dipToPixels(22.0F))
                .withVerticalPadding(KikApplication.dipToPixels(7.0F))
                .withHorizontalPadding(KikApplication.dipToPixels(12.0F))
                .withRadius((int) radiusPx)
                .withShadow()
                .requestShowBelow()
                .withShadowColor(KikApplication.getColorFromResource(R.color.smiley_shadow_color))
                .withTipArcSize(KikApplication.dipToPixels(1.0F));
        // The returned view is kept so onResume and the view model callback can remove it later.
        emojiStatusToolTipView = _toolTipParentView.showToolTipForView(toolTip, _emojiStatusCircleView);
        // Tapping the tooltip calls the view model's emoji status tap handler 70 ms later, posted
        // through the circle view.
        emojiStatusToolTipView.setOnToolTipViewClickedListener(toolTipView ->
                _emojiStatusCircleView.postDelayed(() -> profileViewModel.onEmojiStatusTapped(), 70));
    }
}
