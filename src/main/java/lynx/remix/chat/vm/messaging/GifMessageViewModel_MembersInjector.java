/*
 * Fills every injected field of a GifMessageViewModel and of the classes it extends, using one
 * javax.inject Provider per dependency. The constructor and create only store the providers.
 * Nothing is resolved until injectMembers runs, and then each provider's get is called once for
 * each field it feeds. Several dependencies are declared again at more than one level of the
 * hierarchy, so one provider may be read two or three times in a single call. A component's inject
 * method is what normally runs a Dagger MembersInjector like this one.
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
import lynx.remix.gifs.IGifUtils;
import lynx.remix.net.http.FileUploadManager;
import lynx.remix.themes.IThemesManager;

public final class GifMessageViewModel_MembersInjector implements MembersInjector<GifMessageViewModel> {
  /**
   * Each provider is kept for the injector's lifetime and is only read inside injectMembers, never
   * at construction.
   */
  private final Provider<Resources> resources;
  private final Provider<IClientMetricsWrapper> clientMetricsWrapper;
  /**
   * Feeds the base-class field set by inject_users; the provider name and the field name differ.
   */
  private final Provider<IProfile> profile;
  /**
   * Feeds the base-class field set by inject_convos.
   */
  private final Provider<IConversation> conversation;
  private final Provider<IGroupManager> groupManager;
  /**
   * Read twice per injection: once for the message base class and once for
   * ContentMessageViewModel's own storage field.
   */
  private final Provider<IStorage> storage;
  private final Provider<LinkModerationManager> linkModerationManager;
  private final Provider<IServerClock> serverClock;
  /**
   * Read twice per injection: for the message base class's analytics client and for
   * GifMessageViewModel's own _mixpanel.
   */
  private final Provider<Mixpanel> mixpanel;
  /**
   * Read three times per injection, once for each of the message, content-message and content
   * layers that declare an abManager field.
   */
  private final Provider<IAbManager> abManager;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager;
  private final Provider<IContactImageProvider<Bitmap>> contactImageProvider;
  private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage;
  /**
   * Read twice per injection: for the message base class and for the content-message layer.
   */
  private final Provider<UserRepository> userRepository;
  private final Provider<UserController> userController;
  private final Provider<MetricsService> metricsService;
  private final Provider<IContactProfileRepository> contactProfileRepository;
  private final Provider<GroupRepository> groupRepository;
  private final Provider<IThemesManager<ConvoId>> themesManager;
  private final Provider<IP2PTransactionManager> p2pTransactionManager;
  private final Provider<IMessageTipQueue> messageTipQueue;
  private final Provider<IKinStellarSDKController> kinStellarSDKController;
  private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelper;
  private final Provider<IGroupKinAccessManager> groupKinAccessManager;
  private final Provider<INetworkConnectivity> networkConnectivity;
  private final Provider<FileUploadManager> fileUploadManager;
  private final Provider<IClientStorage> clientStorage;
  private final Provider<IUrlConstants> urlConstants;
  private final Provider<IDeviceProperties> deviceProperties;
  /**
   * Feeds the field that ContentMessageViewModel_MembersInjector names contentImageLoader.
   */
  private final Provider<KikVolleyImageLoader> volleyImageLoader;
  /**
   * Only this injector's own inject_gifUtils consumes it. The value is what fetchGifDrawable calls
   * to download GIFs.
   */
  private final Provider<IGifUtils> gifUtils;

  /**
   * Only stores the providers and calls none of them, so a dependency that cannot yet be built
   * only fails later, inside injectMembers.
   */
  public GifMessageViewModel_MembersInjector(
      Provider<Resources> resources,
      Provider<IClientMetricsWrapper> clientMetricsWrapper,
      Provider<IProfile> profile,
      Provider<IConversation> conversation,
      Provider<IGroupManager> groupManager,
      Provider<IStorage> storage,
      Provider<LinkModerationManager> linkModerationManager,
      Provider<IServerClock> serverClock,
      Provider<Mixpanel> mixpanel,
      Provider<IAbManager> abManager,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager,
      Provider<IContactImageProvider<Bitmap>> contactImageProvider,
      Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage,
      Provider<UserRepository> userRepository,
      Provider<UserController> userController,
      Provider<MetricsService> metricsService,
      Provider<IContactProfileRepository> contactProfileRepository,
      Provider<GroupRepository> groupRepository,
      Provider<IThemesManager<ConvoId>> themesManager,
      Provider<IP2PTransactionManager> p2pTransactionManager,
      Provider<IMessageTipQueue> messageTipQueue,
      Provider<IKinStellarSDKController> kinStellarSDKController,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelper,
      Provider<IGroupKinAccessManager> groupKinAccessManager,
      Provider<INetworkConnectivity> networkConnectivity,
      Provider<FileUploadManager> fileUploadManager,
      Provider<IClientStorage> clientStorage,
      Provider<IUrlConstants> urlConstants,
      Provider<IDeviceProperties> deviceProperties,
      Provider<KikVolleyImageLoader> volleyImageLoader,
      Provider<IGifUtils> gifUtils) {
    this.resources = resources;
    this.clientMetricsWrapper = clientMetricsWrapper;
    this.profile = profile;
    this.conversation = conversation;
    this.groupManager = groupManager;
    this.storage = storage;
    this.linkModerationManager = linkModerationManager;
    this.serverClock = serverClock;
    this.mixpanel = mixpanel;
    this.abManager = abManager;
    this.oneTimeUseRecordManager = oneTimeUseRecordManager;
    this.contactImageProvider = contactImageProvider;
    this.publicGroupMediaBlurStorage = publicGroupMediaBlurStorage;
    this.userRepository = userRepository;
    this.userController = userController;
    this.metricsService = metricsService;
    this.contactProfileRepository = contactProfileRepository;
    this.groupRepository = groupRepository;
    this.themesManager = themesManager;
    this.p2pTransactionManager = p2pTransactionManager;
    this.messageTipQueue = messageTipQueue;
    this.kinStellarSDKController = kinStellarSDKController;
    this.productEventsMetricsHelper = productEventsMetricsHelper;
    this.groupKinAccessManager = groupKinAccessManager;
    this.networkConnectivity = networkConnectivity;
    this.fileUploadManager = fileUploadManager;
    this.clientStorage = clientStorage;
    this.urlConstants = urlConstants;
    this.deviceProperties = deviceProperties;
    this.volleyImageLoader = volleyImageLoader;
    this.gifUtils = gifUtils;
  }

  /**
   * Static factory with the same parameter order as the constructor. It adds no logic and returns
   * the injector typed as the Dagger interface.
   */
  public static MembersInjector<GifMessageViewModel> create(
      Provider<Resources> resources,
      Provider<IClientMetricsWrapper> clientMetricsWrapper,
      Provider<IProfile> profile,
      Provider<IConversation> conversation,
      Provider<IGroupManager> groupManager,
      Provider<IStorage> storage,
      Provider<LinkModerationManager> linkModerationManager,
      Provider<IServerClock> serverClock,
      Provider<Mixpanel> mixpanel,
      Provider<IAbManager> abManager,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager,
      Provider<IContactImageProvider<Bitmap>> contactImageProvider,
      Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage,
      Provider<UserRepository> userRepository,
      Provider<UserController> userController,
      Provider<MetricsService> metricsService,
      Provider<IContactProfileRepository> contactProfileRepository,
      Provider<GroupRepository> groupRepository,
      Provider<IThemesManager<ConvoId>> themesManager,
      Provider<IP2PTransactionManager> p2pTransactionManager,
      Provider<IMessageTipQueue> messageTipQueue,
      Provider<IKinStellarSDKController> kinStellarSDKController,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelper,
      Provider<IGroupKinAccessManager> groupKinAccessManager,
      Provider<INetworkConnectivity> networkConnectivity,
      Provider<FileUploadManager> fileUploadManager,
      Provider<IClientStorage> clientStorage,
      Provider<IUrlConstants> urlConstants,
      Provider<IDeviceProperties> deviceProperties,
      Provider<KikVolleyImageLoader> volleyImageLoader,
      Provider<IGifUtils> gifUtils) {
    return new GifMessageViewModel_MembersInjector(resources, clientMetricsWrapper, profile, conversation, groupManager, storage, linkModerationManager, serverClock, mixpanel, abManager, oneTimeUseRecordManager, contactImageProvider, publicGroupMediaBlurStorage, userRepository, userController, metricsService, contactProfileRepository, groupRepository, themesManager, p2pTransactionManager, messageTipQueue, kinStellarSDKController, productEventsMetricsHelper, groupKinAccessManager, networkConnectivity, fileUploadManager, clientStorage, urlConstants, deviceProperties, volleyImageLoader, gifUtils);
  }

  @Override
  public void injectMembers(GifMessageViewModel instance) {
    // Fields are filled from the top of the hierarchy down: the resource base first, then the
    // message base, then the two content-message layers, and last this class's own two fields.
    // Every get call is separate, so whether repeated bindings such as abManager or storage yield
    // one shared instance depends on how each binding is scoped, not on this code.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    // The message base class fields start here and run through the network connectivity injection.
    AbstractMessageViewModel_MembersInjector.inject_clientMetrics(instance, clientMetricsWrapper.get());
    AbstractMessageViewModel_MembersInjector.inject_users(instance, profile.get());
    AbstractMessageViewModel_MembersInjector.inject_convos(instance, conversation.get());
    AbstractMessageViewModel_MembersInjector.inject_groupManager(instance, groupManager.get());
    AbstractMessageViewModel_MembersInjector.inject_storage(instance, storage.get());
    AbstractMessageViewModel_MembersInjector.inject_linkModeration(instance, linkModerationManager.get());
    AbstractMessageViewModel_MembersInjector.inject_serverClock(instance, serverClock.get());
    // First of two mixpanel injections. The second, at the end, fills the subclass field that
    // secondaryActionTapped uses.
    AbstractMessageViewModel_MembersInjector.inject_mixpanel(instance, mixpanel.get());
    // First of three abManager injections into separately declared fields.
    AbstractMessageViewModel_MembersInjector.inject_abManager(instance, abManager.get());
    AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManager.get());
    AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(instance, contactImageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(instance, publicGroupMediaBlurStorage.get());
    AbstractMessageViewModel_MembersInjector.inject_userRepository(instance, userRepository.get());
    AbstractMessageViewModel_MembersInjector.inject_userController(instance, userController.get());
    AbstractMessageViewModel_MembersInjector.inject_metricsService(instance, metricsService.get());
    AbstractMessageViewModel_MembersInjector.inject_contactProfileRepository(instance, contactProfileRepository.get());
    AbstractMessageViewModel_MembersInjector.inject_groupRepository(instance, groupRepository.get());
    AbstractMessageViewModel_MembersInjector.inject_themesManager(instance, themesManager.get());
    AbstractMessageViewModel_MembersInjector.inject_p2pTransactionManager(instance, p2pTransactionManager.get());
    AbstractMessageViewModel_MembersInjector.inject_messageTipQueue(instance, messageTipQueue.get());
    AbstractMessageViewModel_MembersInjector.inject_kinStellarSDKController(instance, kinStellarSDKController.get());
    AbstractMessageViewModel_MembersInjector.inject_productEventsMetricsHelper(instance, productEventsMetricsHelper.get());
    AbstractMessageViewModel_MembersInjector.inject_groupKinAccessManager(instance, groupKinAccessManager.get());
    AbstractMessageViewModel_MembersInjector.inject_networkConnectivity(instance, networkConnectivity.get());
    // The content-message layer repeats abManager and userRepository because it declares its own
    // fields for them.
    AbstractContentMessageViewModel_MembersInjector.inject_fileUploadManager(instance, fileUploadManager.get());
    AbstractContentMessageViewModel_MembersInjector.inject_abManager(instance, abManager.get());
    AbstractContentMessageViewModel_MembersInjector.inject_userRepository(instance, userRepository.get());
    // ContentMessageViewModel also declares its own storage and abManager fields, so these are
    // injected again at this level.
    ContentMessageViewModel_MembersInjector.inject_storage(instance, storage.get());
    ContentMessageViewModel_MembersInjector.inject_clientStorage(instance, clientStorage.get());
    ContentMessageViewModel_MembersInjector.inject_urlConstants(instance, urlConstants.get());
    ContentMessageViewModel_MembersInjector.inject_deviceProperties(instance, deviceProperties.get());
    ContentMessageViewModel_MembersInjector.inject_abManager(instance, abManager.get());
    // The volleyImageLoader provider supplies the field named contentImageLoader.
    ContentMessageViewModel_MembersInjector.inject_contentImageLoader(instance, volleyImageLoader.get());
    // GifMessageViewModel's own fields go last. livePreview, fetchGifDrawable and
    // secondaryActionTapped read these two.
    inject_mixpanel(instance, mixpanel.get());
    inject_gifUtils(instance, gifUtils.get());
  }

  /**
   * Writes the protected field directly, which the language allows because this class is in
   * GifMessageViewModel's package. It sets only this field and can be called on its own.
   */
  public static void inject_mixpanel(GifMessageViewModel instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  /**
   * Same direct field write as inject_mixpanel, for the GIF utilities that fetchGifDrawable uses.
   */
  public static void inject_gifUtils(GifMessageViewModel instance, IGifUtils _gifUtils) {
    instance._gifUtils = _gifUtils;
  }
}
