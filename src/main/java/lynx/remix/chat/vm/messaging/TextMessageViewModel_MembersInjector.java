/*
 * Fills the dependency fields of a TextMessageViewModel that already exists, using javax.inject
 * providers under Dagger's MembersInjector contract. The constructor, which create calls, only
 * stores the twenty-seven providers. Each injectMembers call then calls get() on them. It passes
 * the values first to the static setters of the AbstractResourceViewModel and
 * AbstractMessageViewModel injectors, and last to the four setters in this class. Those four
 * setters write straight into the view model's fields, so the fields must be reachable from this
 * class. Because get() runs at injection time rather than at construction, whether view models
 * share an object depends on how each provider is bound.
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
import com.fenterex.util.IClipboardUtil;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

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
 * Holds no state besides the final provider references, so one injector can inject any number of
 * TextMessageViewModel instances, each getting its own round of get() calls.
 */
public final class TextMessageViewModel_MembersInjector implements MembersInjector<TextMessageViewModel> {
  /**
   * One provider per dependency. mixpanel and storage are each read twice during injection, once
   * for a base-class setter and once for a setter in this class. clipboardUtil and smileyManager
   * serve only this class.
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
  private final Provider<IClipboardUtil> clipboardUtil;
  private final Provider<SmileyManager> smileyManager;

  /**
   * Only stores the providers and checks none of them, so a null provider is accepted here and
   * fails with a NullPointerException only when injectMembers calls get() on it.
   */
  public TextMessageViewModel_MembersInjector(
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
      Provider<IClipboardUtil> clipboardUtil,
      Provider<SmileyManager> smileyManager) {  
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
    this.clipboardUtil = clipboardUtil;
    this.smileyManager = smileyManager;
  }

  /**
   * Static factory that returns the MembersInjector interface type, so callers need not name this
   * class; it adds nothing beyond the constructor call.
   */
  public static MembersInjector<TextMessageViewModel> create(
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
      Provider<IClipboardUtil> clipboardUtil,
      Provider<SmileyManager> smileyManager) {  
    // Arguments are passed by position. Every provider type in this list differs, so a reordering
    // that mismatches them fails to compile rather than wiring the wrong dependency.
    return new TextMessageViewModel_MembersInjector(resources, clientMetrics, users, convos, groupManager, storage, linkModeration, serverClock, mixpanel, abManager, oneTimeUseRecordManager, contactImageProvider, publicGroupMediaBlurStorage, userRepository, userController, metricsService, contactProfileRepository, groupRepository, themesManager, p2pTransactionManager, messageTipQueue, kinStellarSDKController, productEventsMetricsHelper, groupKinAccessManager, networkConnectivity, clipboardUtil, smileyManager);
  }

  /**
   * Sets superclass fields before subclass fields: resources for AbstractResourceViewModel first,
   * then the AbstractMessageViewModel setters, then this class's own four. The setters shown here
   * only assign, so order matters only where two setters reach the same field, and then the later
   * value stays. Adding a dependency means adding a provider field, constructor and create
   * parameters, and a setter call here.
   */
  @Override
  public void injectMembers(TextMessageViewModel instance) {
    // Every get() is made at this point, once per line. If any get() throws, the fields set before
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
    // This is the second mixpanel.get() of this call, and it feeds the view model's own _mixpanel.
    // It holds the same object as the base-class value only if the provider returns the same
    // instance on both calls, as a scoped binding would.
    inject_mixpanel(instance, mixpanel.get());
    inject_clipboard(instance, clipboardUtil.get());
    // storage is likewise read a second time. If _storage is the same field the earlier base-class
    // storage setter wrote, this later assignment is the value that remains.
    inject_storage(instance, storage.get());
    inject_smileyManager(instance, smileyManager.get());
  }

  /**
   * Public and static so another injector can reuse it, the way injectMembers reuses the
   * base-class setters. A null instance throws a NullPointerException at the assignment, and a
   * null value is stored without a check.
   */
  public static void inject_mixpanel(TextMessageViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  /**
   * Stores into _clipboard while the provider feeding it is named clipboardUtil, so a search by
   * one name will not find the other.
   */
  public static void inject_clipboard(TextMessageViewModel instance, IClipboardUtil clipboard) {
    instance._clipboard = clipboard;
  }

  /**
   * Takes whatever IStorage it is given, with no null check, and overwrites any value already in
   * _storage.
   */
  public static void inject_storage(TextMessageViewModel instance, IStorage storage) {
    instance._storage = storage;
  }

  /**
   * Last setter run by injectMembers. Like the others it assigns directly, so _smileyManager must
   * not be private in TextMessageViewModel.
   */
  public static void inject_smileyManager(TextMessageViewModel instance, SmileyManager smileyManager) {
    instance._smileyManager = smileyManager;
  }
}
