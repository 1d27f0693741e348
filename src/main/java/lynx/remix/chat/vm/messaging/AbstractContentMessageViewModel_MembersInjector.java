/*
 * Injects the dependencies of an AbstractContentMessageViewModel after it has been constructed,
 * using Dagger's MembersInjector contract. It holds twenty-six providers, and injectMembers
 * resolves each one and routes the value to the setter of the class that declares the target
 * field: one for AbstractResourceViewModel, twenty-four for AbstractMessageViewModel and three for
 * the fields this class adds. Two providers, abManagerProvider and userRepositoryProvider, each
 * feed both a superclass setter and a setter here. The static setters are plain field writes that
 * can be called without an injector instance.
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
import lynx.remix.net.http.FileUploadManager;
import lynx.remix.themes.IThemesManager;

/**
 * Covers the whole inheritance chain in one injectMembers call, so instances need no separate pass
 * for their superclass fields.
 */
public final class AbstractContentMessageViewModel_MembersInjector implements MembersInjector<AbstractContentMessageViewModel> {
  /**
   * Its value goes only to the AbstractResourceViewModel setter, the same routing the
   * tipping-button injector uses.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * The providers from here through networkConnectivityProvider feed AbstractMessageViewModel
   * setters. Setter names do not always match the provider names; for example, profileProvider
   * goes to inject_users and conversationProvider to inject_convos.
   */
  private final Provider<IClientMetricsWrapper> clientMetricsWrapperProvider;

  private final Provider<IProfile> profileProvider;

  /**
   * Passed to inject_convos, not to a setter named after conversations or managers.
   */
  private final Provider<IConversation> conversationProvider;

  private final Provider<IGroupManager> groupManagerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<LinkModerationManager> linkModerationManagerProvider;

  private final Provider<IServerClock> serverClockProvider;

  /**
   * Its value reaches the superclass through inject_mixpanel; this class declares no Mixpanel
   * field of its own.
   */
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Read twice per injection: once for AbstractMessageViewModel's setter and once for _abManager
   * declared in the content view model.
   */
  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  /**
   * Supplies the Bitmap-typed contact image source passed to inject_contactImageProvider.
   */
  private final Provider<IContactImageProvider<Bitmap>> bitmapContactImageProvider;

  private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider;

  /**
   * Like abManagerProvider, read twice per injection, once for the superclass setter and once for
   * _userRepository.
   */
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

  /**
   * The only provider whose value goes solely to a field declared in
   * AbstractContentMessageViewModel.
   */
  private final Provider<FileUploadManager> fileUploadManagerProvider;

  /**
   * Only stores the twenty-six providers; none is called here, so building the injector resolves
   * no dependency.
   */
  public AbstractContentMessageViewModel_MembersInjector(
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
      Provider<IContactImageProvider<Bitmap>> bitmapContactImageProvider,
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
      Provider<FileUploadManager> fileUploadManagerProvider) {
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
    this.bitmapContactImageProvider = bitmapContactImageProvider;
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
  }

  /**
   * Static factory with the same parameter order as the constructor. Many parameters are Providers
   * of closely related types, so callers must keep that order exactly.
   */
  public static MembersInjector<AbstractContentMessageViewModel> create(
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
      Provider<IContactImageProvider<Bitmap>> bitmapContactImageProvider,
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
      Provider<FileUploadManager> fileUploadManagerProvider) {
    // Delegates straight to the constructor; each call returns a new injector and nothing is
    // cached.
    return new AbstractContentMessageViewModel_MembersInjector(resourcesProvider, clientMetricsWrapperProvider, profileProvider, conversationProvider, groupManagerProvider, storageProvider, linkModerationManagerProvider, serverClockProvider, mixpanelProvider, abManagerProvider, oneTimeUseRecordManagerProvider, bitmapContactImageProvider, publicGroupMediaBlurStorageProvider, userRepositoryProvider, userControllerProvider, metricsServiceProvider, contactProfileRepositoryProvider, groupRepositoryProvider, themesManagerProvider, p2pTransactionManagerProvider, messageTipQueueProvider, kinStellarSDKControllerProvider, productEventsMetricsHelperProvider, groupKinAccessManagerProvider, networkConnectivityProvider, fileUploadManagerProvider);
  }

  @Override
  public void injectMembers(AbstractContentMessageViewModel instance) {
    // Same shared resources setter used by the tipping-button injector, so both view model
    // families get Resources the same way.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_clientMetrics(instance, clientMetricsWrapperProvider.get());
    // The IProfile value lands in the superclass through a setter named for users, not for
    // profiles.
    AbstractMessageViewModel_MembersInjector.inject_users(instance, profileProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_convos(instance, conversationProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupManager(instance, groupManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_storage(instance, storageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_linkModeration(instance, linkModerationManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_serverClock(instance, serverClockProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    // First of the two abManagerProvider reads; the second one below fills the subclass field.
    AbstractMessageViewModel_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(instance, bitmapContactImageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(instance, publicGroupMediaBlurStorageProvider.get());
    // First of the two userRepositoryProvider reads. For example, with an unscoped provider this
    // call and the later one may yield two distinct repositories, while a shared-instance provider
    // gives the same object to both fields.
    AbstractMessageViewModel_MembersInjector.inject_userRepository(instance, userRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_userController(instance, userControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_contactProfileRepository(instance, contactProfileRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupRepository(instance, groupRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_themesManager(instance, themesManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_p2pTransactionManager(instance, p2pTransactionManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_messageTipQueue(instance, messageTipQueueProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_kinStellarSDKController(instance, kinStellarSDKControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_productEventsMetricsHelper(instance, productEventsMetricsHelperProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupKinAccessManager(instance, groupKinAccessManagerProvider.get());
    // Last superclass setter; from here on, only fields declared by
    // AbstractContentMessageViewModel are set.
    AbstractMessageViewModel_MembersInjector.inject_networkConnectivity(instance, networkConnectivityProvider.get());
    // _fileUploadManager must be set before forwardMessage runs, because sendForwardMessage
    // dereferences it whenever the message has an attachment.
    inject_fileUploadManager(instance, fileUploadManagerProvider.get());
    // A fresh get() rather than reuse of the earlier value, so _abManager matches the superclass
    // field only if the provider hands out one shared instance.
    inject_abManager(instance, abManagerProvider.get());
    // As with _abManager, this second read may differ from the value given to the superclass
    // setter above.
    inject_userRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static so it can fill this one field without building an injector; it overwrites any value
   * already present.
   */
  public static void inject_fileUploadManager(
      AbstractContentMessageViewModel instance, FileUploadManager _fileUploadManager) {
    instance._fileUploadManager = _fileUploadManager;
  }

  /**
   * Writes only the subclass's _abManager; the superclass's own field is set solely through
   * AbstractMessageViewModel_MembersInjector.
   */
  public static void inject_abManager(
      AbstractContentMessageViewModel instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  /**
   * Writes only _userRepository declared in AbstractContentMessageViewModel, leaving the
   * superclass's user repository field untouched.
   */
  public static void inject_userRepository(
      AbstractContentMessageViewModel instance, UserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }
}
