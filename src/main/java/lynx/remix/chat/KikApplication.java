package lynx.remix.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import ai.brireno.medialabauth.AuthException;
import ai.brireno.medialabauth.BrireNoAuth;
import ai.brireno.medialabauth.BrireNoAuthInterceptor;
import ai.brireno.medialabauth.BrireNoAuthListener;
import ai.brireno.medialabauth.BrireNoUser;
import ai.brireno.medialabcmp.BrireNoCmp;
import ai.brireno.medialabcmp.SdkInitListener;
import com.fenterex.augmentum.AndroidMetricsInfoProvider;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.web.iap.IapUtils;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.kin.KinController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.Fireable;
import com.fenterex.events.GlobalPromiseCache;
import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.modules.AbManagerModule;
import com.fenterex.modules.AdManagerModule;
import com.fenterex.modules.AssetDiskModule;
import com.fenterex.modules.BubbleManagerModule;
import com.fenterex.modules.ClientCoreModule;
import com.fenterex.modules.ContactProfileModule;
import com.fenterex.modules.ConvoProfileModule;
import com.fenterex.modules.DatametricalModule;
import com.fenterex.modules.DeprecatedVersionManagerModule;
import com.fenterex.modules.GifUtilsModule;
import com.fenterex.modules.ImageLoaderModule;
import com.fenterex.modules.KikCommunicatorModule;
import com.fenterex.modules.KinModule;
import com.fenterex.modules.LinkModerationManagerModule;
import com.fenterex.modules.LoginAndRegistrationModule;
import com.fenterex.modules.MetricsInfoProviderModule;
import com.fenterex.modules.MiscUserViewStateManagerModule;
import com.fenterex.modules.MixpanelModule;
import com.fenterex.modules.MultiCoreStorageLocationProviderModule;
import com.fenterex.modules.OnDemandCaptchaManagerModule;
import com.fenterex.modules.OneTimeUseRecordManagerModule;
import com.fenterex.modules.ProductEventsMetricsModule;
import com.fenterex.modules.PublicGroupManagerModule;
import com.fenterex.modules.ResourcesModule;
import com.fenterex.modules.RosterEntryModule;
import com.fenterex.modules.ScanRequestManagerModule;
import com.fenterex.modules.SharedPrefProviderModule;
import com.fenterex.modules.SmileyManagerModule;
import com.fenterex.modules.SponsoredUsersManagerModule;
import com.fenterex.modules.StickerManagerModule;
import com.fenterex.modules.StickerResponseManagerModule;
import com.fenterex.modules.SystemModule;
import com.fenterex.modules.TemporaryBanManagerModule;
import com.fenterex.modules.TenorUidManagerModule;
import com.fenterex.modules.ThemedResourcesModule;
import com.fenterex.modules.ThemesModule;
import com.fenterex.modules.UserPreferenceModule;
import com.fenterex.modules.presenters.SuggestedResponseModule;
import com.fenterex.valkyrie.core.database.ValkyrieOpenHelperCreator;
import com.yahoo.squidb.android.AndroidOpenHelper;
import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;
import kik.core.Core;
import kik.core.CredentialData;
import kik.core.CoreModule;
import kik.core.content.LinkModerationManager;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.manager.DeepLinkManager;
import kik.core.manager.InlineBotManager;
import kik.core.util.ImageAccessor;
import kik.core.video.VideoStateService;
import kik.core.xdata.IMiscUserViewStateManager;
import kik.core.xiphias.ConfigService;
import kik.core.xiphias.IMatchingService;
import lynx.remix.KikNotificationHandler;
import lynx.remix.R;
import lynx.remix.apps.CardIconManager;
import lynx.remix.challenge.SafetyNetValidator;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.preferences.ChatPreferences;
import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.service.KikCommAlarmReceiver;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.config.KikConfigurations;
import lynx.remix.interfaces.IKikApplication;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.net.push.IPushTokenManager;
import lynx.remix.storage.AndroidUserRosterEntryStorage;
import lynx.remix.themes.IThemesManager;
import lynx.remix.tracking.ActivityTracker;
import lynx.remix.util.AndroidFileManager;
import lynx.remix.util.AndroidProfPicHelper;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.KikUploadManager;
import lynx.remix.util.ResourcesManager;
import lynx.remix.util.SponsoredUsersManager;
import lynx.remix.util.ToastUtil;
import lynx.remix.videochat.VideoChatManager;

/**
 * The Application: builds the core (storage, connection, profile, conversations), then the Dagger graph
 * {@link CoreComponent} over it, injects itself and starts what the injected managers need started. Screens reach
 * the graph through {@link ICoreComponentProvider}; views and helpers use the static resource helpers here.
 */
public class KikApplication extends Application implements ICoreComponentProvider, IKikApplication {

    /** The application context, for code that has no other (ToastHelper). */
    public static Context u;

    private static KikApplication _instance;
    private static IClientMetricsWrapper _metricsWrapper;

    @Inject protected Mixpanel _mixpanel;
    @Inject protected SmileyManager _smileyManager;
    @Inject protected ChatBubbleManager _chatBubbleManager;
    @Inject protected SponsoredUsersManager _sponsoredManager;
    @Inject @Named(ImageLoaderModule.CARD_IMAGE_LOADER) protected KikVolleyImageLoader _cardImageLoader;
    @Inject protected LinkModerationManager _linkModerationManager;
    @Inject protected IAbManager abManager;
    @Inject protected Lazy<KinController> kinController;
    @Inject protected InlineBotManager inlineBotManager;
    @Inject protected IMiscUserViewStateManager miscUserViewStateManager;
    @Inject protected DeepLinkManager deepLinkManager;
    @Inject protected SuggestedChatsManager suggestedChatsManager;
    @Inject protected IAppLifecycleEvents _appLifecycleCallbacks;
    @Inject protected MetricsService metricsService;
    @Inject protected UserRepository userRepository;
    @Inject protected Lazy<FeatureConfig> featureConfig;
    @Inject protected Lazy<ConfigService> configService;
    @Inject protected IThemesManager<ConvoId> themesManager;
    @Inject protected IMatchingService matchingService;
    @Inject protected KikCommunicator kikCommunicator;
    @Inject protected IKikOfferTransactionManager kikOfferTransactionManager;
    @Inject protected IP2PTransactionManager p2pTransactionManager;
    @Inject protected IPushTokenManager pushTokenManager;
    @Inject protected IKinStellarSDKController kinSdkController;

    private Core _core;
    private KikNotificationHandler _notificationHandler;
    private SafetyNetValidator _safetyNetValidator;
    private KikUploadManager _uploadManager;
    private CoreComponent _coreComponent;
    private final GlobalPromiseCache _promiseCache = new GlobalPromiseCache();
    private final Fireable<KikContact> _enteredChatFirer = new Fireable<>(this);
    private final EventHub _coreEvents = new EventHub();

    private Activity _foregroundActivity;
    private int _startedActivities;
    private boolean _activityCreated;
    private boolean _activityLaunched;

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        u = getApplicationContext();
        ToastUtil.setup(u);
        registerActivityLifecycleCallbacks(_foregroundTracker);
        DeviceUtils.setApplicationContext(this);
        // a picture whose upload failed in an earlier run is still found (the bar's Retry) and cleared (Reset)
        AndroidProfPicHelper.inst().setup(this);
        // the databases of valkyrie open their files through SquiDB's Android helper
        ValkyrieOpenHelperCreator.setCreator(new ValkyrieOpenHelperCreator() {
            @Override
            protected ISQLiteOpenHelper createOpenHelper(String databaseName, SquidDatabase.OpenHelperDelegate delegate,
                                                         int version) {
                return new AndroidOpenHelper(KikApplication.this, databaseName, delegate, version);
            }
        });

        // the core: storage, connection, profile, conversations and groups, built over the Android platform
        _core = new Core(new AndroidCoreFactory(this));
        _metricsWrapper = _core.getClientMetricsWrapper();
        // pictures saved from chats go to the core's storage
        AndroidFileManager.inst().setup(_core.getStorage());
        // the images of messages kept by token (a received photo's preview) are read from the core's storage
        ImageAccessor.inst().setup(_core.getStorage());
        // the store's billing service is bound for the cards' purchases (prices are checked once connected)
        IapUtils.inst().setup(this, _core.getCommunication(), _core.getStorage());

        _coreComponent = buildCoreComponent(_core);
        _coreComponent.inject(this);
        // the server's challenges: the connection hands its captchas and temporary bans to their managers, and the
        // SafetyNet validator answers its SafetyNet checks
        ((AndroidCommunicator) _core.getCommunication()).setChallengeManagers(_coreComponent.onDemandCaptchaManager(),
                _coreComponent.temporaryBanManager());
        _safetyNetValidator = new SafetyNetValidator(_core.getCommunication(), this);
        // the user coming back to the device (unlocking it) and leaving it (the screen going off)
        IntentFilter presence = new IntentFilter(Intent.ACTION_USER_PRESENT);
        presence.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                _core.getDeviceEvents().notifyUserPresent(Intent.ACTION_USER_PRESENT.equals(intent.getAction()));
            }
        }, presence);
        _notificationHandler = new KikNotificationHandler(this);
        _coreComponent.inject(_notificationHandler);
        // the hosted libraries: the settings module answers from the user's profile, the ads sign in
        jalbetro.App.init(_core.getProfile());
        BrireNoAuth.getInstance().initialize(this);
        // the consent library fetches the ads user's consent once the ads sign-in has one (its API: a setting on loopback)
        BrireNoAuth.getInstance().addAuthListener(new BrireNoAuthListener() {
            @Override
            public void onUserReady(BrireNoUser user) {
                BrireNoCmp.INSTANCE.init(KikApplication.this, user.getUid(), getString(R.string.brireno_cmp_api_base_url),
                        new BrireNoAuthInterceptor(), new SdkInitListener() {
                            @Override
                            public void onInitFailed(int code) {
                            }

                            @Override
                            public void onInitSucceeded(boolean consentRequired) {
                            }
                        });
            }

            @Override
            public void onEvent(String eventName, android.util.Pair<String, String>... params) {
            }

            @Override
            public void onError(AuthException error) {
            }
        });
        // a signed-in user's ads session starts; the listener above hears its user
        CredentialData.authStatus(_core.getStorage()).filter(authed -> authed)
                .subscribe(authed -> BrireNoAuth.getInstance().startSession());

        // the background/foreground events come from the activities' lifecycle
        registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) _appLifecycleCallbacks);
        // the analytics events kept on the device go out when the app goes to the background
        _coreEvents.attach(_appLifecycleCallbacks.onBackgroundStateChanged(), (sender, background) -> {
            if (background) {
                _mixpanel.flush();
            }
        });
        deepLinkManager.initialize(this);
        // signing out (or being booted) closes the user's connection and starts the app over at the launcher
        _coreEvents.attach(_core.killCore(), (sender, nothing) -> onKillCore());

        // anonymous chats read their session (its end, its id) from the matching service
        _core.getConversation().provideMatchingService(matchingService);

        // video chat: once signed in, the manager asks the chats' video states and hands itself to the screens
        // (KActivityLauncher.setVideoChatController); the login event only wakes it, it reads the credentials itself
        ActivityTracker activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(activityTracker);
        // its listener takes the credentials (a Boolean from the login status event fails its cast), so a sign-in
        // fires the persisted credentials
        Fireable<CredentialData> loginChanged = new Fireable<>(this);
        CredentialData.authStatus(_core.getStorage()).filter(authed -> authed)
                .subscribe(authed -> loginChanged.fire(CredentialData.getPersistedCredentials(_core.getStorage())));
        new VideoChatManager(_core.getStorage(), () -> _cardImageLoader, _core.getProfile(),
                new VideoStateService(_core.getCommunication(), _core.getStorage()), _core.getConversation(), abManager,
                new ChatPreferences(_core.getSharedPrefProvider()), _core.getGroupManager(), activityTracker, this)
                .setup(loginChanged.getEvent());

        // content messages left uploading when the app last stopped are uploaded again and sent once uploaded
        _uploadManager = new KikUploadManager(this, _core.getConversation(), _core.getStorage(), _mixpanel,
                _core.getUrlConstants(), _core.getImageManager(), _core.getSha1Provider(), _core);
        _core.getConversation().applicationSetupComplete();

        // a logged-in user's connection comes up at once; a new user first gets the pre-registration experiments
        if (CredentialData.isAuthed(_core.getStorage())) {
            startKikCommunicator();
        }
        else {
            abManager.doPreRegistrationSelection();
        }
    }

    /**
     * The module instances that take their inputs from the core and the platform; the modules without arguments
     * the generated component makes itself.
     */
    private CoreComponent buildCoreComponent(Core core) {
        ResourcesManager resourcesManager = new ResourcesManager(this);
        UserPreferenceManager userPreferenceManager = new UserPreferenceManager(core.getSharedPrefProvider());
        File externalCache = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();

        List<Object> modules = new ArrayList<>();
        modules.add(new CoreModule(core));
        modules.add(new AbManagerModule(core.getAbStorage(), core.getAbService(), core.getAbPreRegistrationService(),
                core.getDeviceEvents(), core.getClientMetricsWrapper()));
        modules.add(new AdManagerModule(core.getStorage()));
        modules.add(new AssetDiskModule(core.getAssetEntryStorage(), core.getStorage()));
        modules.add(new BubbleManagerModule(this, userPreferenceManager, core.getStorage()));
        modules.add(new ClientCoreModule(core.getClientStorage()));
        modules.add(new ContactProfileModule(core.getContactProfileEntryStorage(), core.getProfile(), core.getUserProfile()));
        modules.add(new ConvoProfileModule(core.getConvoProfileEntryStorage()));
        modules.add(new DatametricalModule(this));
        modules.add(new DeprecatedVersionManagerModule(this, core.getCommunication()));
        modules.add(new GifUtilsModule(this));
        modules.add(new ImageLoaderModule(core.getClientStorage(), new CardIconManager(this)));
        modules.add(new KikCommunicatorModule(this));
        modules.add(new KinModule(this));
        modules.add(new LinkModerationManagerModule(core.getCommunication(), core.eventLoginStatusChanged(), core.getStorage()));
        modules.add(new LoginAndRegistrationModule(core.eventLoginStatusChanged()));
        modules.add(new MetricsInfoProviderModule(this, core.getStorage()));
        modules.add(new MiscUserViewStateManagerModule(core.getXDataManager()));
        modules.add(new MixpanelModule(core.getSharedPrefProvider().getDefaultSharedPrefs(), this));
        modules.add(new MultiCoreStorageLocationProviderModule(AndroidCoreFactory.APP_FOLDER, getFilesDir(), externalCache,
                getCacheDir()));
        modules.add(new OnDemandCaptchaManagerModule(this));
        modules.add(new OneTimeUseRecordManagerModule(core.getXDataManager()));
        modules.add(new ProductEventsMetricsModule(core.getStorage(), core.getProfile()));
        modules.add(new PublicGroupManagerModule(core.getGroupNetworkService(), core.getPublicGroupsStorage()));
        modules.add(new ResourcesModule(resourcesManager));
        modules.add(new RosterEntryModule(new AndroidUserRosterEntryStorage(this)));
        modules.add(new ScanRequestManagerModule(core.getXDataManager(), core.getUrlConstants(), core.promiseConfigChanged(),
                core.getCommunication(), core.getConversation().getIncomingScanNotificationEvent(), core.getProfile()));
        modules.add(new SharedPrefProviderModule(core.getSharedPrefProvider()));
        modules.add(new SmileyManagerModule(this, core.getXDataManager(), core.getStorage(), core.promiseConfigChanged(),
                core.getUserProfile(), core.getSha1Provider(), core.getSharedPrefProvider(), core.getStorageLocationProvider()));
        modules.add(new SponsoredUsersManagerModule(core.getStorage(), core.getClientStorage(), core.getUserProfile(),
                core.getGroupManager(), KikConfigurations.getInstance(),
                true, 0, core.getSharedPrefProvider()));
        // the chat screen attaches its own host view to the suggested-response presenter
        modules.add(new SuggestedResponseModule(null));
        modules.add(new StickerManagerModule(this, core.getAuthManager(), core.getUserProfile(), core.getXDataManager()));
        modules.add(new StickerResponseManagerModule(this));
        modules.add(new SystemModule(this));
        modules.add(new TemporaryBanManagerModule(core.getCommunication(), this, core.getStorage(), core.getDeviceEvents(),
                core.getConversation(), core.getProfile()));
        modules.add(new TenorUidManagerModule(core.getXDataManager()));
        modules.add(new ThemedResourcesModule(resourcesManager));
        modules.add(new ThemesModule(this));
        modules.add(new UserPreferenceModule(userPreferenceManager));
        return buildComponent(modules);
    }

    /**
     * DaggerCoreComponent is generated by Dagger in the build's second javac pass, after this class (which the
     * graph's own classes use) is compiled; so its builder is found by name and each module is handed to the
     * builder method that takes its type.
     */
    private static CoreComponent buildComponent(List<Object> modules) {
        try {
            Class<?> generated = Class.forName(CoreComponent.class.getPackage().getName() + ".DaggerCoreComponent");
            Object builder = generated.getMethod("builder").invoke(null);
            for (Object module : modules) {
                for (Method method : builder.getClass().getMethods()) {
                    Class<?>[] parameters = method.getParameterTypes();
                    if (parameters.length == 1 && parameters[0] == module.getClass()) {
                        method.invoke(builder, module);
                        break;
                    }
                }
            }
            return (CoreComponent) builder.getClass().getMethod("build").invoke(builder);
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build the core component", e);
        }
    }

    @Override
    public CoreComponent getCoreComponent() {
        return _coreComponent;
    }

    public static ICoreComponentProvider getCoreComponentProvider() {
        return _instance;
    }

    // ---- app state asked for by the screens and managers

    public void startKikCommunicator() {
        kikCommunicator.startup(false);
        // the alarm that brings a dropped connection back (set again at boot by StartupReceiver)
        KikCommAlarmReceiver.schedule(this);
    }

    private void onKillCore() {
        // the next stream is anonymous again (login, registration), not the signed-out user's
        _core.getCommunication().authorize(null);
        kikCommunicator.shutdown();
        // the signed-out user's notifications (his chats' messages) go with him
        ((android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        // as does his picture still waiting to be uploaded (a failed upload kept for the bar's Retry)
        AndroidProfPicHelper.inst().clearPictures();
        startActivity(new Intent(this, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void notifyActivityCreated() {
        _activityCreated = true;
    }

    public void notifyActivityLaunched() {
        _activityLaunched = true;
    }

    public Event<KikContact> eventEnteredChat() {
        return _enteredChatFirer.getEvent();
    }

    /** A chat screen opened the chat with the contact. */
    public void fireEnteredChat(KikContact contact) {
        _enteredChatFirer.fire(contact);
    }

    public GlobalPromiseCache getPromiseCache() {
        return _promiseCache;
    }

    @Override
    public boolean isAppCurrentlyForeground() {
        return _startedActivities > 0;
    }

    @Override
    public Activity getForegroundActivity() {
        return _foregroundActivity;
    }

    private final ActivityLifecycleCallbacks _foregroundTracker = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            _startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            _foregroundActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (_foregroundActivity == activity) {
                _foregroundActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            _startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    // ---- static helpers over the application's resources and device

    public static int dipToPixels(float dip) {
        return (int) (dip * _instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pixelsToDip(float pixels) {
        return (int) (pixels / _instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getStringFromResource(int resId) {
        return _instance.getString(resId);
    }

    public static String getStringFromResource(int resId, Object... formatArgs) {
        return _instance.getString(resId, formatArgs);
    }

    public static int getPixelSizeFromDimen(int dimenId) {
        return _instance.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getColorFromResource(int colorId) {
        return ContextCompat.getColor(_instance, colorId);
    }

    public static Drawable getDrawableFromResource(int drawableId) {
        return ContextCompat.getDrawable(_instance, drawableId);
    }

    public static Bitmap getBitmapFromResource(int drawableId) {
        return BitmapFactory.decodeResource(_instance.getResources(), drawableId);
    }

    public static boolean inLandscapeOrientation() {
        return _instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean inPortraitOrientation() {
        return _instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static Point getScreenSize() {
        WindowManager windowManager = (WindowManager) _instance.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isSupportedRTLLocale() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLowMemory() {
        ActivityManager activityManager = (ActivityManager) _instance.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory || activityManager.isLowRamDevice();
    }

    public static String getVersionName() {
        try {
            return _instance.getPackageManager().getPackageInfo(_instance.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getCurrentDeviceId() {
        return new AndroidMetricsInfoProvider(_instance, _instance._core.getStorage()).getDeviceId();
    }

    public static IClientMetricsWrapper getMetricsWrapper() {
        return _metricsWrapper;
    }

    public static boolean isVideoChatEnabled() {
        return !_instance.abManager.isIn("hide_video_chat_android", "hide");
    }

    public static void updateNewMessageNotification(boolean silent) {
        _instance._notificationHandler.updateNewMessageNotification(silent);
    }
}
