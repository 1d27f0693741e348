/*
 * Drives the home chat list screen: a ListView of conversations with a header row for new chats
 * and an explore card, a removable call-to-action footer, an empty view, a floating plus menu, and
 * a pull-down search panel. onCreate injects dependencies, wraps the launch arguments in
 * FragmentBundle and starts the presenter. onCreateView inflates the data-bound layout, builds and
 * binds the view models, wires the list and search, and acts once on launch arguments such as a
 * push card URL, a shared video or a hashtag error. onResume refreshes the empty view, footer and
 * address-book prompts, and onDestroyView detaches the view models. While the user drags,
 * PullToRevealView reports progress to onPullProgress, which blends the top bar into the search
 * bar; onRevealRearView and onConcealRearView run the full open and close animations.
 */
package lynx.remix.chat.fragment;

import ai.brireno.medialabads.BrireNoSingletonBanner;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.util.CardTools;
import com.fenterex.cards.web.BotShopFragment;
import com.fenterex.cards.web.CardsWebViewFragment;
import com.fenterex.events.EventListener;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.KikNativeSpendOfferFragmentRegistrar;
import com.fenterex.kin.KinMarketplaceViewModel;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.HomeChatsTapped;
import com.fenterex.metrics.events.HomeDiscoverbotsTapped;
import com.fenterex.metrics.events.HomeFindpeopleTapped;
import com.fenterex.metrics.events.HomeKinmarketplaceTapped;
import com.fenterex.metrics.events.HomeNewchatsTapped;
import com.fenterex.metrics.events.HomePublicgroupsTapped;
import com.fenterex.metrics.events.HomeScanTapped;
import com.fenterex.metrics.events.HomeScreenOpened;
import com.fenterex.metrics.events.HomeSdkerrordialogShown;
import com.fenterex.metrics.events.HomeSettingsTapped;
import com.fenterex.metrics.events.HomeStartagroupTapped;
import com.fenterex.metrics.events.KikKinsdkFailedtostart;
import com.fenterex.metrics.events.LocationexplainerDialogDenied;
import com.fenterex.metrics.events.LocationexplainerDialogGranted;
import com.fenterex.metrics.events.LocationexplainerDialogOpened;
import com.fenterex.metrics.events.LocationpermissionDialogDenied;
import com.fenterex.metrics.events.LocationpermissionDialogGranted;
import com.fenterex.metrics.events.LocationpermissionDialogNeverask;
import com.fenterex.metrics.events.LocationpermissionDialogOpened;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.sdkutils.RealTime;
import com.fenterex.storage.IClientStorage;
import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.view.adapters.ConversationsAdapter;
import com.fenterex.view.adapters.MainConvosAdapter;
import com.zenlafen.remix.Mixpanel;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import jalbetro.ui.styling.ViewStyler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.DeepLinkManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.BR;
import lynx.remix.ContentProviderDownloader;
import lynx.remix.KikFileProvider;
import lynx.remix.R;
import lynx.remix.ads.MediaLabBannerManager;
import lynx.remix.challenge.TemporaryBanManager;
import lynx.remix.chat.ConversationCallToActionHelper;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.presentation.KikConversationsPresenter;
import lynx.remix.chat.presentation.KikConversationsPresenterImpl;
import lynx.remix.chat.view.KikConversationsView;
import lynx.remix.chat.view.SearchBarView;
import lynx.remix.chat.view.SearchBarViewImpl;
import lynx.remix.chat.vm.ConversationListViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IConversationListItemViewModel;
import lynx.remix.chat.vm.chats.SuggestedChatsListViewModel;
import lynx.remix.chat.vm.chats.search.ChatsSearchResultsViewModel;
import lynx.remix.chat.vm.conversations.AnonymousMatchBarViewModel;
import lynx.remix.chat.vm.conversations.IAnonymousMatchBarViewModel;
import lynx.remix.chat.vm.conversations.IPlusButtonItemViewModel;
import lynx.remix.chat.vm.conversations.IPlusButtonViewModel;
import lynx.remix.chat.vm.conversations.KinMarketplacePlusButtonItemViewModel;
import lynx.remix.chat.vm.conversations.PlusButtonViewModel;
import lynx.remix.chat.vm.conversations.PublicGroupsPlusButtonItemViewModel;
import lynx.remix.chat.vm.conversations.calltoaction.AbstractCallToActionViewModel;
import lynx.remix.chat.vm.conversations.calltoaction.AddressBookCallToActionViewModel;
import lynx.remix.chat.vm.conversations.calltoaction.ICallToActionViewModel;
import lynx.remix.chat.vm.conversations.calltoaction.PublicGroupsCallToActionViewModel;
import lynx.remix.chat.vm.conversations.emptyview.AddressBookEmptyViewViewModel;
import lynx.remix.chat.vm.conversations.emptyview.IEmptyViewViewModel;
import lynx.remix.chat.vm.conversations.emptyview.PublicGroupsEmptyViewViewModel;
import lynx.remix.chat.vm.widget.PermissionViewModel;
import lynx.remix.databinding.ActivityConversationsBinding;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.NoConnectionException;
import lynx.remix.util.AddressbookMetricsUtil;
import lynx.remix.util.ConversationBootInfo;
import lynx.remix.util.DeprecatedVersionManager;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.EncoderUtils;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.MixpanelUtils;
import lynx.remix.util.SponsoredUsersManager;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ThemeUtils;
import lynx.remix.util.VideoUtils;
import lynx.remix.util.ViewOnGlobalLayoutQueue;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.AutoScrollingRecyclerView;
import lynx.remix.widget.BadgeCover;
import lynx.remix.widget.ExploreView;
import lynx.remix.widget.PullToRevealView;
import lynx.remix.widget.ShownMetricFrameLayout;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the view half of KikConversationsPresenter, receives dismissals from call-to-action
 * view models, and takes pull progress and reveal events from the PullToRevealView set up in
 * initPullToSearch.
 */
public class KikConversationsFragment extends ConversationsBaseFragment implements KikConversationsView,
        AbstractCallToActionViewModel.OnCallToActionDismissedListener, PullToRevealView.IPullToRevealListener{

    /**
     * Typed wrapper over the fragment's argument Bundle. Setters store a value and return this, so
     * calls can be chained. Getters are private and are read only by the fragment after onCreate
     * has pointed the wrapper at getArguments().
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {

        public static final String EXTRA_HAS_XDATA = "convos.has.xdata";

        public static final String EXTRA_SHOW_CONTACT_PICKER = "convos.pick.contact";
        public static final String EXTRA_VIDEO_URI = "convos.video.download";
        public static final String EXTRA_VIDEO_PATH = "convos.video.path";
        public static final String EXTRA_VIDEO_DURATION = "convos.video.duration";
        public static final String EXTRA_SHOW_CARD_URL = "convos.push.card.url";
        public static final String EXTRA_ORIGIN = "ORIGIN";
        public static final String EXTRA_HASHTAG_GROUP_ERROR =  "HASHTAG_GROUP_ERROR";
        /**
         * Read once in onCreate to seed fromIntroOrNotification, which shapes the address-book
         * upload branches in checkAddressBookOptIn.
         */
        public static final String EXTRA_SHOW_ABM_REMINDER_IF_NEEDED =  "convos.show.abm.reminder";
        /**
         * Origin values passed on to the address-book flow. Only EXTRA_ORIGIN_REGISTRATION gets
         * special handling: it stops checkAddressBookOptIn from writing the opt-in storage flags.
         */
        public static final String EXTRA_ORIGIN_REGISTRATION = "registration";
        public static final String EXTRA_ORIGIN_LOGIN = "login";
        public static final String EXTRA_ORIGIN_DEFAULT = "differential";
        public static final String EXTRA_ORIGIN_LAUNCHER = "launcher";

        public FragmentBundle setHasXData(boolean hasXData) {
            this.putBoolean(EXTRA_HAS_XDATA, hasXData);
            return this;
        }

        /**
         * Shorthand for setOrigin with the registration origin. That origin suppresses the storage
         * writes and the address book update in checkAddressBookOptIn.
         */
        public FragmentBundle setOriginRegistration() {
            return setOrigin(EXTRA_ORIGIN_REGISTRATION);
        }

        public FragmentBundle setOriginLogin() { return setOrigin(EXTRA_ORIGIN_LOGIN); }

        /**
         * One of the four conditions shouldSendPendingMessage requires before pending shared
         * content is handled.
         */
        private boolean isShowContactPicker() {
            return getBoolean(EXTRA_SHOW_CONTACT_PICKER);
        }

        public FragmentBundle setShowContactPicker(boolean showContactPicker) {
            this.putBoolean(EXTRA_SHOW_CONTACT_PICKER, showContactPicker);
            return this;
        }

        /**
         * A non-null value, together with the platform's shared-video flag, makes
         * isSharedVideoPending true. downloadSharedVideo sets it back to null, so one bundle
         * starts the download only once.
         */
        private String getVideoUri() {
            return getString(EXTRA_VIDEO_URI);
        }

        public FragmentBundle setVideoUri(String videoUri) {
            this.putString(EXTRA_VIDEO_URI, videoUri);
            return this;
        }

        public FragmentBundle setVideoPath(String videoPath) {
            this.putString(EXTRA_VIDEO_PATH, videoPath);
            return this;
        }

        public FragmentBundle setVideoDuration(long duration) {
            this.putLong(EXTRA_VIDEO_DURATION, duration);
            return this;
        }

        /**
         * When set, onCreateView opens the card web view for this URL right after the list is
         * built.
         */
        private String getPushCardUrl() {
            return getString(EXTRA_SHOW_CARD_URL);
        }

        public FragmentBundle setPushCardUrl(String pushCardUrl) {
            this.putString(EXTRA_SHOW_CARD_URL, pushCardUrl);
            return this;
        }

        /**
         * Falls back to EXTRA_ORIGIN_DEFAULT when the arguments carry no origin, so callers such
         * as checkAddressBookOptIn never get null here.
         */
        private String getOrigin() {
            return getString(EXTRA_ORIGIN, EXTRA_ORIGIN_DEFAULT);
        }

        public FragmentBundle setOrigin(String origin) {
            putString(EXTRA_ORIGIN, origin);
            return this;
        }

        /**
         * Defaults to false. showHashtagGroupError sets it back to false before showing the
         * dialog, so any later check of the same bundle sees false.
         */
        private boolean isHashtagGroupError() {
            return getBoolean(EXTRA_HASHTAG_GROUP_ERROR, false);
        }

        public FragmentBundle setHashtagGroupError(boolean hashtagGroupError) {
            putBoolean(EXTRA_HASHTAG_GROUP_ERROR, hashtagGroupError);
            return this;
        }

        private boolean isShowAbmReminderIfNeeded() {
            return getBoolean(EXTRA_SHOW_ABM_REMINDER_IF_NEEDED, false);
        }

        public FragmentBundle setShowAbmReminderIfNeeded(boolean showAbmReminderIfNeeded) {
            putBoolean(EXTRA_SHOW_ABM_REMINDER_IF_NEEDED, showAbmReminderIfNeeded);
            return this;
        }
    }

    public static final String TAG = "KikConversationsActivity";
    /**
     * Storage key for a boolean that turns the settings badge on. openNewSettings clears it, and
     * updateSettingsBadge reads it.
     */
    private static final String EXTRA_SHOW_SETTINGS_BADGE = "lynx.remix.chat.fragment.KikConversationsFragment.ShowSettingsBadge";
    @Inject
    protected IAbManager _abManager;

    public static KikConversationsFragment kikConversationsFragment;

    @BindView(R.id.fab_button_badge)
    BadgeCover _fabButtonBadge;

    @BindView(R.id.floating_action_button_menu)
    FloatingActionMenu _floatingActionMenu;

    @BindView(R.id.discover_bots_action)
    FloatingActionButton _botsFloatingActionButton;

    @BindView(R.id.scan_code_action)
    FloatingActionButton _scanCodeFloatingActionButton;

    @BindView(R.id.search_public_group_action)
    FloatingActionButton _publicGroupFloatingActionButton;

    @BindView(R.id.tooltip_view)
    ToolTipRelativeLayout _tooltipParentView;

    @BindView(R.id.empty_view_container)
    ShownMetricFrameLayout _emptyViewContainer;

    @Inject
    protected DeepLinkManager _deepLinkManager;

    @Inject
    protected SponsoredUsersManager _sponsoredManager;
    @Inject
    protected ISharedPrefProvider _sharedPrefProvider;
    @Inject
    protected IStorage _storage;
    @Inject
    protected IClientStorage _clientStorage;
    @Inject
    protected MetricsService mMetricsService;
    @Inject
    protected MediaLabBannerManager mBannerManager;

    @Inject
    @Named("ContactImageLoader")
    protected KikVolleyImageLoader _contactImageLoader;
    @Inject
    protected IUserProfile _userProfile;
    @Inject
    protected DeprecatedVersionManager _deprecatedVersionManager;
    @Inject
    protected IAddressBookIntegration _addressBookIntegration;
    @Inject
    protected TemporaryBanManager _tempBanManager;
    @Inject
    protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject
    protected INetworkConnectivity _networkConnectivity;
    @Inject
    protected IKinStellarSDKController _kinStellarSDKController;
    @Inject
    protected ConversationCallToActionHelper _conversationCallToActionHelper;

    @BindView(R.id.chats_rear_view)
    View _rearView;

    @BindView(R.id.navbar_underline)
    View _navbarUnderline;

    @BindView(R.id.conversations_topbar)
    View _conversationsTopbar;

    @BindView(R.id.chat_search_bar_container)
    View _searchBarContainer;

    @BindView(R.id.chat_search_bar)
    SearchBarViewImpl _searchBarView;

    @BindView(R.id.topbar_logo)
    View _topbarLogo;

    @BindView(R.id.button_settings)
    View _settingsButton;

    @BindView(R.id.pull_to_search)
    PullToRevealView _pullToSearch;

    @BindView(R.id.pull_to_search_header)
    View _pullToSearchHeader;

    @BindView(R.id.chat_search_results)
    RecyclerView _searchResults;

    @BindView(R.id.chat_search_back_button)
    View _searchBackButton;

    @BindView(R.id.chat_search_back_button_image)
    ImageView _searchBarBackIcon;

    @BindView(R.id.chat_search_search_icon_image)
    ImageView _searchBarSearchIcon;

    @BindView(R.id.chat_search_suggested)
    View _suggestedChatsView;

    @BindView(R.id.settings_badge)
    BadgeCover _settingsBadge;

    @BindView(R.id.public_groups_badge)
    BadgeCover _publicGroupsBadge;

    /**
     * Header row inflated in initConversationList. It holds both the new-chats row and the explore
     * view, so it must exist before initNewChatsHeader, initExploreView or isExploreViewVisible
     * run.
     */
    protected View _conversationListHeader;

    private KikNativeSpendOfferFragmentRegistrar nativeSpendOfferRegistrar;
    /**
     * Built once in updateConvoList and kept across calls. Only its view model is swapped on each
     * refresh.
     */
    private ConversationsAdapter conversationsAdapter;
    private MainConvosAdapter mainConvosAdapter;
    /**
     * Full open and close animations for the search panel. Each reveal or conceal cancels the
     * other one and strips its listeners first, so a cancelled animation cannot run its end
     * callback over the new state.
     */
    private AnimatorSet rearViewShowAnimator;
    private AnimatorSet rearViewHideAnimator;
    /**
     * Cross-fades between the search and back icons, built in initSearchIconAnimators and started
     * from onPullProgress once the pull passes fixed thresholds.
     */
    private AnimatorSet searchToBackAnimator;
    private AnimatorSet backToSearchAnimator;
    private RecyclerView.OnScrollListener searchScrollListener;
    /**
     * Footer view added to the list by updateCallToActionCell. It is null when no call to action
     * is on screen or after a stale one was removed.
     */
    private View callToActionCell;
    private AlertDialog locationDialog;
    /**
     * Colour endpoints resolved from the theme in initSearchIconAnimators. The search bar
     * background is blended between them by pull progress and by the conceal animation.
     */
    private int whiteColor;
    private int appbarBackgroundColor;
    /**
     * Set only when updateConvoList jumps the list to the top, so its time window counts from the
     * last jump and not from the last refresh.
     */
    private long lastConvoListUpdateTime;
    private KikConversationsPresenter conversationsPresenter;
    /**
     * Queue tied to the bots button's layout, so FAB visibility work that needs a laid-out view
     * runs only once layout has happened.
     */
    private ViewOnGlobalLayoutQueue globalLayoutQueue;
    /**
     * Type of footer currently in the list, compared with the helper's current answer in
     * removeStaleCallToAction. NONE means no footer.
     */
    private ConversationCallToActionHelper.ActionType cellActionType;

    // New Chats
    private View newChatsView;
    private TextView newChatsTitle;
    private TextView newChatsDescription;
    /**
     * Set on every reveal and cleared by the first non-empty search text, so the "Search Started"
     * event is sent at most once per opening of the panel.
     */
    private boolean searchStartTrackPending;
    /**
     * Once the tooltip is tapped, shouldShowPullToSearchTooltip yields false for the rest of this
     * instance's life.
     */
    private boolean pullToSearchTooltipClicked;

    /**
     * Type of empty view already inflated. Null means nothing is built yet, so the next
     * updateEmptyView always inflates. onDestroyView resets it because the old container goes with
     * the view.
     */
    private ConversationCallToActionHelper.ActionType emptyViewActionType;

    private IPlusButtonViewModel plusButtonModel;
    private IPlusButtonItemViewModel publicGroupsItemModel;
    private IPlusButtonItemViewModel kinMarketplaceItemModel;
    /**
     * True between openFloatingActionMenu and the toggle listener seeing the menu close. The
     * delayed check in closeFloatingActionMenu reads it so that a quick reopen is not treated as
     * closed.
     */
    private boolean plusMenuOpen;
    private ToolTipView toolTipView;
    private ToolTip toolTip;
    private ChatsSearchResultsViewModel searchResultsModel;
    private SuggestedChatsListViewModel suggestedChatsModel;
    private IAnonymousMatchBarViewModel anonymousMatchBarModel;
    /**
     * Created on the constructing thread's looper. onRevealRearView clears all of its pending
     * callbacks and messages.
     */
    private final Handler handler = new Handler();

    /**
     * Starts as an empty bundle so the getters have something to read before onCreate points it at
     * the real arguments.
     */
    private FragmentBundle fragmentBundle = new FragmentBundle();
    /**
     * Seeded from the arguments in onCreate and forced to false by every startFragmentForResult,
     * so it stays true only until the screen opens something else.
     */
    private boolean fromIntroOrNotification = false;
    /**
     * Raw, unscaled progress from the previous onPullProgress call. Its difference from the
     * current value tells whether the user is pulling further or letting go.
     */
    private float lastPullProgress = 0F;

    // Closes pull to search once a chat has been entered
    private EventListener<KikContact> enteredChatListener = (sender, contact) -> {
        // The close is posted with the platform medium animation delay and without animation, so
        // the panel is reset behind the chat screen. Nothing happens when the fragment has no
        // view.
        final View root = getView();
        if (root != null) {
            root.postDelayed(
                    () -> closePullToSearch(false),
                    getResources().getInteger(android.R.integer.config_mediumAnimTime));
        }
    };

    /**
     * Each new instance overwrites the static reference, so it always points at the most recently
     * constructed fragment.
     */
    public KikConversationsFragment() {
        KikConversationsFragment.kikConversationsFragment = this;
    }

    /**
     * Writes the first-open time only when the key is absent, so later launches keep the original
     * value.
     */
    public void setStartTimeIfNotSet() {
        if (!_storage.contains("kik.FIRST_OPENDATE")) {
            _storage.putLong("kik.FIRST_OPENDATE",
                    RealTime.getMonotonicTime());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so every @Inject field, including those handed to the presenter
        // below, is set before onCreate uses them.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        setStartTimeIfNotSet();
        // From here on, the FragmentBundle getters read the launch arguments, not the empty
        // placeholder.
        fragmentBundle.setBundle(getArguments());
        fromIntroOrNotification = fragmentBundle.isShowAbmReminderIfNeeded();

        // The presenter is attached and told the view exists right away. It may call back into
        // showLocationPrompt, pushToReminder or openedFromIntroOrNotification, and it is detached
        // in onDestroy.
        conversationsPresenter = new KikConversationsPresenterImpl(
                _abManager, _profile, _addressBookIntegration, _userProfile, _storage);
        conversationsPresenter.attachView(this);
        conversationsPresenter.onViewCreated();
        // Registered against this fragment on every onResume, so spend offers are bound to the
        // screen that is currently showing.
        nativeSpendOfferRegistrar = new KikNativeSpendOfferFragmentRegistrar(getContext(), DeviceUtils.kinSupportedDevice(), _kinStellarSDKController, _metricsService, AndroidSchedulers.mainThread());
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return HomeScreenOpened.builder().build();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returns early when the empty-view type has not changed since the last call, so resuming
        // does not inflate again.
        updateEmptyView(LayoutInflater.from(getContext()));
        // Drops a footer whose type no longer matches; this path never adds a new one.
        removeStaleCallToAction();
        refreshContactImages();

        // While the temporary-ban flag is stored, the address-book check waits until the ban
        // dialog's promise succeeds. Otherwise it runs at once.
        if (_storage.getBoolean("temporary.ban.manager.exists")) {
            PromiseListener tempBanListener = new PromiseListener() {
                @Override
                public void succeeded(Object o) {
                    onTempBanResigned((Void) o);
                }

                public void onTempBanResigned(Void aVoid) {
                    checkAddressBookOptIn();
                }
            };
            _tempBanManager.getTempBanDialogResignedPromise().add(tempBanListener);
        } else {
            checkAddressBookOptIn();
        }

        // The conditions are checked again when the delayed task runs, one second later, because
        // the menu may have opened, the screen paused or search opened in the meantime.
        _fabButtonBadge.postDelayed(() -> {
            if (!_floatingActionMenu.isOpened() && !isPaused() && !_pullToSearch.isRearViewShowing()) {
                plusButtonModel.onMenuClosed();
            }
        }, 1000);

        updateFabVisibility();
        // Shows a pending settings badge with a one-second delay after resume.
        updateSettingsBadge(1000);
        nativeSpendOfferRegistrar.registerNativeSpendOffersFromFragment(this);
        // The anonymous match bar stays hidden in landscape and while the search panel is open.
        // Otherwise the model decides what it shows.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || _pullToSearch.isRearViewShowing()) {
            anonymousMatchBarModel.setHidden(true);
        } else {
            anonymousMatchBarModel.setShouldShowSubject();
        }
    }

    /**
     * Builds the view the list shows when it has no rows. The type comes from the call-to-action
     * helper. For example, ADDRESS_BOOK inflates the sync-contacts layout bound to an
     * AddressBookEmptyViewViewModel and records "ABM Empty List Helper Shown" as its shown metric.
     * NONE inflates a plain layout with no model and a null metric.
     */
    private void updateEmptyView(final LayoutInflater inflater) {
        final ConversationCallToActionHelper.ActionType emptyViewType
                = _conversationCallToActionHelper.retrieveEmptyViewType(getActivity());

        if (emptyViewType == emptyViewActionType) {
            return;
        }
        emptyViewActionType = emptyViewType;

        int layoutResId;
        IEmptyViewViewModel model = null;
        Mixpanel.MixpanelEvent shownEvent = null;
        switch (emptyViewType) {
            case PUBLIC_GROUP:
                layoutResId = R.layout.conversations_empty_public_groups_view;
                model = new PublicGroupsEmptyViewViewModel();
                shownEvent = _mixpanel.track("Public Groups Empty List Helper Shown").forwardToAugmentum();
                break;
            case ADDRESS_BOOK:
                layoutResId = R.layout.conversations_empty_sync_contacts_view;
                model = new AddressBookEmptyViewViewModel();
                shownEvent = _mixpanel.track("ABM Empty List Helper Shown").forwardToAugmentum();
                break;
            case NONE:
                layoutResId = R.layout.conversations_empty_no_button_view;
                break;
            default:
                // Any other enum value fails fast, so a new type cannot silently show no empty
                // view.
                throw new IllegalArgumentException("Not implemented");
        }

        // Clears the container first so that at most one empty layout is ever inside it.
        _emptyViewContainer.removeAllViews();
        if (model != null) {
            // Inflated with attachToParent true, so the binding's root ends up inside the
            // container, and the model is attached before it is bound.
            ViewDataBinding binding = DataBindingUtil.inflate(
                    inflater, layoutResId, _emptyViewContainer, true);
            model.attach(getCoreComponent(), getNavigator());
            binding.setVariable(BR.model, model);
        } else {
            View.inflate(getContext(), layoutResId, _emptyViewContainer);
        }
        // For NONE this sets a null metric, so showing the plain layout records nothing.
        _emptyViewContainer.setShownMetric(shownEvent);
        _conversationList.setEmptyView(_emptyViewContainer);
    }

    /**
     * hadOpted is read before the asynchronous opt-in query, so the branches below use the flow
     * state as it was when the check started.
     */
    private void checkAddressBookOptIn() {
        final boolean hadOpted = _addressBookIntegration.hasFinishedOptFlow();
        _addressBookIntegration.isOptIn().add(new PromiseListener() {
            @Override
            public void succeeded(Object o) {
                onOptInResult((Boolean) o);
            }

            public void onOptInResult(Boolean isOptIn) {
                // Offer the full-screen prompt only to users who never finished the opt-in flow
                // and are not opted in.
                final boolean showABMOpt = !hadOpted && !isOptIn;
                // Both of these apply only while the screen counts as opened from the intro or a
                // notification. They split on whether upload permission is UNSET or FALSE.
                final boolean uploadUpgrade = openedFromIntroOrNotification()
                        && _addressBookIntegration.getUserUploadInfoPermissionState()
                        == IAddressBookIntegration.UploadInfoPermissionState.UNSET;
                final boolean uploadDontAsk = openedFromIntroOrNotification() && isOptIn
                        && _addressBookIntegration.getUserUploadInfoPermissionState()
                        == IAddressBookIntegration.UploadInfoPermissionState.FALSE;
                // Traces: opened from the intro, opted in, upload UNSET: mark the user findable
                // and upload with reason "upgrade", no screen shown. Not opted in, UNSET:
                // full-screen prompt with "upgrade". Opted in, FALSE: the same prompt. Otherwise,
                // never finished and not opted in: prompt with the bundle's origin.
                if (uploadUpgrade && isOptIn) {
                    _addressBookIntegration.setCanFindCurrentUser(true);
                    _addressBookIntegration.uploadContactInfo("upgrade");
                } else if (uploadUpgrade || uploadDontAsk) {
                    openFullScreenAddressbook("upgrade");
                } else if (showABMOpt) {
                    openFullScreenAddressbook(fragmentBundle.getOrigin());
                }

                // Opted-in users outside registration have both permission flags stored and the
                // address book refreshed, tagged with this launch's origin.
                if (isOptIn && !fragmentBundle.getOrigin().equals(FragmentBundle.EXTRA_ORIGIN_REGISTRATION)) {
                    _storage.putBoolean("kik.addressbook.permission", true);
                    _storage.putBoolean("kik.addressbook.flow.finished", true);
                    _addressBookIntegration.updateAddressBook(fragmentBundle.getOrigin());
                }
            }
        });
    }

    /**
     * The decision arrives asynchronously, so the context is checked again when it does, in case
     * the fragment has detached in the meantime. A false result removes any tooltip already on
     * screen.
     */
    private void showPullToSearchTooltip() {
        shouldShowPullToSearchTooltip().add(new PromiseListener() {
            @Override
            public void done(Object o) {
                onTooltipDecision((Boolean) o);
            }

            public void onTooltipDecision(Boolean shouldShow) {
                Context ctx = KikConversationsFragment.this.getContext();
                if (shouldShow && ctx != null) {
                    View content = LayoutInflater.from(ctx).inflate(
                            R.layout.tooltip_pull_to_search, _root, false);

                    // An 18sp corner radius converted to pixels with the system display metrics,
                    // then cast to int for the tooltip.
                    final float radius
                            = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                            Resources.getSystem().getDisplayMetrics());
                    toolTip = new ToolTip()
                            .withContentView(content)
                            .withAnimationType(ToolTip.AnimationType.FROM_TOP)
                            .withColor(KikApplication.getColorFromResource(
                                    R.color.tooltip_background))
                            .withYOffset(-KikApplication.dipToPixels(16))
                            .withVerticalPadding(KikApplication.dipToPixels(7))
                            .withHorizontalPadding(KikApplication.dipToPixels(12))
                            .withRadius((int) radius)
                            .withShadow()
                            .withShadowColor(KikApplication.getColorFromResource(
                                    R.color.smiley_shadow_color))
                            .withTipArcSize(KikApplication.dipToPixels(1));
                    // Anchored under the navbar underline. The returned view is kept so
                    // onPullProgress can fade it and dismissToolTip can remove it.
                    toolTipView = _tooltipParentView.showToolTipForView(toolTip, _navbarUnderline);
                    toolTipView.setOnToolTipViewClickedListener(v -> pullToSearchTooltipClicked = true);
                } else {
                    dismissToolTip();
                }
            }
        });
    }

    /**
     * Shows only when the tooltip was never tapped, the tutorial record is unset, the device is in
     * portrait, and the unblocked roster has at least four contacts. A roster of three gives false
     * even on a first run.
     */
    private Promise<Boolean> shouldShowPullToSearchTooltip() {
        return Promises.apply(_oneTimeUseRecordManager.getPullToSearchTutorialShown(),
                tutorialShown -> !pullToSearchTooltipClicked
                        && !tutorialShown && KikApplication.inPortraitOrientation()
                        && _profile.getUnblockedRoster().size() >= 4);
    }

    /**
     * Does nothing unless both parts exist. Both fields are nulled afterwards, so repeated calls
     * are harmless and onPullProgress stops fading a removed view.
     */
    private void dismissToolTip() {
        if (toolTip != null && toolTipView != null) {
            // The animation type is set to NONE before removal.
            toolTip.withAnimationType(ToolTip.AnimationType.NONE);

            toolTipView.remove();
            toolTipView = null;
            toolTip = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((KikApplication) getActivity().getApplication()).notifyActivityLaunched();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks for a profile refresh only when the stored profile reports missing information.
        refreshUserProfileIfMissing();
        ((KikApplication) getActivity().getApplication()).startKikCommunicator();

        ActivityConversationsBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_conversations, container, false);
        View rootView = binding.getRoot();
        ViewStyler.styleRootView(rootView, getActivity());
        // Stored in the base-class field used elsewhere as the inflation parent and context
        // source, for example by the tooltip and by showErrorToast.
        _root = (ViewGroup) rootView;

        // The label passed in here names the source of searches made from this panel.
        searchResultsModel = new ChatsSearchResultsViewModel("Pull to Search");
        searchResultsModel.attach(getCoreComponent(), getNavigator());
        suggestedChatsModel = new SuggestedChatsListViewModel();
        suggestedChatsModel.attach(getCoreComponent(), getNavigator());
        // The same two model instances are bound into the main layout, the rear view and the
        // suggestions view, so every one of these views reflects one shared search state.
        binding.setSuggestionsModel(suggestedChatsModel);
        binding.setSearchResultsModel(searchResultsModel);
        binding.chatsRearView.setSearchResultsModel(searchResultsModel);
        binding.chatsRearView.setSuggestionsModel(suggestedChatsModel);
        binding.chatsRearView.chatSearchSuggested.setSuggestionsModel(suggestedChatsModel);
        binding.chatsRearView.chatSearchSuggested.setSearchResultsModel(searchResultsModel);
        // Must follow inflation and come before any use of an @BindView field below.
        ButterKnife.bind(this, _root);
        // the screens' layouts follow whether the ads library shows a banner
        BrireNoSingletonBanner banner = getActivity().findViewById(R.id.ad_banner);
        // The banner view may be absent from the activity, in which case no listener is set.
        if (banner != null) {
            banner.setBannerAdListener(loaded -> mBannerManager.setBannerLoaded(loaded));
        }

        // Hides the keyboard when the search results scroll. It is removed in onDestroyView so the
        // RecyclerView does not keep a listener holding the old view.
        searchScrollListener = new AutoScrollingRecyclerView.DismissKeyboardOnScrollListener(this, _searchBarView.getSearchField());
        _searchResults.addOnScrollListener(searchScrollListener);
        _searchBarView.addOnSearchTextChangedHandler(new SearchBarView.OnSearchTextChangedHandler() {
            @Override
            public void onSearchTextChanged(String text) {
                searchResultsModel.onSearchTermChanged(text);
                // Fires only for the first non-empty text after a reveal, because the pending flag
                // is cleared at the same time.
                if (searchStartTrackPending && !StringUtils.isNullOrEmpty(text)) {
                    searchStartTrackPending = false;
                    _mixpanel.track("Search Started")
                            .put("Source", "Pull to Search")
                            .forwardToAugmentum()
                            .send();
                }
            }

            @Override
            public void onBackPressedFromSearchField() {
                hideKeyBoard(_searchBarView.getSearchField());
                _searchBarView.getSearchField().clearFocus();
                // Back from the field always drops the keyboard and focus, but it closes the panel
                // only when the field is empty, so typed text is kept.
                if (StringUtils.isNullOrEmpty(_searchBarView.getSearchField().getText().toString())) {
                    closePullToSearch(true);
                }
            }

            @Override
            public void onSearchFieldFocusChanged(boolean hasFocus) {}

            @Override
            public void onClearSearchButtonClicked() {
                // Clearing keeps the panel open and brings the keyboard straight back for a new
                // term.
                _searchBarView.setSearchText("");
                showKeyBoard(_searchBarView.getSearchField(), true);
            }
        });

        _floatingActionMenu.setClosedOnTouchOutside(true);
        _floatingActionMenu.setIconAnimationInterpolator(
                new OvershootInterpolator(3));
        // On close, the flag and the button colour are reset. When the public-groups badge is
        // visible, the full close routine also runs so the item models hear about it.
        _floatingActionMenu.setOnMenuToggleListener(opened -> {
            if (!opened) {
                plusMenuOpen = false;
                _floatingActionMenu.setMenuButtonColorNormalResId(R.color.kik_blue);
                _floatingActionMenu.setMenuButtonColorPressedResId(R.color.kik_blue);
                if (ViewUtils.isVisible(_publicGroupsBadge)) {
                    closeFloatingActionMenu();
                }
            }
        });

        // Returns false, so the menu still receives the touch after an open menu is told to close.
        _floatingActionMenu.setOnTouchListener((v, event) -> {
            if (_floatingActionMenu.isOpened()) {
                closeFloatingActionMenu();
            }
            return false;
        });

        _floatingActionMenu.setOnMenuButtonClickListener(
                v -> {
                    if (!_floatingActionMenu.isOpened()) {
                        openFloatingActionMenu();
                    } else {
                        closeFloatingActionMenu();
                    }
                }
        );

        // Anchored on the bots button, which updateFabVisibility later shows or hides once layout
        // is done.
        globalLayoutQueue = new ViewOnGlobalLayoutQueue(_botsFloatingActionButton);
        // Must come before updateFabVisibility, which reads kinMarketplaceItemModel and
        // globalLayoutQueue.
        initViewModels(binding);
        updateFabVisibility();
        initAnonymousMatchBar(binding);

        ConversationBootInfo.setRootView(_root);
        // Order matters: the list must exist before pull-to-search uses it, and the header must be
        // inflated before initExploreView and the first updateConvoList read it.
        initConversationList();
        initPullToSearch();
        initSearchIconAnimators();
        if (fragmentBundle.isHashtagGroupError()) {
            showHashtagGroupError();
        }
        updateCallToActionCell(inflater);
        initExploreView();
        // Fills the list with the current conversations without jumping to the top, unless the
        // 200-unit window in updateConvoList applies.
        updateConvoList(false);

        _comm.requestConnection();

        // A push card URL opens the card web view on top of the freshly built list.
        if (fragmentBundle.getPushCardUrl() != null) {
            openCardsWebView(fragmentBundle.getPushCardUrl());
        }

        // a shared video (its text, if any, already waiting) is copied first; it then goes to the picker with the text
        if (isSharedVideoPending()) {
            downloadSharedVideo();
        } else if (shouldSendPendingMessage()) {
            handlePendingSharedContent();
        }

        fetchSponsoredBots();

        // showHashtagGroupError clears the flag, so this second check only shows a dialog if the
        // first call did not run.
        if (fragmentBundle.isHashtagGroupError()) {
            showHashtagGroupError();
        }

        showPullToSearchTooltip();

        // Registered through the lifecycle hub so that entering a chat closes the search panel,
        // via enteredChatListener.
        getLifecycleEventHub().attach(((KikApplication) getActivity().getApplication()).eventEnteredChat(),
                enteredChatListener);

        return _root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every model attached in onCreateView is detached here, so none outlives the view it is
        // bound to. The next onCreateView attaches them again.
        _searchResults.removeOnScrollListener(searchScrollListener);
        searchResultsModel.detach();
        suggestedChatsModel.detach();
        plusButtonModel.detach();
        publicGroupsItemModel.detach();
        kinMarketplaceItemModel.detach();
        anonymousMatchBarModel.detach();
        // Forces the next onResume to inflate an empty view into the new container.
        emptyViewActionType = null;
    }

    /**
     * The plus model's close is delayed by 300 ms and confirmed against both isOpened and
     * plusMenuOpen, so a reopen within that window is not reported as closed. When paused, the
     * delayed close is skipped and onPause calls the model itself. unlockOrientation undoes the
     * lock from openFloatingActionMenu.
     */
    private void closeFloatingActionMenu() {
        if (!isPaused()) {
            _fabButtonBadge.postDelayed(() -> {
                if (!_floatingActionMenu.isOpened() && !plusMenuOpen) {
                    plusButtonModel.onMenuClosed();
                }
            }, 300);
        }
        publicGroupsItemModel.onMenuClosed();
        kinMarketplaceItemModel.onMenuClosed();
        _floatingActionMenu.setMenuButtonColorNormalResId(R.color.kik_blue);
        _floatingActionMenu.setMenuButtonColorPressedResId(R.color.kik_blue);
        _floatingActionMenu.close(true);
        unlockOrientation();
    }

    /**
     * Notifies every item model and the plus model, records the open, greys the button and locks
     * the current orientation so the menu is not rebuilt while it is open.
     */
    private void openFloatingActionMenu() {
        publicGroupsItemModel.onMenuOpened();
        kinMarketplaceItemModel.onMenuOpened();
        plusButtonModel.onMenuOpened();
        _mixpanel.track("Plus Button Opened").forwardToAugmentum().send();
        _floatingActionMenu.setMenuButtonColorNormalResId(R.color.gray_4);
        _floatingActionMenu.setMenuButtonColorPressedResId(R.color.gray_4);
        plusMenuOpen = true;
        _floatingActionMenu.open(true);
        lockToCurrentOrientation();
    }

    /**
     * The plus button's badge stream ORs the two item badges through combineLatest, which emits
     * only after both sources have emitted once. For example, public groups true with marketplace
     * false gives true.
     */
    private void initViewModels(ActivityConversationsBinding binding) {
        kinMarketplaceItemModel = new KinMarketplacePlusButtonItemViewModel();
        kinMarketplaceItemModel.attach(getCoreComponent(), getNavigator());
        publicGroupsItemModel = new PublicGroupsPlusButtonItemViewModel();
        publicGroupsItemModel.attach(getCoreComponent(), getNavigator());
        plusButtonModel = new PlusButtonViewModel(Observable.combineLatest(
                publicGroupsItemModel.canShowBadge(),
                kinMarketplaceItemModel.canShowBadge(),
                (x, y) -> x || y));
        plusButtonModel.attach(getCoreComponent(), getNavigator());

        binding.setPublicGroupsPlusButtonModel(publicGroupsItemModel);
        binding.setKinMarketplacePlusButtonModel(kinMarketplaceItemModel);
        binding.setPlusButtonModel(plusButtonModel);
    }

    private void fetchSponsoredBots() {
        _sponsoredManager.fetchBots(SponsoredUsersManager.PromotionType.PREMIUM);
    }

    /**
     * Needs both the platform's pending-download flag and a video URI in this bundle. The URI is
     * cleared once the download starts.
     */
    private boolean isSharedVideoPending() {
        return PlatformHelper.inst().isSharedVideoDownload() && fragmentBundle.getVideoUri() != null;
    }

    private void initConversationList() {
        _conversationList = (ListView) _root.findViewById(R.id.conversation_list);
        _conversationList.setDivider(null);

        _conversationListHeader = getActivity().getLayoutInflater().inflate(
                R.layout.conversation_list_header, _conversationList, false);
        _conversationList.addHeaderView(_conversationListHeader);
        _conversationList.setContentDescription("AUTOMATION_CONVERSATIONS_LIST");
        // setOverscrollFooter is only called from API 9 onward.
        if (!DeviceVersion.lessThan(9)) {
            _conversationList.setOverscrollFooter(null);
        }
        _conversationList.setOnItemLongClickListener(this);
        // Returning true for two or more pointers consumes multi-touch events, so pinches and
        // similar gestures never reach the list.
        _conversationList.setOnTouchListener((v, event) -> {
            if (event.getPointerCount() >= 2) {
                return true;
            }
            return false;
        });
        // The list has a header, so getAdapter() returns the wrapping adapter, whose getItem takes
        // the header offset into account for this position.
        _conversationList.setOnItemClickListener((parent, view, position, id) -> {
            _metricsService.track(HomeChatsTapped.builder().build());
            IConversationListItemViewModel item = (IConversationListItemViewModel) _conversationList.getAdapter().getItem(position);
            openChat(item.getConvoInfoHolder(), false);
        });
    }

    /**
     * Built lazily, only when updateNewChatsHeader first finds missed or spam chats. A tap opens
     * the missed-conversations screen and reports whether the count is above the watermark.
     */
    private void initNewChatsHeader() {
        newChatsView = _conversationListHeader.findViewById(R.id.conv_list_header_new_chats);
        newChatsTitle = (TextView) newChatsView.findViewById(R.id.textview_new_chats_title);
        newChatsDescription = (TextView) newChatsView.findViewById(R.id.textview_new_chats_description);

        newChatsView.setOnClickListener(view -> {
            startFragmentForResult(new MissedConversationsFragment.FragmentBundle());
            _mixpanel.track("New Chats Opened")
                    .put("Has Unseen New Chat", getMissedAndSpamCount() > _convoManager.getMissedConvoWatermark())
                    .forwardToAugmentum()
                    .send();
            _metricsService.track(HomeNewchatsTapped.builder().build());
        });

        updateNewChatsDescription();
    }

    /**
     * The three strings cover individuals, one group and several groups. StringUtils picks among
     * them from the conversation manager's state.
     */
    private void updateNewChatsDescription() {
        final String from_someone = getStringFromResource(R.string.new_chats_descriptor_from_individuals);
        final String from_one_group = getStringFromResource(R.string.new_chats_descriptor_group_singular);
        final String from_many_groups = getStringFromResource(R.string.new_chats_descriptor_group_plural);
        newChatsDescription.setText(StringUtils.getNewChatsDescription(
                _convoManager,
                _profile,
                from_someone,
                from_one_group,
                from_many_groups));
    }

    /**
     * Pending shared content is handled only when the arguments ask for the contact picker, the
     * platform holds a pending item, this version is not deprecated, and the on-demand captcha has
     * not been shown.
     */
    private boolean shouldSendPendingMessage() {
        final boolean hasPendingMessage = PlatformHelper.inst().hasPending();
        final boolean isDeprecatedVersion = _deprecatedVersionManager.isDeprecatedVersion();
        final boolean captchNotShown = !_storage.getBoolean("challenge.OnDemandCaptchaManager.shown", false);
        return fragmentBundle.isShowContactPicker() && hasPendingMessage && !isDeprecatedVersion && captchNotShown;
    }

    /**
     * Hidden when there is no latest deep link or no explore bundle can be made from it.
     * Dismissing it refreshes the list, because the empty-list decision in updateConvoList depends
     * on whether the explore view is visible.
     */
    private void initExploreView() {
        final ExploreView exploreView = (ExploreView)
                _conversationListHeader.findViewById(R.id.conv_list_header_explore_view);

        final String deepLink = _deepLinkManager.getLatestDeepLink();
        if (StringUtils.isNullOrEmpty(deepLink)) {
            ViewUtils.setVisibility(exploreView, View.GONE);
            return;
        }

        ExploreView.Bundle exploreBundle = _deepLinkManager.createExploreBundle(getContext(), deepLink);
        if (exploreBundle == null) {
            ViewUtils.setVisibility(exploreView, View.GONE);
            return;
        }

        exploreView.setBundle(exploreBundle);
        safeSubscribe(exploreView.shown().subscribe(this::trackReferringEvent));
        safeSubscribe(exploreView.exploreClicks().subscribe(this::trackReferringEvent));
        safeSubscribe(exploreView.dismissClicks().subscribe(event -> {
            trackReferringEvent(event);
            updateConvoList(false);
        }));
        ViewUtils.setVisibility(exploreView, View.VISIBLE);
    }

    /**
     * A view that is VISIBLE but already dismissed counts as not visible, so the list can show its
     * empty state again.
     */
    private boolean isExploreViewVisible() {
        final ExploreView exploreView = (ExploreView)
                _conversationListHeader.findViewById(R.id.conv_list_header_explore_view);
        return exploreView.getVisibility() == View.VISIBLE && !exploreView.isDismissed();
    }

    /**
     * The "Source" property is added only when a referring link is known. Otherwise the event goes
     * out without it.
     */
    private void trackReferringEvent(String event) {
        Mixpanel.MixpanelEvent mixpanelEvent = _mixpanel.track(event);

        final String source = _deepLinkManager.getLatestReferringLink();
        if (!StringUtils.isNullOrEmpty(source)) {
            mixpanelEvent.put("Source", source);
        }

        mixpanelEvent.forwardToAugmentum().send();
    }

    /**
     * The model is created once per fragment and kept across view rebuilds. It is attached and
     * bound again on each onCreateView after onDestroyView detached it.
     */
    private void initAnonymousMatchBar(ActivityConversationsBinding binding) {
        if (anonymousMatchBarModel == null) {
            anonymousMatchBarModel = new AnonymousMatchBarViewModel();
        }
        anonymousMatchBarModel.attach(getCoreComponent(), getNavigator());
        binding.setAnonymousMatchBarModel(anonymousMatchBarModel);
    }

    @OnClick(R.id.talk_to_action)
    protected void openComposeScreen() {
        _mixpanel.track("Talk To Opened").forwardToAugmentum().send();
        _metricsService.track(HomeFindpeopleTapped.builder().build());
        // Launched through this class's override, so opening the compose screen also ends the
        // intro-or-notification state.
        startFragmentForResult(new KikComposeFragment.FragmentBundle());
    }

    @OnClick(R.id.start_a_group_action)
    protected void openStartGroupScreen() {
        _mixpanel.track("Start A Group Screen Visited").put("Source", "Plus").forwardToAugmentum().send();
        _metricsService.track(HomeStartagroupTapped.builder().build());
        startFragmentForResult(new KikStartGroupFragment.FragmentBundle().setIsFromTalkTo(true).setGroupApprovedBots(true).setFilterBots(false));
    }

    @OnClick(R.id.scan_code_action)
    protected void openScanCodeScreen() {
        _metricsService.track(HomeScanTapped.builder().build());
        startFragmentForResult(new ScanCodeTabFragment.FragmentBundle().setOpenedFrom(ScanCodeTabFragment.OpenTypes.PLUS));
    }

    /**
     * Opens the public-group search first. If the groups tutorial was never shown, the intro
     * screen is launched on top of it with a no-op enter and fade-out animation.
     */
    @OnClick(R.id.search_public_group_action)
    protected void openPublicGroupSearchScreen() {
        PublicGroupSearchFragment.FragmentBundle bundle = new PublicGroupSearchFragment.FragmentBundle().setSource("Plus Menu");
        _metricsService.track(HomePublicgroupsTapped.builder().build());
        startFragmentForResult(bundle);

        _oneTimeUseRecordManager.getPublicGroupsTutorialShown().add(new PromiseListener() {
            @Override
            public void done(Object o) {
                onTutorialShownResult((Boolean) o);
            }

            public void onTutorialShownResult(Boolean tutorialShown) {
                if (!tutorialShown) {
                    KActivityLauncher.makeDescriptor(
                            new PublicGroupIntroFragment.FragmentBundle().setSource("Plus Menu"), KikConversationsFragment.this.getContext())
                            .overrideAnimations(R.anim.no_op, R.anim.fade_out)
                            .startForResult();
                }
            }
        });
    }

    /**
     * The explainer shows only for the "loc_prompt_base"/"show" variant, when the stored flag says
     * it has never been answered and fine location is not yet granted. In every other case the
     * banner manager's showCmpOnLaunch runs instead.
     */
    private void showLocationExplainerDialog() {
        if (_abManager.isIn("loc_prompt_base", "show") &&
                !_storage.getBoolean("locationpermission_dialog_opened", false) &&
                !getNavigator().getPermissionUtil().permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationDialog = ThemeUtils.getThemedAlertDialogBuilder(getContext(), R.style.KikAlertDialog_CenteredText)
                    .setTitle(getString(R.string.location_grant_message))
                    .setMessage(getString(R.string.location_rationale))
                    .setCancelable(false)
                    .setPositiveButton(R.string.location_dialog_allow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mMetricsService.track(LocationexplainerDialogGranted.builder().build());
                            dialog.dismiss();
                            // Allow dismisses the explainer first and then asks the system for the
                            // permission.
                            requestLocationPermission();
                        }
                    })
                    .setNegativeButton(R.string.location_dialog_notnow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mMetricsService.track(LocationexplainerDialogDenied.builder().build());
                            dialog.dismiss();
                            // "Not now" records a denial, which also stores the opened flag, so
                            // the explainer does not come back.
                            recordLocationPermissionResult(false);
                        }
                    }).show();
            mMetricsService.track(LocationexplainerDialogOpened.builder().build());
        } else {
            mBannerManager.showCmpOnLaunch(getContext());
        }
    }

    /**
     * Asks for both fine and coarse location. Grant, never-ask and deny all go through
     * recordLocationPermissionResult, and onResponse then runs showCmpOnLaunch, the same step the
     * explainer path skips to.
     */
    private void requestLocationPermission() {
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return super.getTitle();
            }

            @Override
            public String getBody() {
                return super.getBody();
            }

            @Override
            public String[] getPermissions() {
                return new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
            }

            @Override
            public void onPermissionGranted() {
                recordLocationPermissionResult(true);
            }

            @Override
            public void onNeverAskAgain() {
                mMetricsService.track(LocationpermissionDialogNeverask.builder().build());
                recordLocationPermissionResult(false);
            }

            @Override
            public void onDenied() {
                recordLocationPermissionResult(false);
            }

            @Override
            public void onResponse() {
                super.onResponse();
                mBannerManager.showCmpOnLaunch(KikConversationsFragment.this.getContext());
            }
        });
        mMetricsService.track(LocationpermissionDialogOpened.builder().build());
    }

    /**
     * Sets the opened flag whatever the answer, so showLocationExplainerDialog never shows again
     * after any response.
     */
    private void recordLocationPermissionResult(boolean wasGranted) {
        _storage.putBoolean("locationpermission_dialog_opened", true);
        if (wasGranted) {
            mMetricsService.track(LocationpermissionDialogGranted.builder().build());
        } else {
            mMetricsService.track(LocationpermissionDialogDenied.builder().build());
        }
    }

    @OnClick(R.id.discover_bots_action)
    protected void openBotShopScreen(){
        _mixpanel.track("Sponsored Chat View").put("Source", "Plus").forwardToAugmentum().send();
        MixpanelUtils.trackGoToBotShop(_mixpanel, "Plus");
        _metricsService.track(HomeDiscoverbotsTapped.builder().build());
        startFragmentForResult(new BotShopFragment.FragmentBundle());
    }

    @OnClick(R.id.kin_marketplace_action)
    protected void openKinMarketplaceScreen() {
        _metricsService.track(HomeKinmarketplaceTapped.builder().build());
        // Takes one value from the SDK-started stream. Started goes straight to the marketplace.
        // Not started and offline fails with NoConnectionException. Not started but online tries
        // to start the SDK first.
        _kinStellarSDKController.isSDKStarted().take(1).toSingle()
                .flatMapCompletable(sdkStarted -> {
                    if(sdkStarted) {
                        return Completable.complete();
                    }
                    else if(!_networkConnectivity.isConnected()) {
                        return Completable.error(new NoConnectionException());
                    } else {
                        return _kinStellarSDKController.startKinSDKIfNecessary();
                    }
                })
                .subscribe(() -> {
            KinMarketplaceViewModel kinMarketplaceViewModel = new KinMarketplaceViewModel();
            kinMarketplaceViewModel.attach(getCoreComponent(), getNavigator());
            getNavigator().navigateTo(kinMarketplaceViewModel);
        }, (err) -> {
                    // On failure, two metrics record the error's class name and its cause's class
                    // name, or the text "null" when there is no cause. A dialog with a single
                    // dismiss action follows.
                    _metricsService.track(HomeSdkerrordialogShown.builder().setException(new HomeSdkerrordialogShown.Exception(err.getClass().getName()))
                            .setCause(new HomeSdkerrordialogShown.Cause(err.getCause() == null ? "null" : err.getCause().getClass().getName())).build());

                    KikKinsdkFailedtostart event = new KikKinsdkFailedtostart.Builder().setLocation(CommonTypes.KinSdkLocations.homeMarketplace()).setException(new KikKinsdkFailedtostart.Exception(err.getClass().getName()))
                            .setCause(new KikKinsdkFailedtostart.Cause(err.getCause() == null ? "null" : err.getCause().getClass().getName())).build();
                    _metricsService.track(event);

                    getNavigator().showDialog(new DialogViewModel.Builder<>()
                    .title(getResources().getString(R.string.title_error_with_text))
                    .message(getResources().getString(R.string.cannot_start_kin_error_message_body))
                    .cancelAction(getResources().getString(R.string.title_got_it), null)
                    .build());
                });
    }

    @OnClick(R.id.button_settings)
    protected void openNewSettings() {
        // Opening settings clears the badge flag, so updateSettingsBadge hides the badge on the
        // next resume.
        if (_storage.getBoolean(EXTRA_SHOW_SETTINGS_BADGE, false)) {
            _storage.putBoolean(EXTRA_SHOW_SETTINGS_BADGE, false);
        }
        _mixpanel.track("settings_button_tapped").forwardToAugmentum().send();
        _metricsService.track(HomeSettingsTapped.builder().build());
        startFragmentForResult(new UserProfileFragment.FragmentBundle());
    }

    @OnClick(R.id.chat_search_back_button)
    public void onSearchBackPress() {
        handleBackPress();
    }

    @Override
    public Promise<Bundle> startFragmentForResult(lynx.remix.util.FragmentBundle bundle) {
        // Every screen launched from here, including the address-book prompts, ends the
        // intro-or-notification state before the launch.
        fromIntroOrNotification = false;
        return super.startFragmentForResult(bundle);
    }

    @Override
    public void onCallToActionDismissed() {
        hideCallToActionCell();
    }

    /**
     * Removes the footer only when the helper now reports a different type. It never adds the new
     * type's footer; that happens only in updateCallToActionCell.
     */
    private void removeStaleCallToAction() {
        if (callToActionCell != null) {
            final ConversationCallToActionHelper.ActionType cellType
                    = _conversationCallToActionHelper.retrieveCellType(getActivity());
            if (cellType != cellActionType) {
                ViewUtils.hideFooterViewAndMargins(callToActionCell);
                _conversationList.removeFooterView(callToActionCell);
                callToActionCell = null;
                cellActionType = ConversationCallToActionHelper.ActionType.NONE;
            }
        }
    }

    /**
     * NONE returns before touching callToActionCell, so an earlier footer reference is kept. Other
     * types inflate their own layout and model and set the layout's shown metric when its root is
     * a ShownMetricFrameLayout.
     */
    private void updateCallToActionCell(final LayoutInflater inflater) {
        cellActionType = _conversationCallToActionHelper.retrieveCellType(getActivity());

        ViewDataBinding binding = null;
        ICallToActionViewModel model;
        Mixpanel.MixpanelEvent shownEvent;
        switch (cellActionType) {
            case PUBLIC_GROUP:
                binding = DataBindingUtil.inflate(inflater,
                        R.layout.public_group_call_to_action_cell, _conversationList, false);
                model = new PublicGroupsCallToActionViewModel(this);
                shownEvent = _mixpanel.track("Public Groups Helper Shown").forwardToAugmentum();

                break;
            case ADDRESS_BOOK:
                binding = DataBindingUtil.inflate(inflater,
                        R.layout.abm_helper_cell, _conversationList, false);
                model = new AddressBookCallToActionViewModel(this);
                shownEvent = _mixpanel.track("ABM Opt In Helper Shown")
                        .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason("chat-list"))
                        .forwardToAugmentum();
                break;
            case NONE:
                return;
            default:
                throw new IllegalArgumentException("Not implemented");
        }

        callToActionCell = binding.getRoot();
        if (callToActionCell instanceof ShownMetricFrameLayout) {
            ((ShownMetricFrameLayout) callToActionCell).setShownMetric(shownEvent);
        }
        model.attach(getCoreComponent(), getNavigator());
        binding.setVariable(BR.model, model);
        // Added as a non-selectable footer with no data, with footer dividers off so no line is
        // drawn above it.
        _conversationList.addFooterView(callToActionCell, null, false);
        _conversationList.setFooterDividersEnabled(false);
    }

    private void hideCallToActionCell() {
        if (callToActionCell == null) {
            return;
        }
        // Called off the main thread, it posts itself to the cell and returns, so all view changes
        // below happen on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            callToActionCell.post(this::hideCallToActionCell);
            return;
        }
        final int height = callToActionCell.getMeasuredHeight();
        // Animates only while resumed and when the cell has list layout params. Otherwise the
        // footer is removed at once.
        if (callToActionCell.getLayoutParams() instanceof AbsListView.LayoutParams
                && isResumed()) {
            final AbsListView.LayoutParams params
                    = (AbsListView.LayoutParams) callToActionCell.getLayoutParams();
            // The fade runs first for 250 ms, then the height shrinks from its measured value to 0
            // over 350 ms, so the rows below slide up only after the cell is invisible.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(
                    callToActionCell, View.ALPHA, 0).setDuration(250);
            final ValueAnimator heightAnim = ValueAnimator.ofInt(height, 0).setDuration(350);
            heightAnim.addUpdateListener(animation -> {
                params.height = (int) animation.getAnimatedValue();
                callToActionCell.setLayoutParams(params);
            });
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(alphaAnim, heightAnim);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtils.hideFooterViewAndMargins(callToActionCell);
                    _conversationList.removeFooterView(callToActionCell);
                }
            });
            // A 150 ms start delay is added on API 21 and later only.
            if (DeviceVersion.atLeast(21)) {
                animatorSet.setStartDelay(150);
            }
            animatorSet.start();
        } else {
            ViewUtils.hideFooterViewAndMargins(callToActionCell);
            _conversationList.removeFooterView(callToActionCell);
        }
    }

    /**
     * A fast upward fling on the suggestions area closes search when vertical velocity is below
     * minus twice that view's height. With a 400 px view, any fling faster than 800 px/s upward
     * closes it.
     */
    private void initPullToSearch() {
        _pullToSearch.setListView(_conversationList);
        _pullToSearch.setHeaderView(_pullToSearchHeader);
        _pullToSearch.setPullToRevealListener(this);
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(
                getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent downEvent, MotionEvent upEvent,
                                           float velocityX, float velocityY) {
                        if (velocityY < (-_suggestedChatsView.getHeight() * 2)) {
                            _mixpanel.track("Pull to Search Closed")
                                    .forwardToAugmentum()
                                    .send();
                            _pullToSearch.hideRearView();
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public boolean onDown(MotionEvent event) {
                        // Returning true on the down event keeps the rest of the gesture flowing
                        // to the detector, which it needs to report a fling.
                        return true;
                    }
                });
        _suggestedChatsView.setOnTouchListener((v, ev) -> gestureDetector.onTouchEvent(ev));
    }

    /**
     * Both cross-fades take 150 ms. Each end listener pins the outgoing icon's alpha at 0, which
     * the thresholds in onPullProgress test before starting another fade.
     */
    private void initSearchIconAnimators() {
        whiteColor = ThemeUtils.getThemedValue(getContext(), R.attr.white);
        appbarBackgroundColor = ThemeUtils.getThemedValue(getContext(), R.attr.appbar_background);

        ObjectAnimator searchOut = ObjectAnimator.ofFloat(
                _searchBarSearchIcon, View.ALPHA, 1, 0);
        ObjectAnimator backIn = ObjectAnimator.ofFloat(
                _searchBarBackIcon, View.ALPHA, 0, 1);

        searchToBackAnimator = new AnimatorSet();
        searchToBackAnimator.playTogether(searchOut, backIn);
        searchToBackAnimator.setDuration(150);
        searchToBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                _searchBarSearchIcon.setAlpha(0);
            }
        });

        ObjectAnimator backOut = ObjectAnimator.ofFloat(
                _searchBarBackIcon, View.ALPHA, 1, 0);
        ObjectAnimator searchIn = ObjectAnimator.ofFloat(
                _searchBarSearchIcon, View.ALPHA, 0, 1);

        backToSearchAnimator = new AnimatorSet();
        backToSearchAnimator.playTogether(backOut, searchIn);
        backToSearchAnimator.setDuration(150);
        backToSearchAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                _searchBarBackIcon.setAlpha(0);
            }
        });
    }

    /**
     * Lets the presenter know whether the screen still counts as opened from the intro or a
     * notification.
     */
    @Override
    public boolean openedFromIntroOrNotification() {
        return fromIntroOrNotification;
    }

    @Override
    public void showLocationPrompt() {
        showLocationExplainerDialog();
    }

    private void showHashtagGroupError() {

        // Cleared before the dialog is queued, so this bundle cannot show it a second time.
        fragmentBundle.setHashtagGroupError(false);

        runOnUiIfAttached(() -> {
            KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
            builder.setMessage(getString(R.string.hashtags_no_longer_supported))
                    .setTitle(getString(R.string.unsupported_generic))
                    .setNeutralButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .setIsCancelable(false);

            replaceDialog(builder.build());
        });
    }

    /**
     * Returns true only when the panel was open and has been closed. The animated close also sends
     * an event. The orientation lock is released unless the temporary-ban flag is stored.
     */
    private boolean closePullToSearch(final boolean animated) {
        if (_pullToSearch == null) {
            return false;
        }
        if (_pullToSearch.isRearViewShowing()) {
            if (animated) {
                _mixpanel.track("Pull to Search Closed")
                        .forwardToAugmentum()
                        .send();
                _pullToSearch.hideRearView();
            } else {
                _pullToSearch.hideRearViewSynchronously();
            }
            if (!_storage.getBoolean("temporary.ban.manager.exists")) {
                setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean handleBackPress() {
        // Back closes, in order: the search panel, then an open plus menu, and only then falls
        // through to the base handling.
        if (closePullToSearch(true)) {
            return true;
        } else if (_floatingActionMenu.isOpened()) {
            closeFloatingActionMenu();
            return true;
        } else {
            return super.handleBackPress();
        }
    }

    /**
     * Pull progress beyond 1 snaps every view to its fully open state. At 1 or below, the tooltip
     * fades at double speed: progress 0.3 gives alpha 0.4, and 0.5 or more hides it.
     */
    @Override
    public void onPullProgress(float progress) {
        final int height = _conversationsTopbar.getMeasuredHeight();
        final int rearViewTopMargin
                = getResources().getDimensionPixelOffset(R.dimen.native_topbar_height);

        if (progress > 1f) {
            _searchBarBackIcon.setAlpha(1f);
            _searchBarBackIcon.setRotation(0f);
            _searchBarSearchIcon.setAlpha(0f);
            _searchBarSearchIcon.setRotation(-44f);
            _searchBarContainer.setBackgroundColor(appbarBackgroundColor);
            _conversationsTopbar.setTranslationY(-height);
            _topbarLogo.setAlpha(0f);
            _settingsButton.setAlpha(0f);
            _rearView.setTranslationY(0f);
        } else {
            if (toolTipView != null) {
                toolTipView.setAlpha(Math.max(0, 1f - progress * 2f));
            }

            float delta = progress - lastPullProgress;
            // The icon swap uses hysteresis: search-to-back starts above 0.6 while pulling down,
            // back-to-search below 0.55 while easing up, so small jitters near one value do not
            // flip it back and forth.
            if (progress > .6f && delta > 0 && !searchToBackAnimator.isRunning()
                    && _searchBarBackIcon.getAlpha() == 0f) {
                backToSearchAnimator.cancel();
                searchToBackAnimator.start();
            } else if (progress < .55f && delta < 0 && !backToSearchAnimator.isRunning()
                    && _searchBarSearchIcon.getAlpha() == 0f) {
                searchToBackAnimator.cancel();
                backToSearchAnimator.start();
            }

            if (progress > .5f) {
                // The icons rotate over the second half of the pull. At progress 0.75, p2 is 0.5,
                // the back icon sits at 22° and the search icon at -22°.
                float p2 = (progress - .5f) * 2f;
                _searchBarBackIcon.setRotation(44f - 44f * p2);
                _searchBarSearchIcon.setRotation(-44f * p2);
            }

            // The raw value is saved before it is rescaled, so the next delta compares raw pulls.
            lastPullProgress = progress;
            // Maps 0.25..1 onto 0..1 so the bar does not move during the first quarter of the
            // pull. For example, 0.25 maps to 0, 0.625 to 0.5 and 1 to 1.
            progress = Math.max(0f, progress - .25f) / .75f;
            int color = (Integer) KikAnimationUtil.linearColorInterpolator.evaluate(progress,
                    whiteColor,
                    appbarBackgroundColor);
            _searchBarContainer.setBackgroundColor(color);
            _conversationsTopbar.setTranslationY(-(height * progress));
            _topbarLogo.setAlpha(1 - progress);
            _settingsButton.setAlpha(1 - progress);
            // The rear view starts one top-bar height down and reaches 0 at full progress, while
            // the top bar moves up by its own height.
            _rearView.setTranslationY(rearViewTopMargin - rearViewTopMargin * progress);
        }
    }

    @Override
    public void onDestroy() {
        // A location explainer still on screen is dismissed before the fragment goes away.
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
            locationDialog = null;
        }
        conversationsPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Marks the first search as pending, records the tutorial as shown and cancels a running hide
     * animation without its listeners before locking portrait.
     */
    @Override
    public void onRevealRearView() {
        if (_root == null) {
            return;
        }

        searchStartTrackPending = true;
        _mixpanel.track("Pull to Search Opened").forwardToAugmentum().send();
        dismissToolTip();
        _oneTimeUseRecordManager.setPullToSearchTutorialShown(true);

        if (rearViewHideAnimator != null) {
            rearViewHideAnimator.removeAllListeners();
            rearViewHideAnimator.cancel();
            rearViewHideAnimator = null;
        }

        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler.removeCallbacksAndMessages(null);
        ViewUtils.setVisible(_rearView);

        List<ObjectAnimator> anims = new ArrayList<>();
        // The menu is pushed down by its height minus the icon's top, which moves the button out
        // of view. It and the badges use zero-duration animations so they vanish at once, while
        // the rear view and top bar slide over 200 ms.
        float distanceToMove = _floatingActionMenu.getMeasuredHeight() -
                _floatingActionMenu.getMenuIconView().getTop();
        anims.add(ObjectAnimator.ofFloat(_floatingActionMenu, ViewAnimator.TRANSLATION_Y,
                _floatingActionMenu.getTranslationY(), distanceToMove).setDuration(0));
        anims.add(ObjectAnimator.ofFloat(_floatingActionMenu, View.ALPHA,
                _floatingActionMenu.getAlpha(), 0).setDuration(0));
        anims.add(ObjectAnimator.ofFloat(_fabButtonBadge, View.ALPHA, 1, 0).setDuration(0));
        anims.add(ObjectAnimator.ofFloat(_settingsBadge, View.ALPHA, 1, 0).setDuration(0));


        anims.add(ObjectAnimator
                .ofFloat(_rearView, ViewAnimator.TRANSLATION_Y,
                        _rearView.getTranslationY(), 0)
                .setDuration(200));
        anims.add(ObjectAnimator
                .ofFloat(_conversationsTopbar, ViewAnimator.TRANSLATION_Y,
                        _conversationsTopbar.getTranslationY(), -_conversationsTopbar.getMeasuredHeight())
                .setDuration(200));

        ObjectAnimator[] array = anims.toArray(new ObjectAnimator[anims.size()]);

        rearViewShowAnimator = new AnimatorSet();
        rearViewShowAnimator.playTogether(array);
        rearViewShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                anonymousMatchBarModel.setHidden(true);
                showKeyBoard(_searchBarView.getSearchField(), true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Made gone with their clicks cancelled only after the slide ends, so nothing
                // hidden can still be tapped.
                ViewUtils.setGoneAndCancelClicks(_floatingActionMenu, _fabButtonBadge, _settingsBadge);
            }
        });

        rearViewShowAnimator.start();
    }

    /**
     * Cancels a running show animation without its listeners, then animates every view back to its
     * resting place over 200 ms while the search bar colour returns from the app bar colour to
     * white.
     */
    @Override
    public void onConcealRearView() {

        if (_root == null) {
            return;
        }
        if (rearViewShowAnimator != null) {
            rearViewShowAnimator.removeAllListeners();
            rearViewShowAnimator.cancel();
            rearViewShowAnimator = null;
        }

        List<Animator> anims = new ArrayList<>();

        anims.add(ObjectAnimator
                .ofFloat(_rearView, ViewAnimator.TRANSLATION_Y,
                        _rearView.getTranslationY(),
                        getResources()
                                .getDimensionPixelOffset(R.dimen.native_topbar_height)));
        anims.add(ObjectAnimator
                .ofFloat(_conversationsTopbar, ViewAnimator.TRANSLATION_Y,
                        _conversationsTopbar.getTranslationY(), 0));

        anims.add(ObjectAnimator
                .ofFloat(_floatingActionMenu, ViewAnimator.TRANSLATION_Y,
                        _floatingActionMenu.getTranslationY(), 0));
        anims.add(ObjectAnimator.ofFloat(_floatingActionMenu, View.ALPHA, _floatingActionMenu.getAlpha(), 1));
        anims.add(ObjectAnimator.ofFloat(_topbarLogo, View.ALPHA, _topbarLogo.getAlpha(), 1));
        anims.add(ObjectAnimator.ofFloat(_settingsButton, View.ALPHA, _topbarLogo.getAlpha(), 1));

        ValueAnimator colorAnim = ValueAnimator.ofObject(
                new ArgbEvaluator(), appbarBackgroundColor, whiteColor);
        colorAnim.addUpdateListener(animation ->
                _searchBarContainer.setBackgroundColor((Integer) animation.getAnimatedValue()));
        anims.add(colorAnim);

        Animator[] array = anims.toArray(new Animator[anims.size()]);

        rearViewHideAnimator = new AnimatorSet();
        rearViewHideAnimator.playTogether(array);
        rearViewHideAnimator.setDuration(200);
        rearViewHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                hideKeyBoard(_searchBarView.getSearchField());
                _searchBarView.getSearchField().clearFocus();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // resetSearchBarState pins final values and clears the search text. Badge and
                // plus-button updates are skipped when the screen is no longer resumed.
                resetSearchBarState();
                anonymousMatchBarModel.setHidden(false);

                if (!isResumed()) {
                    return;
                }

                plusButtonModel.onMenuClosed();
                updateSettingsBadge(0);
            }
        });

        // Orientation is released and the menu is made visible before the animation starts, and
        // the new-chats header is refreshed for any chats that arrived during the search.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ViewUtils.setVisible(_floatingActionMenu);
        updateNewChatsHeader();
        rearViewHideAnimator.start();
    }

    /**
     * Puts every view touched by pull-to-search back to its closed state and clears the search
     * field. The conceal animation ends with it, and a switch to landscape calls it as well.
     */
    private void resetSearchBarState() {
        _rearView.setTranslationY(
                getResources().getDimensionPixelOffset(R.dimen.native_topbar_height));
        _conversationsTopbar.setTranslationY(0);
        _floatingActionMenu.setTranslationY(0);
        _floatingActionMenu.setAlpha(1F);
        _topbarLogo.setAlpha(1f);
        _settingsButton.setAlpha(1f);
        _searchBarContainer.setBackgroundColor(whiteColor);
        hideKeyBoard(_searchBarView.getSearchField());
        _searchBarView.getSearchField().clearFocus();
        _searchBarView.setSearchText("");
        _searchBarBackIcon.setAlpha(0f);
        _searchBarBackIcon.setRotation(0f);
        _searchBarSearchIcon.setAlpha(1f);
        _searchBarSearchIcon.setRotation(0f);
        ViewUtils.setAlphas(1f, _fabButtonBadge);
        ViewUtils.setAlphas(1f, _settingsBadge);
    }

    private int getMissedAndSpamCount() {
        return _convoManager.getMissedAndSpamConversationCount();
    }

    /**
     * Returns false before the list exists and true while it has no child views. Otherwise it
     * checks whether the first visible child's top is at 0.
     */
    public boolean isAtTopOfList() {
        if (_conversationList == null) {
            return false;
        }

        View child = _conversationList.getChildAt(0);
        if (child == null) {
            return true;
        }

        return child.getTop() == 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_progressDialog == null) {
            resignWaitDialog();
        }
        // An open menu is closed without animation first, and then through the full close routine
        // so the item models are told.
        if (_floatingActionMenu.isOpened()) {
            _floatingActionMenu.close(false);
            closeFloatingActionMenu();
        }
        // Badges are hidden and their animations cancelled while paused. onResume and
        // updateSettingsBadge bring them back.
        ViewUtils.setInvisibleAndCancelClicks(
                _fabButtonBadge, _publicGroupsBadge, _settingsBadge);
        KikAnimationUtil.cancelAnimations(_fabButtonBadge);
        KikAnimationUtil.cancelAnimations(_publicGroupsBadge);
        KikAnimationUtil.cancelAnimations(_settingsBadge);
        plusButtonModel.onMenuClosed();
    }

    private void openFullScreenAddressbook(final String origin) {
        startFragmentForResult(new FullScreenAddressbookFragment.FragmentBundle().setOrigin(origin));
    }

    /**
     * A pending message is sent directly and cleared from the platform if sending fails. With
     * nothing pending, the send-to picker opens and goes into the chat automatically.
     */
    private void handlePendingSharedContent() {
        if (PlatformHelper.inst().getPendingMessage() != null) {
            PlatformHelper.inst().sendContentMessage(PlatformHelper.inst().getPendingMessage(),
                    getActivity(), _profile, _storage)
                    .add(new PromiseListener<ContentMessage>() {
                    @Override
                    public void failed(Throwable reason) {
                        PlatformHelper.inst().clearPendingMessages();
                    }
            });

        } else {
            SendToFragment.FragmentBundle bundle = new SendToFragment.FragmentBundle();
            bundle.setAutomaticallyOpenChat(true);
            startFragmentForResult(bundle);
        }
    }

    /**
     * The trimmer returns the trimmed file's path under "photoUrl". That path becomes a pending
     * video message that goes through handlePendingSharedContent. In done, the untrimmed source is
     * deleted if it was saved from an input stream.
     */
    private void openVideoTrimmer(final long duration, final String videoPath) {
        MixpanelUtils.trackTrimmerOpenedFromIntent(_mixpanel, videoPath, duration);
        startFragmentForResult(
                new VideoTrimmingFragment.FragmentBundle()
                        .setVideoPath(videoPath)
                        .setVideoDuration(duration))
                .add(new PromiseListener() {
                    @Override
                    public void succeeded(Object o) {
                        onVideoTrimmed((Bundle) o);
                    }

                    public void onVideoTrimmed(Bundle trimmingOutputBundle) {
                        String trimmedPath = trimmingOutputBundle.getString("photoUrl");
                        MixpanelUtils.trackVideoSelectedFromIntent(_mixpanel, trimmedPath, duration, true);
                        // The same 960000 threshold is used here and in downloadSharedVideo to
                        // decide whether transcoding is needed.
                        boolean isTranscodingRequired = EncoderUtils.doesFileNeedTranscoding(trimmedPath, 960000);
                        ContentMessage message = PlatformHelper.inst().getGalleryVideoContentMessage(
                                trimmedPath, duration, isTranscodingRequired, _clientStorage);
                        PlatformHelper.inst().setPendingMessage(message, true);
                        handlePendingSharedContent();
                    }

                    @Override
                    public void done() {
                        if (KikFileProvider.isSavedFromInputStream(videoPath)) {
                            File videoFile = new File(videoPath);
                            videoFile.delete();
                        }
                    }
            });
    }

    /**
     * Shows a cancellable progress dialog; both its button and its cancel stop the current
     * download. The URI is cleared right after the download starts, not when it finishes.
     */
    private void downloadSharedVideo() {
        _progressDialog = new ProgressDialogFragment(getResources().getString(R.string.please_wait), true);
        _progressDialog.setTitle(getResources().getString(R.string.downloading_video));
        _progressDialog.setNeutralButton(getStringFromResource(R.string.title_cancel), (dialog, which) -> {
            ContentProviderDownloader.getInstance().cancelCurrentTask();
            replaceDialog(null);
            _progressDialog = null;
        });
        _progressDialog.setOnCancelListener(dialog -> {
            ContentProviderDownloader.getInstance().cancelCurrentTask();
            _progressDialog = null;
        });
        replaceDialog(_progressDialog);

        ContentProviderDownloader.getInstance()
                .getFile(Uri.parse(fragmentBundle.getVideoUri()), _root.getContext())
                .add(new PromiseListener() {
            @Override
            public void succeeded(Object o) {
                onVideoDownloaded((File) o);
            }

            public void onVideoDownloaded(File file) {
                super.succeeded(file);

                // The platform's shared-video flag is cleared as soon as any result arrives, even
                // a null file.
                PlatformHelper.inst().setSharedVideoDownload(false);

                if (file == null) {
                    showErrorToast(R.string.video_could_not_send);
                    return;
                }

                final String videoPath = file.getPath();
                long duration = 0;

                //if the file is saved from input stream, it doesn't have an file extension
                if (videoPath.endsWith(".mp4") || KikFileProvider.isSavedFromInputStream(videoPath)) {
                    duration = VideoUtils.getVideoDuration(videoPath);
                }
                if (duration < 1) {
                    showErrorToast(R.string.video_could_not_send);
                    return;
                }

                boolean isTranscodingRequired = EncoderUtils.doesFileNeedTranscoding(videoPath, 960000);
                // Corruption is checked only for files that would need transcoding.
                if (isTranscodingRequired && EncoderUtils.isFileCorrupted(videoPath)) {
                    showErrorToast(R.string.corrupted_video_could_not_attach);
                    return;
                }

                // Long videos go to the trimmer first. Others become a pending message and go
                // straight to the send path.
                if (VideoUtils.doesFileNeedTrimming(videoPath, duration)) {
                    openVideoTrimmer(duration, videoPath);
                } else {
                    ContentMessage message = PlatformHelper.inst().getGalleryVideoContentMessage(
                            videoPath, duration, isTranscodingRequired, _clientStorage);
                    PlatformHelper.inst().setPendingMessage(message, true);
                    handlePendingSharedContent();
                }

                _progressDialog = null;
                replaceDialog(null);
            }
        });

        fragmentBundle.setVideoUri(null);
    }

    /**
     * The toast is posted only if still attached, while the progress dialog reference and any
     * shown dialog are cleared at once either way.
     */
    private void showErrorToast(final int resource) {
        runOnUiIfAttached(() -> Toast.makeText(_root.getContext(),
                        getString(resource), Toast.LENGTH_SHORT).show());
        if (_progressDialog != null) {
            _progressDialog = null;
        }
        replaceDialog(null);
    }

    private void openCardsWebView(String cardUrl) {
        CardsWebViewFragment.FragmentBundle bundle = new CardsWebViewFragment.FragmentBundle();
        bundle.setUrl(cardUrl)
                .setTag(CardTools.getCardTagFromUrl(cardUrl));

        startFragmentForResult(bundle);
    }

    /**
     * The adapter is checked again inside the posted task, because it may change before the list
     * runs the task.
     */
    private void refreshContactImages() {
        if (_conversationList != null && conversationsAdapter != null) {
            _conversationList.post(() -> {
                if (conversationsAdapter != null) {
                    conversationsAdapter.setContactImagesSynchronous(false);
                }
            });
        }
    }

    @Override
    public void scrollToConvo(ConversationInfoHolder conv) {
        // indexOf returns -1 when the conversation is not in the list, and that value is passed on
        // unchanged.
        int pos = _convoManager.getConversationList().indexOf(conv);
        scrollToPosition(pos);
    }

    @Override
    public void updateConvoList(boolean isSendFromSelf) {
        if (_conversationList == null) {
            return;
        }

        // Adapters are built once and reused. Each call swaps in a fresh view model, recomputes
        // the empty flag from missed chats, regular chats and the explore view, and notifies both
        // adapters.
        List<ConversationInfoHolder> newConvs = _convoManager.getMissedConversationList();
        ConversationListViewModel vm = new ConversationListViewModel(_convoManager.getConversationList());

        _contactImageLoader = _clientStorage.getContactImageLoader();

        if (conversationsAdapter == null) {
            conversationsAdapter = new ConversationsAdapter(getActivity(), vm, getCoreComponent(), getNavigator());
            refreshContactImages();
            mainConvosAdapter = new MainConvosAdapter(getActivity());
            mainConvosAdapter.setConversationsAdapter(conversationsAdapter);
        }

        if (_conversationList.getAdapter() == null) {
            _conversationList.setAdapter(mainConvosAdapter);
        }

        if (newConvs.size() == 0 && vm.size() == 0 && !isExploreViewVisible()) {
            mainConvosAdapter.setEmptyList(true);
        } else {
            mainConvosAdapter.setEmptyList(false);
        }

        conversationsAdapter.setViewModel(vm);

        conversationsAdapter.notifyDataSetChanged();
        mainConvosAdapter.notifyDataSetChanged();

        // Jumps to the top after the user's own send, or when this call comes within 200 units of
        // the previous jump. The timestamp updates only on a jump, so a steady stream of refreshes
        // keeps jumping as long as the gaps stay under 200.
        if (isSendFromSelf
                || RealTime.getMonotonicTime() - lastConvoListUpdateTime < 200) {
            lastConvoListUpdateTime = RealTime.getMonotonicTime();
            _conversationList.setSelection(0);
            _conversationList.requestFocus();
        }

        updateNewChatsHeader();
    }

    /**
     * Compares the missed-plus-spam count with the last-seen watermark. With 5 chats and a
     * watermark of 3, delta is 2 and the title uses the unseen style. With 2 and a watermark of 3,
     * delta is -1, the seen style applies and the watermark drops to 2.
     */
    private void updateNewChatsHeader() {
        int allMissedAndSpam = getMissedAndSpamCount();

        if (allMissedAndSpam > 0) {
            if (newChatsView == null) {
                initNewChatsHeader();
            }

            final int lastSeenMissedAndSpam = _convoManager.getMissedConvoWatermark();
            final int delta = allMissedAndSpam - lastSeenMissedAndSpam;

            if (delta > 0) {
                newChatsTitle.setTextColor(newChatsTitle.getResources().getColor(
                        R.color.text_new_people_unseen));
                TextView t = newChatsTitle;
                ViewStyler.styleTitle(t, true);
                t.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            } else {
                newChatsTitle.setTextColor(newChatsTitle.getResources().getColor(
                        R.color.text_new_people_seen));
                TextView t = newChatsTitle;
                ViewStyler.styleTitle(t, false);
                t.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                if (delta < 0) {
                    _convoManager.setMissedConvoWatermark(allMissedAndSpam);
                }
            }

            List<ConversationInfoHolder> newConvos = _convoManager.getMissedConversationList();
            List<ConversationInfoHolder> spamConvos = _convoManager.getSpamConversationList();

            // The title count is the size of the missed list plus the spam list; exactly 1 uses
            // the singular string.
            int count = newConvos.size() + spamConvos.size();
            String title;
            if (count == 1) {
                title = getStringFromResource(R.string.one_new_chat);
            } else {
                title = getStringFromResource(R.string.multiple_new_chats, count);
            }
            newChatsTitle.setText(title);
            updateNewChatsDescription();
            // The stored count is updated every time the header is shown.
            _convoManager.setMissedConvoCount(allMissedAndSpam);
            newChatsView.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setGoneAndCancelClicks(newChatsView);
        }
    }

    private void refreshUserProfileIfMissing() {
        if (_userProfile.getProfileData().isMissingInformation()) {
            _userProfile.updateProfileData();
        }
    }

    /**
     * Both refreshes are posted 100 ms later on the list. Landscape snaps the search bar back to
     * its closed look and hides the match bar; portrait shows it again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (_conversationList != null) {
            _conversationList.postDelayed(() -> updateNewChatsHeader(), 100);
            _conversationList.postDelayed(() -> showPullToSearchTooltip(), 100);
            if( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                resetSearchBarState();
                anonymousMatchBarModel.setHidden(true);
            }else{
                anonymousMatchBarModel.setHidden(false);
            }
            updateFabVisibility();
        }
    }

    @Override
    public String getOrigin() {
        return fragmentBundle.getOrigin();
    }

    private void updateFabVisibility() {
        // The "pg_show_in_plus"/"hide" variant controls the public-group button and the scan
        // button. The bots button decision waits on the layout queue, takes a single value from
        // the marketplace model and is applied on the main thread.
        boolean showAddPeople = !_abManager.isIn("pg_show_in_plus", "hide");
        if (KikApplication.inLandscapeOrientation() && showAddPeople) {
            ViewUtils.setGoneAndCancelClicks(_scanCodeFloatingActionButton);
        } else {
            ViewUtils.setInvisibleAndCancelClicks(_scanCodeFloatingActionButton);
        }
        if (!showAddPeople) {
            ViewUtils.setGoneAndCancelClicks(_publicGroupFloatingActionButton);
        } else {
            ViewUtils.setInvisibleAndCancelClicks(_publicGroupFloatingActionButton);
        }

        globalLayoutQueue.runOrAddToQueue(() ->
            kinMarketplaceItemModel.shouldShowFab().take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(shouldShow -> {
                if (KikApplication.inLandscapeOrientation() &&
                        shouldShow) {
                    ViewUtils.setGoneAndCancelClicks(_botsFloatingActionButton);
                } else {
                    ViewUtils.setInvisibleAndCancelClicks(_botsFloatingActionButton);
                }
            }));
    }

    /**
     * Opens the address-book prompt with origin "reminder". When that screen finishes, the
     * location explainer flow runs.
     */
    @Override
    public void pushToReminder() {
        FullScreenAddressbookFragment.FragmentBundle bundle = new FullScreenAddressbookFragment.FragmentBundle();
        bundle.setOrigin("reminder");

        startFragmentForResult(bundle).add(new PromiseListener<Bundle>() {
            @Override
            public void done() {
                showLocationExplainerDialog();
            }
        });
    }

    /**
     * A stored flag shows the badge after delayMs: 1000 on resume, 0 after search closes. Without
     * the flag, a badge that is not already GONE is hidden at once.
     */
    private void updateSettingsBadge(long delayMs) {
        if (_storage.getBoolean(EXTRA_SHOW_SETTINGS_BADGE, false)) {
            _settingsBadge.postDelayed(() -> ViewUtils.setVisibility(_settingsBadge, View.VISIBLE), delayMs);
        } else if (_settingsBadge.getVisibility() != View.GONE) {
            ViewUtils.setVisibility(_settingsBadge, View.GONE);
        }
    }

    @Override
    public String getMixpanelScreenName() {
        return "Conversation List";
    }

    @Override
    public int getRelevantConvoType() {
        return 1;
    }
}
