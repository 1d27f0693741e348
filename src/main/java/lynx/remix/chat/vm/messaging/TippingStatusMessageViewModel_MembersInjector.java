/*
 * Fills the dependency fields of an existing TippingStatusMessageViewModel from javax.inject
 * providers under Dagger's MembersInjector contract. The constructor, which create calls, stores
 * twenty-six providers without calling them. injectMembers later calls get() on each and hands the
 * values to the AbstractResourceViewModel and AbstractMessageViewModel setters, then to this
 * class's two setters for users and imageProvider. The two own setters assign straight to the view
 * model's fields, so those fields must not be private. The users setter is fed from the
 * userRepository provider, so that provider is read twice in one injection.
 */
package lynx.remix.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IGroupKinAccessManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IMessageTipQueue;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.metrics.service.MetricsService;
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
import kik.core.interfaces.IProfileImageProvider;
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.themes.IThemesManager;

/**
 * Keeps only final provider references, so the same injector can inject many
 * TippingStatusMessageViewModel instances, each with its own round of get() calls.
 */
public final class TippingStatusMessageViewModel_MembersInjector implements MembersInjector<TippingStatusMessageViewModel> {
  /**
   * One provider per dependency. The users provider here supplies an IProfile to the base class,
   * while the view model's own users field is filled from userRepository. imageProvider is the
   * only provider used solely by this class.
   */
  private final Provider<Resources> resources;
  private final Provider<IClientMetricsWrapper> clientMetrics;
  private final Provider<IProfile> users;
  private final Provider<IConversation> convos;
  private final Provider<IGroupManager> groupManager;
  private final Provider<IStorage> storage;
  private final Provider<LinkModerationManager> linkModeration;
  private final Provider<IServerClock> serverClock;
  private final Provider<Mixpanel> mixpanel;
  private final Provider<IAbManager> abManager;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager;
  private final Provider<IContactImageProvider<Bitmap>> contactImageProvider;
  private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage;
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
  /**
   * An IProfileImageProvider, a different interface from the IContactImageProvider held above;
   * both are typed to Bitmap, but neither can be passed in the other's place.
   */
  private final Provider<IProfileImageProvider<Bitmap>> imageProvider;

  /**
   * Stores the providers without checking them, so a null provider is accepted and only fails,
   * with a NullPointerException, when injectMembers calls get() on it.
   */
  public TippingStatusMessageViewModel_MembersInjector(
      Provider<Resources> resources,
      Provider<IClientMetricsWrapper> clientMetrics,
      Provider<IProfile> users,
      Provider<IConversation> convos,
      Provider<IGroupManager> groupManager,
      Provider<IStorage> storage,
      Provider<LinkModerationManager> linkModeration,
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
      Provider<IProfileImageProvider<Bitmap>> imageProvider) {  
    this.resources = resources;
    this.clientMetrics = clientMetrics;
    this.users = users;
    this.convos = convos;
    this.groupManager = groupManager;
    this.storage = storage;
    this.linkModeration = linkModeration;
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
    this.imageProvider = imageProvider;
  }

  /**
   * Static factory returning the MembersInjector interface, so callers need not name this class;
   * it adds nothing beyond the constructor call.
   */
  public static MembersInjector<TippingStatusMessageViewModel> create(
      Provider<Resources> resources,
      Provider<IClientMetricsWrapper> clientMetrics,
      Provider<IProfile> users,
      Provider<IConversation> convos,
      Provider<IGroupManager> groupManager,
      Provider<IStorage> storage,
      Provider<LinkModerationManager> linkModeration,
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
      Provider<IProfileImageProvider<Bitmap>> imageProvider) {  
    // Arguments go by position. Every provider type in the list differs, so a reorder that
    // mismatches them fails to compile rather than miswiring a dependency.
    return new TippingStatusMessageViewModel_MembersInjector(resources, clientMetrics, users, convos, groupManager, storage, linkModeration, serverClock, mixpanel, abManager, oneTimeUseRecordManager, contactImageProvider, publicGroupMediaBlurStorage, userRepository, userController, metricsService, contactProfileRepository, groupRepository, themesManager, p2pTransactionManager, messageTipQueue, kinStellarSDKController, productEventsMetricsHelper, groupKinAccessManager, networkConnectivity, imageProvider);
  }

  /**
   * Sets superclass fields first, resources and then the AbstractMessageViewModel ones, and this
   * class's two fields last. The setters shown here only assign, so order matters only where two
   * setters reach the same field, and then the later value stays. A new dependency needs a
   * provider field, constructor and create parameters, and a call here.
   */
  @Override
  public void injectMembers(TippingStatusMessageViewModel instance) {
    // Every get() is made at injection time, once per line. If one throws, the fields set before
    // it keep their values and the remaining ones stay unset.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    AbstractMessageViewModel_MembersInjector.inject_clientMetrics(instance, clientMetrics.get());
    AbstractMessageViewModel_MembersInjector.inject_users(instance, users.get());
    AbstractMessageViewModel_MembersInjector.inject_convos(instance, convos.get());
    AbstractMessageViewModel_MembersInjector.inject_groupManager(instance, groupManager.get());
    AbstractMessageViewModel_MembersInjector.inject_storage(instance, storage.get());
    AbstractMessageViewModel_MembersInjector.inject_linkModeration(instance, linkModeration.get());
    AbstractMessageViewModel_MembersInjector.inject_serverClock(instance, serverClock.get());
    AbstractMessageViewModel_MembersInjector.inject_mixpanel(instance, mixpanel.get());
    AbstractMessageViewModel_MembersInjector.inject_abManager(instance, abManager.get());
    AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManager.get());
    AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(instance, contactImageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(instance, publicGroupMediaBlurStorage.get());
    // First of two userRepository.get() calls in this method; the second, further down, feeds the
    // subclass's own users field.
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
    // Passes userRepository, not the users provider, which yields the IProfile given to the base
    // class. The two userRepository reads return the same object only if the provider gives back
    // the same instance on each call, as a scoped binding would.
    injectUsers(instance, userRepository.get());
    // Last step. imageProvider is read only here, so no base-class value has to match it.
    injectImageProvider(instance, imageProvider.get());
  }

  /**
   * Public and static so another injector can reuse it. It takes a UserRepository, unlike
   * AbstractMessageViewModel_MembersInjector.inject_users, which is handed the IProfile, so keep
   * the two apart when wiring. A null instance throws a NullPointerException at the assignment.
   */
  public static void injectUsers(TippingStatusMessageViewModel instance, UserRepository users) {
    instance.users = users;
  }

  /**
   * Stores the given provider object as is, with no null check, so imageProvider must not be
   * private in TippingStatusMessageViewModel.
   */
  public static void injectImageProvider(TippingStatusMessageViewModel instance,
      IProfileImageProvider<Bitmap> imageProvider) {
    instance.imageProvider = imageProvider;
  }
}
