/*
 * Fills the dependency fields of a KikConversationsFragment from 26 javax.inject Providers,
 * following Dagger's MembersInjector contract. The providers are handed in once, through create or
 * the constructor, and kept in final fields; nothing is resolved until injectMembers runs.
 * injectMembers then pulls a value from each provider and passes it, with the fragment, to small
 * static setters. The setters of the other injector classes run first, then this class's own
 * setters at the bottom. Several providers feed more than one field, so one injection can call
 * get() on the same provider two or three times.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.performance.metrics.Overlord;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.DeepLinkManager;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.ads.MediaLabBannerManager;
import lynx.remix.challenge.TemporaryBanManager;
import lynx.remix.chat.ConversationCallToActionHelper;
import lynx.remix.util.DeprecatedVersionManager;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.SponsoredUsersManager;

/**
 * Holds no state except its providers, so one instance can inject any number of fragments; each
 * injectMembers call resolves the values again through those providers.
 */
public final class KikConversationsFragment_MembersInjector implements MembersInjector<KikConversationsFragment> {
  /**
   * Read three times per injection: for the storage field set through
   * KikScopedDialogFragment_MembersInjector, for the one set through
   * ConversationsBaseFragment_MembersInjector, and for this fragment's _storage.
   */
  private final Provider<IStorage> storageProvider;

  /**
   * Read twice per injection: once for
   * KikScopedDialogFragment_MembersInjector.inject_metricsService and once for this fragment's
   * mMetricsService.
   */
  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IConversation> convoManagerProvider;

  private final Provider<IProfile> profileProvider;

  /**
   * Feeds both ConversationsBaseFragment_MembersInjector.inject_userProfile and this class's
   * inject_userProfile, each through its own get() call.
   */
  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<IGroupManager> groupManagerProvider;

  private final Provider<IImageManager> imageManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Like userProfileProvider, feeds one setter of ConversationsBaseFragment_MembersInjector and
   * one of this class.
   */
  private final Provider<IClientStorage> clientStorageProvider;

  /**
   * Also read twice per injection, once for the ConversationsBaseFragment setter and once for this
   * fragment's _abManager.
   */
  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Overlord> overlordProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IMatchingService> matchingServiceProvider;

  private final Provider<SponsoredUsersManager> sponsoredManagerProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<TemporaryBanManager> tempBanManagerProvider;

  private final Provider<ISharedPrefProvider> sharedPrefProviderProvider;

  private final Provider<DeprecatedVersionManager> deprecatedVersionManagerProvider;

  private final Provider<ConversationCallToActionHelper> callToActionHelperProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;

  private final Provider<INetworkConnectivity> networkConnectivityProvider;

  private final Provider<MediaLabBannerManager> bannerManagerProvider;

  private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;

  /**
   * Only stores the providers and queries none of them, so building the injector creates no
   * dependency. Each parameter goes to the field of the same name.
   */
  public KikConversationsFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IConversation> convoManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Overlord> overlordProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<SponsoredUsersManager> sponsoredManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<TemporaryBanManager> tempBanManagerProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<DeprecatedVersionManager> deprecatedVersionManagerProvider,
      Provider<ConversationCallToActionHelper> callToActionHelperProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<MediaLabBannerManager> bannerManagerProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.convoManagerProvider = convoManagerProvider;
    this.profileProvider = profileProvider;
    this.userProfileProvider = userProfileProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.clientStorageProvider = clientStorageProvider;
    this.abManagerProvider = abManagerProvider;
    this.overlordProvider = overlordProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.matchingServiceProvider = matchingServiceProvider;
    this.sponsoredManagerProvider = sponsoredManagerProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    this.tempBanManagerProvider = tempBanManagerProvider;
    this.sharedPrefProviderProvider = sharedPrefProviderProvider;
    this.deprecatedVersionManagerProvider = deprecatedVersionManagerProvider;
    this.callToActionHelperProvider = callToActionHelperProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.contactImageLoaderProvider = contactImageLoaderProvider;
  }

  /**
   * Static factory that passes its 26 arguments unchanged and in the same order to the
   * constructor; it caches nothing, so each call returns a new injector.
   */
  public static MembersInjector<KikConversationsFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IConversation> convoManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Overlord> overlordProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<SponsoredUsersManager> sponsoredManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<TemporaryBanManager> tempBanManagerProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<DeprecatedVersionManager> deprecatedVersionManagerProvider,
      Provider<ConversationCallToActionHelper> callToActionHelperProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<MediaLabBannerManager> bannerManagerProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider) {
    return new KikConversationsFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, convoManagerProvider, profileProvider, userProfileProvider, groupManagerProvider, imageManagerProvider, mixpanelProvider, clientStorageProvider, abManagerProvider, overlordProvider, userRepositoryProvider, matchingServiceProvider, sponsoredManagerProvider, addressBookIntegrationProvider, tempBanManagerProvider, sharedPrefProviderProvider, deprecatedVersionManagerProvider, callToActionHelperProvider, oneTimeUseRecordManagerProvider, deepLinkManagerProvider, kinStellarSDKControllerProvider, networkConnectivityProvider, bannerManagerProvider, contactImageLoaderProvider);
  }

  /**
   * Pulls each dependency at call time and writes it into the fragment exactly as get() returns
   * it, with no null checks. A javax.inject.Provider may return a new object on each get() unless
   * its binding is scoped. The three storage fields, the two metrics fields and the paired
   * userProfile, abManager and clientStorage fields therefore share one object only if the
   * matching provider returns a shared instance.
   */
  @Override
  public void injectMembers(KikConversationsFragment instance) {
    // Setters from the other injectors run first, in this order: KikScopedDialogFragment, then
    // KikIqFragmentBase, then ConversationsBaseFragment.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_convoManager(instance, convoManagerProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_profile(instance, profileProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_userProfile(instance, userProfileProvider.get());
    // Second get() on storageProvider in this method; the first one fed KikScopedDialogFragment's
    // storage setter above.
    ConversationsBaseFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_groupManager(instance, groupManagerProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_imageManager(instance, imageManagerProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_clientStorage(instance, clientStorageProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_overlord(instance, overlordProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_userRepository(instance, userRepositoryProvider.get());
    ConversationsBaseFragment_MembersInjector.inject_matchingService(instance, matchingServiceProvider.get());
    // From here on only this class's own static setters run, each assigning one field directly on
    // the fragment.
    KikConversationsFragment_MembersInjector.inject_sponsoredManager(instance, sponsoredManagerProvider.get());
    KikConversationsFragment_MembersInjector.inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
    KikConversationsFragment_MembersInjector.inject_userProfile(instance, userProfileProvider.get());
    KikConversationsFragment_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    KikConversationsFragment_MembersInjector.inject_tempBanManager(instance, tempBanManagerProvider.get());
    KikConversationsFragment_MembersInjector.inject_clientStorage(instance, clientStorageProvider.get());
    KikConversationsFragment_MembersInjector.inject_sharedPrefProvider(instance, sharedPrefProviderProvider.get());
    KikConversationsFragment_MembersInjector.inject_deprecatedVersionManager(instance, deprecatedVersionManagerProvider.get());
    KikConversationsFragment_MembersInjector.inject_conversationCallToActionHelper(instance, callToActionHelperProvider.get());
    KikConversationsFragment_MembersInjector.inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    KikConversationsFragment_MembersInjector.inject_deepLinkManager(instance, deepLinkManagerProvider.get());
    KikConversationsFragment_MembersInjector.inject_kinStellarSDKController(instance, kinStellarSDKControllerProvider.get());
    // Third get() on storageProvider, this time for the fragment's _storage.
    KikConversationsFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikConversationsFragment_MembersInjector.inject_networkConnectivity(instance, networkConnectivityProvider.get());
    // Setters for m-prefixed fields are named injectM plus the field name, and the others inject
    // plus the underscore name; follow the same pattern when adding a field.
    KikConversationsFragment_MembersInjector.injectMMetricsService(instance, metricsServiceProvider.get());
    KikConversationsFragment_MembersInjector.injectMBannerManager(instance, bannerManagerProvider.get());
    // Last step. If any earlier get() throws, the fragment is left partly injected, because
    // nothing is undone.
    KikConversationsFragment_MembersInjector.inject_contactImageLoader(instance, contactImageLoaderProvider.get());
  }

  /**
   * Public static setters let injectMembers, or any caller, write a single field without building
   * an injector. Each one overwrites the field unconditionally, so calling it again replaces the
   * earlier value.
   */
  public static void inject_sponsoredManager(KikConversationsFragment instance,
      SponsoredUsersManager _sponsoredManager) {
    instance._sponsoredManager = _sponsoredManager;
  }

  public static void inject_addressBookIntegration(KikConversationsFragment instance,
      IAddressBookIntegration _addressBookIntegration) {
    instance._addressBookIntegration = _addressBookIntegration;
  }

  public static void inject_userProfile(KikConversationsFragment instance, IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_abManager(KikConversationsFragment instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_tempBanManager(KikConversationsFragment instance,
      TemporaryBanManager _tempBanManager) {
    instance._tempBanManager = _tempBanManager;
  }

  public static void inject_clientStorage(KikConversationsFragment instance,
      IClientStorage _clientStorage) {
    instance._clientStorage = _clientStorage;
  }

  public static void inject_sharedPrefProvider(KikConversationsFragment instance,
      ISharedPrefProvider _sharedPrefProvider) {
    instance._sharedPrefProvider = _sharedPrefProvider;
  }

  public static void inject_deprecatedVersionManager(KikConversationsFragment instance,
      DeprecatedVersionManager _deprecatedVersionManager) {
    instance._deprecatedVersionManager = _deprecatedVersionManager;
  }

  public static void inject_conversationCallToActionHelper(KikConversationsFragment instance,
      ConversationCallToActionHelper _conversationCallToActionHelper) {
    instance._conversationCallToActionHelper = _conversationCallToActionHelper;
  }

  public static void inject_oneTimeUseRecordManager(KikConversationsFragment instance,
      IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }

  public static void inject_deepLinkManager(KikConversationsFragment instance,
      DeepLinkManager _deepLinkManager) {
    instance._deepLinkManager = _deepLinkManager;
  }

  public static void inject_kinStellarSDKController(KikConversationsFragment instance,
      IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }

  /**
   * Writes the fragment's own _storage; this is separate from the inject_storage helpers of the
   * other injectors, which injectMembers calls with the same provider.
   */
  public static void inject_storage(KikConversationsFragment instance, IStorage _storage) {
    instance._storage = _storage;
  }

  public static void inject_networkConnectivity(KikConversationsFragment instance,
      INetworkConnectivity _networkConnectivity) {
    instance._networkConnectivity = _networkConnectivity;
  }

  /**
   * Sets the m-prefixed metrics field; injectMembers fills it from the same provider that feeds
   * the KikScopedDialogFragment metrics setter.
   */
  public static void injectMMetricsService(KikConversationsFragment instance,
      MetricsService mMetricsService) {
    instance.mMetricsService = mMetricsService;
  }

  public static void injectMBannerManager(KikConversationsFragment instance,
      MediaLabBannerManager mBannerManager) {
    instance.mBannerManager = mBannerManager;
  }

  public static void inject_contactImageLoader(KikConversationsFragment instance,
      KikVolleyImageLoader _contactImageLoader) {
    instance._contactImageLoader = _contactImageLoader;
  }
}
