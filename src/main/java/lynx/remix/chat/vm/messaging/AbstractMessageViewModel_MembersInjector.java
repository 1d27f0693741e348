/*
 * Supplies the dependencies of an AbstractMessageViewModel by field injection, following Dagger's
 * MembersInjector contract. The constructor, or the static create factory, captures twenty-five
 * javax.inject Providers. injectMembers then calls get() on each provider and passes the result to
 * a static setter that writes the matching underscore-prefixed field of the view model. Resources
 * is the exception: it goes through AbstractResourceViewModel_MembersInjector, so that field is
 * written by that class rather than here. The instance must already be constructed before
 * injection, and its fields stay unset until injectMembers runs.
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
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.themes.IThemesManager;

/**
 * Holds nothing but its providers, so one injector can serve any number of view model instances.
 * Each call to injectMembers asks every provider again, and the provider decides whether that
 * yields a shared object or a fresh one.
 */
public final class AbstractMessageViewModel_MembersInjector
    implements MembersInjector<AbstractMessageViewModel> {
  /**
   * Each field keeps a Provider rather than the dependency itself, so nothing is resolved when the
   * injector is built; resolution waits until injectMembers. All fields are final and set exactly
   * once, in the constructor.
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
   * Stores the providers without calling them. A null provider is accepted here and only fails
   * later, with a NullPointerException, when injectMembers calls get() on it.
   */
  public AbstractMessageViewModel_MembersInjector(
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
      Provider<INetworkConnectivity> networkConnectivity) {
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
  }

  /**
   * Static factory that forwards the same twenty-five providers, in the same order, to the
   * constructor. Its return type is the MembersInjector interface, so callers depend on the
   * contract rather than on this class.
   */
  public static MembersInjector<AbstractMessageViewModel> create(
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
      Provider<INetworkConnectivity> networkConnectivity) {
    // No caching and no checks happen here; each call to create builds a separate injector.
    return new AbstractMessageViewModel_MembersInjector(
        resources,
        clientMetrics,
        users,
        convos,
        groupManager,
        storage,
        linkModeration,
        serverClock,
        mixpanel,
        abManager,
        oneTimeUseRecordManager,
        contactImageProvider,
        publicGroupMediaBlurStorage,
        userRepository,
        userController,
        metricsService,
        contactProfileRepository,
        groupRepository,
        themesManager,
        p2pTransactionManager,
        messageTipQueue,
        kinStellarSDKController,
        productEventsMetricsHelper,
        groupKinAccessManager,
        networkConnectivity);
  }

  /**
   * Resolves and assigns every dependency in declaration order. If a provider's get() throws, the
   * fields set before it keep their values and the rest stay unassigned, leaving the view model
   * partly injected. Values are stored as returned with no null check, so a provider that returns
   * null leaves that field null.
   */
  @Override
  public void injectMembers(AbstractMessageViewModel instance) {
    // Resources is handed to the static setter of AbstractResourceViewModel_MembersInjector rather
    // than a local one. This class therefore has no inject_resources of its own, and any change to
    // how resources are stored belongs in that injector.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    // The remaining twenty-four values go through the public static setters below, one per field.
    // Because they are static and public, another injector or a test can call them directly with a
    // chosen value and no Provider.
    inject_clientMetrics(instance, clientMetrics.get());
    inject_users(instance, users.get());
    inject_convos(instance, convos.get());
    inject_groupManager(instance, groupManager.get());
    inject_storage(instance, storage.get());
    inject_linkModeration(instance, linkModeration.get());
    inject_serverClock(instance, serverClock.get());
    inject_mixpanel(instance, mixpanel.get());
    inject_abManager(instance, abManager.get());
    inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManager.get());
    inject_contactImageProvider(instance, contactImageProvider.get());
    inject_publicGroupMediaBlurStorage(instance, publicGroupMediaBlurStorage.get());
    inject_userRepository(instance, userRepository.get());
    inject_userController(instance, userController.get());
    inject_metricsService(instance, metricsService.get());
    inject_contactProfileRepository(instance, contactProfileRepository.get());
    inject_groupRepository(instance, groupRepository.get());
    inject_themesManager(instance, themesManager.get());
    inject_p2pTransactionManager(instance, p2pTransactionManager.get());
    inject_messageTipQueue(instance, messageTipQueue.get());
    inject_kinStellarSDKController(instance, kinStellarSDKController.get());
    inject_productEventsMetricsHelper(instance, productEventsMetricsHelper.get());
    inject_groupKinAccessManager(instance, groupKinAccessManager.get());
    inject_networkConnectivity(instance, networkConnectivity.get());
  }

  /**
   * Each setter writes straight into the view model's field, with no validation and no side
   * effects. Calling one again simply overwrites the earlier value. The target field must be
   * visible from this package for the assignment to compile.
   */
  public static void inject_clientMetrics(
      AbstractMessageViewModel instance, IClientMetricsWrapper clientMetrics) {
    instance._clientMetrics = clientMetrics;
  }

  public static void inject_users(AbstractMessageViewModel instance, IProfile users) {
    instance._users = users;
  }

  public static void inject_convos(AbstractMessageViewModel instance, IConversation convos) {
    instance._convos = convos;
  }

  public static void inject_groupManager(
      AbstractMessageViewModel instance, IGroupManager groupManager) {
    instance._groupManager = groupManager;
  }

  public static void inject_storage(AbstractMessageViewModel instance, IStorage storage) {
    instance._storage = storage;
  }

  public static void inject_linkModeration(
      AbstractMessageViewModel instance, LinkModerationManager linkModeration) {
    instance._linkModeration = linkModeration;
  }

  public static void inject_serverClock(
      AbstractMessageViewModel instance, IServerClock serverClock) {
    instance._serverClock = serverClock;
  }

  public static void inject_mixpanel(AbstractMessageViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_abManager(AbstractMessageViewModel instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  public static void inject_oneTimeUseRecordManager(
      AbstractMessageViewModel instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  /**
   * The Bitmap type argument must match the view model's field declaration; an
   * IContactImageProvider for any other image type is rejected at compile time.
   */
  public static void inject_contactImageProvider(
      AbstractMessageViewModel instance, IContactImageProvider<Bitmap> contactImageProvider) {
    instance._contactImageProvider = contactImageProvider;
  }

  public static void inject_publicGroupMediaBlurStorage(
      AbstractMessageViewModel instance, IPublicGroupMediaBlurStorage publicGroupMediaBlurStorage) {
    instance._publicGroupMediaBlurStorage = publicGroupMediaBlurStorage;
  }

  public static void inject_userRepository(
      AbstractMessageViewModel instance, UserRepository userRepository) {
    instance._userRepository = userRepository;
  }

  public static void inject_userController(
      AbstractMessageViewModel instance, UserController userController) {
    instance._userController = userController;
  }

  public static void inject_metricsService(
      AbstractMessageViewModel instance, MetricsService metricsService) {
    instance._metricsService = metricsService;
  }

  public static void inject_contactProfileRepository(
      AbstractMessageViewModel instance, IContactProfileRepository contactProfileRepository) {
    instance._contactProfileRepository = contactProfileRepository;
  }

  public static void inject_groupRepository(
      AbstractMessageViewModel instance, GroupRepository groupRepository) {
    instance._groupRepository = groupRepository;
  }

  /**
   * As with the image provider, the ConvoId type argument has to match the field's declared type
   * exactly.
   */
  public static void inject_themesManager(
      AbstractMessageViewModel instance, IThemesManager<ConvoId> themesManager) {
    instance._themesManager = themesManager;
  }

  public static void inject_p2pTransactionManager(
      AbstractMessageViewModel instance, IP2PTransactionManager p2pTransactionManager) {
    instance._p2pTransactionManager = p2pTransactionManager;
  }

  public static void inject_messageTipQueue(
      AbstractMessageViewModel instance, IMessageTipQueue messageTipQueue) {
    instance._messageTipQueue = messageTipQueue;
  }

  public static void inject_kinStellarSDKController(
      AbstractMessageViewModel instance, IKinStellarSDKController kinStellarSDKController) {
    instance._kinStellarSDKController = kinStellarSDKController;
  }

  public static void inject_productEventsMetricsHelper(
      AbstractMessageViewModel instance,
      IProductEventsMetricsHelper productEventsMetricsHelper) {
    instance._productEventsMetricsHelper = productEventsMetricsHelper;
  }

  public static void inject_groupKinAccessManager(
      AbstractMessageViewModel instance, IGroupKinAccessManager groupKinAccessManager) {
    instance._groupKinAccessManager = groupKinAccessManager;
  }

  /**
   * This is the last setter injectMembers calls, so it is the final field assigned. If any earlier
   * provider throws, this field is left unset.
   */
  public static void inject_networkConnectivity(
      AbstractMessageViewModel instance, INetworkConnectivity networkConnectivity) {
    instance._networkConnectivity = networkConnectivity;
  }
}
