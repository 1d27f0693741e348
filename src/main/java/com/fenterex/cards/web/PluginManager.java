/*
 * Builds and holds the bridge plugins for one web page, keyed by each plugin's concrete class. The
 * constructor first lets the core component fill the injected fields. It then registers the
 * metadata and picker plugins, followed by the defaults. Optional plugins are added afterwards
 * through add methods that return this, so callers can chain them. The manager also serves as the
 * provider that several plugins receive. Through that role it creates their implementation objects
 * and hands out the configuration and the activity context. Registering a second plugin of the
 * same class replaces the first.
 */
package com.fenterex.cards.web;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.fenterex.cards.usermedia.CameraMediaSelector;
import com.fenterex.cards.usermedia.DialogSourceSelectorDelegate;
import com.fenterex.cards.usermedia.GalleryMediaSelector;
import com.fenterex.cards.web.advertising.AdvertisingPlugin;
import com.fenterex.cards.web.auth.AuthPlugin;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.browser.WebHistoryPlugin;
import com.fenterex.cards.web.config.ConfigurationPlugin;
import com.fenterex.cards.web.config.ConfigurationProvider;
import com.fenterex.cards.web.config.XDataPlugin;
import com.fenterex.cards.web.iap.IapTransactionSigner;
import com.fenterex.cards.web.iap.IapUtils;
import com.fenterex.cards.web.iap.InAppPurchasePlugin;
import com.fenterex.cards.web.iap.IntentSenderInterface;
import com.fenterex.cards.web.kik.KikInterfaceProvider;
import com.fenterex.cards.web.kik.KikPlugin;
import com.fenterex.cards.web.kik.KikPluginImpl;
import com.fenterex.cards.web.kin.KinPlugin;
import com.fenterex.cards.web.picker.PickerPlugin;
import com.fenterex.cards.web.picker.PickerRequest;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.profile.ProfilePlugin;
import com.fenterex.cards.web.push.PushPlugin;
import com.fenterex.cards.web.userdata.UserDataInterfaceProvider;
import com.fenterex.cards.web.userdata.UserDataPlugin;
import com.fenterex.cards.web.userdata.UserDataPluginImpl;
import com.fenterex.cards.web.usermedia.ConfirmationInterface;
import com.fenterex.cards.web.usermedia.PhotoPlugin;
import com.fenterex.cards.web.usermedia.WaitDialogPromiseInterface;
import com.fenterex.cards.web.volume.VolumePlugin;
import com.fenterex.cards.web.wakelock.ScreenWakeLockImpl;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.kin.KinController;
import com.fenterex.core.domain.kin.KinRepository;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;
import com.zenlafen.remix.stickers.StickerPlugin;

import dagger.Lazy;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IIAPManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.web.IBrowserHistory;
import kik.core.xdata.ISecureXDataManager;

import lynx.remix.apps.KikCardsImpl;
import lynx.remix.apps.KikUserDataImpl;
import lynx.remix.apps.PagePermissionsManager;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.config.IConfigurations;
import lynx.remix.config.KikConfigurations;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.ISharedPrefProvider;

public class PluginManager implements ConfigurationProvider, KikInterfaceProvider, UserDataInterfaceProvider {
    private final Activity activity;
    private final DialogDelegate dialogDelegate;
    private final BrowserPlugin.BrowserImplementation browserImplementation;
    private final BrowserUrlProvider urlProvider;
    private final StackTypeProvider stackTypeProvider;
    private final PagePermissionsManager pagePermissionsManager;
    private final WebViewBrowserMetadataPlugin browserMetadataPlugin;
    private final INavigator navigator;
    private final PickerPlugin pickerPlugin;
    /**
     * Injected fields are null until coreComponent.inject(this) runs at the top of the
     * constructor.
     */
    @Inject
    protected IAuthManager _authManager;
    @Inject
    protected IBrowserHistory _browserHistory;
    @Inject
    protected IProfile _profile;
    @Inject
    protected IUserProfile _userProfile;
    @Inject
    protected IIAPManager _iapManager;
    @Inject
    protected IStickerManager _stickerManager;
    @Inject
    protected ISecureXDataManager _xDataManager;
    /**
     * The key is plugin.getClass(), so lookups must use the exact runtime class; a subclass
     * instance is not found under its parent's class.
     */
    private final HashMap<Class<? extends BridgePlugin>, BridgePlugin> pluginsByClass = new HashMap<>();
    @Inject
    protected SmileyManager _smileyManager;
    @Inject
    protected IStorage _storage;
    @Inject
    protected ISharedPrefProvider _sharedPrefProvider;
    /**
     * These two Lazy dependencies are resolved only on get(), which in this class happens only
     * when addKinPlugin builds its plugin.
     */
    @Inject
    protected Lazy<KinController> _kinController;
    @Inject
    protected Lazy<KinRepository> _kinRepository;
    @Inject
    protected Mixpanel _mixpanel;

    public PluginManager(CoreComponent coreComponent, Activity activity, WebView webView, BrowserPlugin.BrowserImplementation kikBrowserImplementation, BrowserUrlProvider browserUrlProvider, @Nullable PickerRequest originalPickerRequest, @Nullable String originalRandomToken, StackTypeProvider stackTypeProvider, DialogDelegate dialogDelegate, INavigator navigator) {
        // This must run first, because the next steps read _xDataManager and
        // registerDefaultPlugins reads several other injected fields.
        coreComponent.inject(this);
        this.navigator = navigator;
        this.activity = activity;
        this.stackTypeProvider = stackTypeProvider;
        this.dialogDelegate = dialogDelegate;
        this.browserImplementation = kikBrowserImplementation;
        this.urlProvider = browserUrlProvider;
        this.pagePermissionsManager = new PagePermissionsManager(_xDataManager);

        // Built before any other plugin, because the profile, kik, browser and metadata-dependent
        // factories all receive this instance.
        this.browserMetadataPlugin = new WebViewBrowserMetadataPlugin(webView);

        // The metadata and picker plugins are always registered
        this.registerPlugin(browserMetadataPlugin);
        // The earlier picker request is carried over only when it is non-null and
        // UrlTools.sameOrigin accepts the token against the current URL. Otherwise the picker
        // starts fresh. Both branches pass the current URL with its fragment removed.
        if (originalPickerRequest != null &&
                UrlTools.sameOrigin(originalRandomToken, browserUrlProvider.getUrl())) {
            this.pickerPlugin = new PickerPlugin(originalPickerRequest,
                    UrlTools.canonicalizeWithoutFragment(browserUrlProvider.getUrl()), kikBrowserImplementation);
        } else {
            this.pickerPlugin = new PickerPlugin(UrlTools.canonicalizeWithoutFragment(browserUrlProvider.getUrl()),
                    kikBrowserImplementation);
        }
        // Also kept in a field because addKikPlugin passes this same picker instance to its
        // plugin.
        this.registerPlugin(pickerPlugin);

        this.registerDefaultPlugins();
    }

    private void registerDefaultPlugins() {
        this.registerPlugin(new UserDataPlugin(this, browserImplementation));
        this.registerPlugin(new AuthPlugin(this, pagePermissionsManager, _authManager, browserImplementation));
        this.registerPlugin(new AdvertisingPlugin(activity));
        this.registerPlugin(new ProfilePlugin(activity, dialogDelegate, _profile, browserImplementation, browserMetadataPlugin));
        this.registerPlugin(new VolumePlugin());
        this.registerPlugin(new WebHistoryPlugin(_browserHistory));
        // The URL is read once, at registration time.
        this.registerPlugin(new PushPlugin(urlProvider.getUrl(), browserImplementation));
        // The configuration and data plugins exist only when DeviceUtils.isDebugEnabled() is true,
        // so hasPlugin returns false for them otherwise.
        if(DeviceUtils.isDebugEnabled()) {
            this.registerPlugin(new ConfigurationPlugin(this, _sharedPrefProvider));
            this.registerPlugin(new XDataPlugin(_xDataManager));
        }
        this.registerPlugin(new StickerPlugin(_stickerManager, _mixpanel, navigator, _smileyManager));
    }

    private void registerPlugin(BridgePlugin plugin) {
        // HashMap.put overwrites an entry with the same class key, so the latest registration
        // wins.
        pluginsByClass.put(plugin.getClass(), plugin);
    }

    /**
     * Returns the plugin registered under the given class, or null if none is registered.
     */
    @Nullable
    public BridgePlugin getPlugin(Class<? extends BridgePlugin> pluginClass) {
        return pluginsByClass.get(pluginClass);
    }

    /**
     * Uses the exact class as the key, with the same rule as getPlugin.
     */
    public boolean hasPlugin(Class<? extends BridgePlugin> pluginClass) {
        return pluginsByClass.containsKey(pluginClass);
    }

    /**
     * Each call builds a new plugin that replaces any earlier one of the same class. The call
     * passes in this manager, the shared picker, and the given token.
     */
    public PluginManager addKikPlugin(String randomToken) {
        this.registerPlugin(new KikPlugin(browserMetadataPlugin, this, browserImplementation, pickerPlugin, _smileyManager, randomToken, _profile));
        return this;
    }

    public PluginManager addKinPlugin() {
        // Calling get() on both Lazy fields here forces them to resolve on first use.
        this.registerPlugin(new KinPlugin(_kinController.get(), _kinRepository.get(), KikConfigurations.getInstance()));
        return this;
    }

    public PluginManager addBrowserPlugin(ScheduledExecutorService scheduler) {
        // Each call creates a new screen wake lock tied to the activity.
        this.registerPlugin(new BrowserPlugin(scheduler, browserImplementation, new ScreenWakeLockImpl(activity), browserMetadataPlugin));
        return this;
    }

    public PluginManager addPhotoPlugin(ActivityStarter activityStarter, WaitDialogPromiseInterface waitDialogPromise, ConfirmationInterface confirmationDialogDelegate, String picassoContainerId) {
        // The gallery and camera selectors share the same activityStarter. Source choice goes
        // through a dialog built from the manager's dialog delegate.
        this.registerPlugin(new PhotoPlugin(
                new GalleryMediaSelector(activity, activityStarter),
                new CameraMediaSelector(activityStarter, _storage),
                new DialogSourceSelectorDelegate(dialogDelegate, activity), waitDialogPromise, confirmationDialogDelegate, activity, picassoContainerId, browserImplementation));
        return this;
    }

    public PluginManager addPurchasePlugin(IntentSenderInterface intentSenderInterface) {
        // The package name comes from the activity, and the billing service is fetched from
        // IapUtils.inst() at call time.
        this.registerPlugin(new InAppPurchasePlugin(activity, activity.getPackageName(), intentSenderInterface,
                new IapTransactionSigner(_authManager), IapUtils.inst().getBillingService(), this, _iapManager));
        return this;
    }

    @Override
    public KikPluginImpl createKikPluginImpl(IProfile profile) {
        return new KikCardsImpl(activity, stackTypeProvider, dialogDelegate, profile, browserMetadataPlugin, urlProvider);
    }

    @Override
    public UserDataPluginImpl createUserDataPluginImpl() {
        // Profile data is read from _userProfile on each call, so each implementation gets the
        // values current at creation.
        return new KikUserDataImpl(activity, urlProvider, stackTypeProvider, pagePermissionsManager, browserMetadataPlugin, _userProfile.getProfileData());
    }

    @Override
    public IConfigurations getConfigurations() {
        return KikConfigurations.getInstance();
    }

    @Override
    public Context getContext() {
        return activity;
    }


}
