/*
 * Fills the dependency fields of a ContentMessageViewModel that already exists, using thirty
 * javax.inject providers handed in once through the constructor or the static create factory. The
 * providers are only stored at construction, and nothing is resolved until injectMembers runs.
 * That method works down the class hierarchy: first the resource base class, then the message base
 * class, then the content base class, and last the six fields declared on ContentMessageViewModel
 * itself. The public static inject_ setters let other code write those six fields directly, in the
 * same way this injector reuses the base-class injectors' setters.
 */
package lynx.remix.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IGroupKinAccessManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IMessageTipQueue;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.content.LinkModerationManager;
import kik.core.datatypes.ConvoId;
import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;
import kik.core.util.IDeviceProperties;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.net.http.FileUploadManager;
import lynx.remix.themes.IThemesManager;

/**
 * Implements Dagger's MembersInjector contract, which injects into an instance someone else
 * constructed. Its only state is the final providers, and injectMembers changes none of them, so
 * one injector can serve any number of view model instances.
 */
public final class ContentMessageViewModel_MembersInjector implements MembersInjector<ContentMessageViewModel>
{
  /**
   * Each provider is stored without calling get() and without a null check, so a null provider
   * shows up only as a NullPointerException on the first injectMembers call. Arguments are matched
   * by position and must come in the same order that create passes them.
   */
  public ContentMessageViewModel_MembersInjector(Provider<Resources> resources, Provider<IClientMetricsWrapper> clientMetricsWrapper, Provider<IProfile> profile, Provider<IConversation> convos, Provider<IGroupManager> groupManager, Provider<IStorage> storage, Provider<LinkModerationManager> linkModeration, Provider<IServerClock> serverClock, Provider<Mixpanel> mixpanel, Provider<IAbManager> abManager, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IContactImageProvider<Bitmap>> contactImageProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<UserRepository> userRepository, Provider<UserController> userController, Provider<MetricsService> metricsService, Provider<IContactProfileRepository> contactProfileRepository, Provider<GroupRepository> groupRepository, Provider<IThemesManager<ConvoId>> themesManager, Provider<IP2PTransactionManager> p2pTransactionManager, Provider<IMessageTipQueue> messageTipQueue, Provider<IKinStellarSDKController> kinStellarSDKController, Provider<IProductEventsMetricsHelper> productEventsMetricsHelper, Provider<IGroupKinAccessManager> groupKinAccessManager, Provider<INetworkConnectivity> networkConnectivity, Provider<FileUploadManager> fileUploadManager, Provider<IClientStorage> clientStorage, Provider<IUrlConstants> urlConstants, Provider<IDeviceProperties> deviceProperties, Provider<KikVolleyImageLoader> contentImageLoader) {
    this.resourcesProvider = resources;
    this.clientMetricsWrapperProvider = clientMetricsWrapper;
    this.profileProvider = profile;
    this.convosProvider = convos;
    this.groupManagerProvider = groupManager;
    this.storageProvider = storage;
    this.linkModerationProvider = linkModeration;
    this.serverClockProvider = serverClock;
    this.mixpanelProvider = mixpanel;
    this.abManagerProvider = abManager;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManager;
    this.contactImageProvider = contactImageProvider;
    this.publicGroupMediaBlurStorageProvider = publicGroupMediaBlurStorage;
    this.userRepositoryProvider = userRepository;
    this.userControllerProvider = userController;
    this.metricsServiceProvider = metricsService;
    this.contactProfileRepositoryProvider = contactProfileRepository;
    this.groupRepositoryProvider = groupRepository;
    this.themesManagerProvider = themesManager;
    this.p2pTransactionManagerProvider = p2pTransactionManager;
    this.messageTipQueueProvider = messageTipQueue;
    this.kinStellarSDKControllerProvider = kinStellarSDKController;
    this.productEventsMetricsHelperProvider = productEventsMetricsHelper;
    this.groupKinAccessManagerProvider = groupKinAccessManager;
    this.networkConnectivityProvider = networkConnectivity;
    this.fileUploadManagerProvider = fileUploadManager;
    this.clientStorageProvider = clientStorage;
    this.urlConstantsProvider = urlConstants;
    this.devicePropertiesProvider = deviceProperties;
    this.contentImageLoaderProvider = contentImageLoader;
  }

  /**
   * Static factory that forwards all thirty arguments unchanged and in the same order to the
   * constructor. It returns the MembersInjector interface, so callers don't depend on the concrete
   * class.
   */
  public static MembersInjector<ContentMessageViewModel> create(Provider<Resources> resources, Provider<IClientMetricsWrapper> clientMetricsWrapper, Provider<IProfile> profile, Provider<IConversation> convos, Provider<IGroupManager> groupManager, Provider<IStorage> storage, Provider<LinkModerationManager> linkModeration, Provider<IServerClock> serverClock, Provider<Mixpanel> mixpanel, Provider<IAbManager> abManager, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IContactImageProvider<Bitmap>> contactImageProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<UserRepository> userRepository, Provider<UserController> userController, Provider<MetricsService> metricsService, Provider<IContactProfileRepository> contactProfileRepository, Provider<GroupRepository> groupRepository, Provider<IThemesManager<ConvoId>> themesManager, Provider<IP2PTransactionManager> p2pTransactionManager, Provider<IMessageTipQueue> messageTipQueue, Provider<IKinStellarSDKController> kinStellarSDKController, Provider<IProductEventsMetricsHelper> productEventsMetricsHelper, Provider<IGroupKinAccessManager> groupKinAccessManager, Provider<INetworkConnectivity> networkConnectivity, Provider<FileUploadManager> fileUploadManager, Provider<IClientStorage> clientStorage, Provider<IUrlConstants> urlConstants, Provider<IDeviceProperties> deviceProperties, Provider<KikVolleyImageLoader> contentImageLoader) {    return new ContentMessageViewModel_MembersInjector(resources, clientMetricsWrapper, profile, convos, groupManager, storage, linkModeration, serverClock, mixpanel, abManager, oneTimeUseRecordManager, contactImageProvider, publicGroupMediaBlurStorage, userRepository, userController, metricsService, contactProfileRepository, groupRepository, themesManager, p2pTransactionManager, messageTipQueue, kinStellarSDKController, productEventsMetricsHelper, groupKinAccessManager, networkConnectivity, fileUploadManager, clientStorage, urlConstants, deviceProperties, contentImageLoader);
  }

  /**
   * Makes one get() call per injection step, thirty-four in all for thirty providers. A provider
   * that builds a new object on each get() therefore hands each step its own instance.
   */
  @Override
  public void injectMembers(ContentMessageViewModel instance) {
    // Base-class fields are written first. If a later setter writes the same field an earlier one
    // wrote, the later value is the one that stays.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, this.resourcesProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_clientMetrics(instance, this.clientMetricsWrapperProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_users(instance, this.profileProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_convos(instance, this.convosProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupManager(instance, this.groupManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_storage(instance, this.storageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_linkModeration(instance, this.linkModerationProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_serverClock(instance, this.serverClockProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_mixpanel(instance, this.mixpanelProvider.get());
    // First of three reads of the abManager provider; the others follow in the content base-class
    // step and the view model's own step. Whether the three fields end up holding one object
    // depends on how that provider is bound.
    AbstractMessageViewModel_MembersInjector.inject_abManager(instance, this.abManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(instance, this.oneTimeUseRecordManagerProvider.get());
    // The contactImageProvider field is itself a Provider, so get() here returns the
    // IContactImageProvider of Bitmap that the base class expects.
    AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(instance, this.contactImageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(instance, this.publicGroupMediaBlurStorageProvider.get());
    // The userRepository provider is read again a few lines below for the content base class.
    AbstractMessageViewModel_MembersInjector.inject_userRepository(instance, this.userRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_userController(instance, this.userControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_metricsService(instance, this.metricsServiceProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_contactProfileRepository(instance, this.contactProfileRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupRepository(instance, this.groupRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_themesManager(instance, this.themesManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_p2pTransactionManager(instance, this.p2pTransactionManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_messageTipQueue(instance, this.messageTipQueueProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_kinStellarSDKController(instance, this.kinStellarSDKControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_productEventsMetricsHelper(instance, this.productEventsMetricsHelperProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupKinAccessManager(instance, this.groupKinAccessManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_networkConnectivity(instance, this.networkConnectivityProvider.get());
    // From here the content base-class injector takes over: the file upload manager, plus its own
    // abManager and userRepository slots, each taken from the same providers used above.
    AbstractContentMessageViewModel_MembersInjector.inject_fileUploadManager(instance, this.fileUploadManagerProvider.get());
    AbstractContentMessageViewModel_MembersInjector.inject_abManager(instance, this.abManagerProvider.get());
    AbstractContentMessageViewModel_MembersInjector.inject_userRepository(instance, this.userRepositoryProvider.get());
    // The view model's own fields come last; the storage provider is read here for the second
    // time.
    inject_storage(instance, this.storageProvider.get());
    inject_clientStorage(instance, this.clientStorageProvider.get());
    inject_urlConstants(instance, this.urlConstantsProvider.get());
    inject_deviceProperties(instance, this.devicePropertiesProvider.get());
    // Third and last read of the abManager provider.
    inject_abManager(instance, this.abManagerProvider.get());
    inject_contentImageLoader(instance, this.contentImageLoaderProvider.get());
  }

  /**
   * Field access binds to the static type ContentMessageViewModel, so this writes whichever
   * _storage that type resolves to, whether declared there or inherited. The value is assigned as
   * given, null included.
   */
  public static void inject_storage(ContentMessageViewModel instance, IStorage storage) {
    instance._storage = storage;
  }

  /**
   * Plain assignment with no check; it is public and static so other injectors can set this field
   * without an instance of this class.
   */
  public static void inject_clientStorage(ContentMessageViewModel instance, IClientStorage clientStorage) {
    instance._clientStorage = clientStorage;
  }

  /**
   * Assigns the URL constants as given, with no null check.
   */
  public static void inject_urlConstants(ContentMessageViewModel instance, IUrlConstants urlConstants) {
    instance._urlConstants = urlConstants;
  }

  /**
   * Assigns the device properties as given, with no null check.
   */
  public static void inject_deviceProperties(ContentMessageViewModel instance, IDeviceProperties deviceProperties) {
    instance._deviceProperties = deviceProperties;
  }

  /**
   * As with _storage, the target is whichever _abManager the static type ContentMessageViewModel
   * resolves to.
   */
  public static void inject_abManager(ContentMessageViewModel instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  /**
   * Assigns the content image loader as given; this setter is the last step of injectMembers.
   */
  public static void inject_contentImageLoader(ContentMessageViewModel instance, KikVolleyImageLoader contentImageLoader) {
    instance._contentImageLoader = contentImageLoader;
  }

  /**
   * One final provider per constructor parameter, kept for the injector's lifetime so that each
   * injectMembers call resolves values again instead of reusing earlier ones.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<IClientMetricsWrapper> clientMetricsWrapperProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IConversation> convosProvider;
  private final Provider<IGroupManager> groupManagerProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<LinkModerationManager> linkModerationProvider;
  private final Provider<IServerClock> serverClockProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;
  /**
   * The name lacks the Provider suffix the other fields carry, but its type is still a Provider
   * around the contact image provider.
   */
  private final Provider<IContactImageProvider<Bitmap>> contactImageProvider;
  private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<IThemesManager<ConvoId>> themesManagerProvider;
  private final Provider<IP2PTransactionManager> p2pTransactionManagerProvider;
  private final Provider<IMessageTipQueue> messageTipQueueProvider;
  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;
  private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider;
  private final Provider<IGroupKinAccessManager> groupKinAccessManagerProvider;
  private final Provider<INetworkConnectivity> networkConnectivityProvider;
  private final Provider<FileUploadManager> fileUploadManagerProvider;
  private final Provider<IClientStorage> clientStorageProvider;
  private final Provider<IUrlConstants> urlConstantsProvider;
  private final Provider<IDeviceProperties> devicePropertiesProvider;
  private final Provider<KikVolleyImageLoader> contentImageLoaderProvider;
}
