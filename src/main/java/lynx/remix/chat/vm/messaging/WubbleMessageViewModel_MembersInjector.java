/*
 * Fills the injectable fields of a WubbleMessageViewModel instance from a fixed set of Provider
 * objects. The providers are handed in once, through the constructor or the static create factory,
 * and stored as given; no dependency is fetched until injectMembers runs. injectMembers then calls
 * get on each provider and passes the value to static setters of three other injector classes,
 * named for the resource, message and content-message view models, and finally to this class's own
 * two setters. The same providers serve every instance injected, so whether instances share
 * objects depends on each provider.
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
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.net.http.FileUploadManager;
import lynx.remix.themes.IThemesManager;

public final class WubbleMessageViewModel_MembersInjector
    implements MembersInjector<WubbleMessageViewModel> {
  /**
   * Read by the first step of injectMembers, which sets the resources field through the resource
   * view model injector.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<IClientMetricsWrapper> clientMetricsWrapperProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<IGroupManager> groupManagerProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<LinkModerationManager> linkModerationManagerProvider;
  private final Provider<IServerClock> serverClockProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Used three times in injectMembers: for the message layer, the content-message layer and this
   * class's own _abManager field, with a separate get call each time.
   */
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;
  /**
   * The value handed out is itself a contact image provider typed to Android Bitmap.
   */
  private final Provider<IContactImageProvider<Bitmap>> contactImageProviderProvider;
  private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider;
  /**
   * Read twice in injectMembers, for the message layer and the content-message layer.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  /**
   * Supplies a themes manager keyed by ConvoId, passed on to the message layer only.
   */
  private final Provider<IThemesManager<ConvoId>> themesManagerProvider;
  private final Provider<IP2PTransactionManager> p2pTransactionManagerProvider;
  private final Provider<IMessageTipQueue> messageTipQueueProvider;
  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;
  private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider;
  private final Provider<IGroupKinAccessManager> groupKinAccessManagerProvider;
  private final Provider<INetworkConnectivity> networkConnectivityProvider;
  /**
   * Only the content-message layer receives this value.
   */
  private final Provider<FileUploadManager> fileUploadManagerProvider;
  /**
   * Backs the _clientStorage field that coverImage and messageDeleted call for widget screenshots.
   */
  private final Provider<IClientStorage> clientStorageProvider;

  /**
   * Takes 27 providers in the same order as the fields; each parameter has a distinct type, so two
   * swapped arguments fail to compile instead of silently crossing dependencies.
   */
  public WubbleMessageViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IClientMetricsWrapper> clientMetricsWrapperProvider,
      Provider<IProfile> profileProvider,
      Provider<IConversation> conversationProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IStorage> storageProvider,
      Provider<LinkModerationManager> linkModerationManagerProvider,
      Provider<IServerClock> serverClockProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<IContactImageProvider<Bitmap>> contactImageProviderProvider,
      Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IP2PTransactionManager> p2pTransactionManagerProvider,
      Provider<IMessageTipQueue> messageTipQueueProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider,
      Provider<IGroupKinAccessManager> groupKinAccessManagerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<FileUploadManager> fileUploadManagerProvider,
      Provider<IClientStorage> clientStorageProvider) {
    // Plain assignments with no null checks and no get calls, so building the injector creates
    // none of the dependencies; a null provider surfaces only later, as a NullPointerException
    // inside injectMembers.
    this.resourcesProvider = resourcesProvider;
    this.clientMetricsWrapperProvider = clientMetricsWrapperProvider;
    this.profileProvider = profileProvider;
    this.conversationProvider = conversationProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.storageProvider = storageProvider;
    this.linkModerationManagerProvider = linkModerationManagerProvider;
    this.serverClockProvider = serverClockProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.abManagerProvider = abManagerProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.contactImageProviderProvider = contactImageProviderProvider;
    this.publicGroupMediaBlurStorageProvider = publicGroupMediaBlurStorageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.themesManagerProvider = themesManagerProvider;
    this.p2pTransactionManagerProvider = p2pTransactionManagerProvider;
    this.messageTipQueueProvider = messageTipQueueProvider;
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
    this.productEventsMetricsHelperProvider = productEventsMetricsHelperProvider;
    this.groupKinAccessManagerProvider = groupKinAccessManagerProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.fileUploadManagerProvider = fileUploadManagerProvider;
    this.clientStorageProvider = clientStorageProvider;
  }

  /**
   * Static factory with the same 27 parameters in the same order; it adds no logic beyond the
   * constructor and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<WubbleMessageViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IClientMetricsWrapper> clientMetricsWrapperProvider,
      Provider<IProfile> profileProvider,
      Provider<IConversation> conversationProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IStorage> storageProvider,
      Provider<LinkModerationManager> linkModerationManagerProvider,
      Provider<IServerClock> serverClockProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<IContactImageProvider<Bitmap>> contactImageProviderProvider,
      Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IP2PTransactionManager> p2pTransactionManagerProvider,
      Provider<IMessageTipQueue> messageTipQueueProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider,
      Provider<IGroupKinAccessManager> groupKinAccessManagerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<FileUploadManager> fileUploadManagerProvider,
      Provider<IClientStorage> clientStorageProvider) {
    return new WubbleMessageViewModel_MembersInjector(
        resourcesProvider,
        clientMetricsWrapperProvider,
        profileProvider,
        conversationProvider,
        groupManagerProvider,
        storageProvider,
        linkModerationManagerProvider,
        serverClockProvider,
        mixpanelProvider,
        abManagerProvider,
        oneTimeUseRecordManagerProvider,
        contactImageProviderProvider,
        publicGroupMediaBlurStorageProvider,
        userRepositoryProvider,
        userControllerProvider,
        metricsServiceProvider,
        contactProfileRepositoryProvider,
        groupRepositoryProvider,
        themesManagerProvider,
        p2pTransactionManagerProvider,
        messageTipQueueProvider,
        kinStellarSDKControllerProvider,
        productEventsMetricsHelperProvider,
        groupKinAccessManagerProvider,
        networkConnectivityProvider,
        fileUploadManagerProvider,
        clientStorageProvider);
  }

  /**
   * Expects an already constructed instance and only assigns fields, so the view model's
   * constructor runs without these dependencies and anything needing them must wait until this
   * call. Every step calls get anew, so a provider that builds a fresh object per call hands
   * separate objects to separate steps. In all, 30 setter calls draw on the 27 providers.
   */
  @Override
  public void injectMembers(WubbleMessageViewModel instance) {
    // Resource layer first: a single value.
    AbstractResourceViewModel_MembersInjector.inject_resources(
        instance, resourcesProvider.get());
    // The message layer takes the next 24 values, from client metrics through network
    // connectivity.
    AbstractMessageViewModel_MembersInjector.inject_clientMetrics(
        instance, clientMetricsWrapperProvider.get());
    // The provider and setter names differ here and for conversations (profile feeds inject_users,
    // conversation feeds inject_convos), so follow these calls, not name matching, when renaming.
    AbstractMessageViewModel_MembersInjector.inject_users(
        instance, profileProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_convos(
        instance, conversationProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupManager(
        instance, groupManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_storage(
        instance, storageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_linkModeration(
        instance, linkModerationManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_serverClock(
        instance, serverClockProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_mixpanel(
        instance, mixpanelProvider.get());
    // First of three abManager injections.
    AbstractMessageViewModel_MembersInjector.inject_abManager(
        instance, abManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(
        instance, oneTimeUseRecordManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(
        instance, contactImageProviderProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(
        instance, publicGroupMediaBlurStorageProvider.get());
    // First of two userRepository injections.
    AbstractMessageViewModel_MembersInjector.inject_userRepository(
        instance, userRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_userController(
        instance, userControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_metricsService(
        instance, metricsServiceProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_contactProfileRepository(
        instance, contactProfileRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupRepository(
        instance, groupRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_themesManager(
        instance, themesManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_p2pTransactionManager(
        instance, p2pTransactionManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_messageTipQueue(
        instance, messageTipQueueProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_kinStellarSDKController(
        instance, kinStellarSDKControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_productEventsMetricsHelper(
        instance, productEventsMetricsHelperProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupKinAccessManager(
        instance, groupKinAccessManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_networkConnectivity(
        instance, networkConnectivityProvider.get());
    // Content-message layer: three values, two of which, abManager and userRepository, reuse
    // providers already read above.
    AbstractContentMessageViewModel_MembersInjector.inject_fileUploadManager(
        instance, fileUploadManagerProvider.get());
    AbstractContentMessageViewModel_MembersInjector.inject_abManager(
        instance, abManagerProvider.get());
    AbstractContentMessageViewModel_MembersInjector.inject_userRepository(
        instance, userRepositoryProvider.get());
    // This class's own fields come last; they are the protected _abManager and _clientStorage
    // marked @Inject in WubbleMessageViewModel.
    inject_abManager(instance, abManagerProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
  }

  /**
   * Public static setter that writes the protected field directly, which works because this
   * injector shares the view model's package; it can also set this one field on its own.
   */
  public static void inject_abManager(WubbleMessageViewModel instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  /**
   * Same pattern for _clientStorage; until it runs, coverImage and messageDeleted would hit a null
   * field and throw a NullPointerException.
   */
  public static void inject_clientStorage(
      WubbleMessageViewModel instance, IClientStorage _clientStorage) {
    instance._clientStorage = _clientStorage;
  }
}
