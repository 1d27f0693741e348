/*
 * Fills every injected field of a StickerMessageViewModel, including the fields declared by its
 * base view models, from Providers held by this injector. create and the constructor only store
 * the providers, and nothing is resolved until injectMembers runs. injectMembers calls each
 * provider's get and passes the result to the static setter of the class that declares the field,
 * working from the base resource view model down to the sticker class itself. Some providers feed
 * fields in more than one class, so a single injection asks them several times.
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

public final class StickerMessageViewModel_MembersInjector implements MembersInjector<StickerMessageViewModel> {
  /**
   * Each field holds one dependency source. Declaration order matches the constructor and create
   * parameters but has no effect on the order of injection.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<IClientMetricsWrapper> clientMetricsWrapperProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<IGroupManager> groupManagerProvider;
  /**
   * Read twice per injection, once for AbstractMessageViewModel's storage setter and once for
   * ContentMessageViewModel's.
   */
  private final Provider<IStorage> storageProvider;
  private final Provider<LinkModerationManager> linkModerationManagerProvider;
  private final Provider<IServerClock> serverClockProvider;
  /**
   * Supplies the tracker injected into AbstractMessageViewModel; the sticker class has no tracker
   * setter of its own.
   */
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Asked three times per injection, for the abManager setters of AbstractMessageViewModel,
   * AbstractContentMessageViewModel and ContentMessageViewModel.
   */
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;
  /**
   * Generic over Bitmap, so only an image provider that produces Android bitmaps fits this field.
   */
  private final Provider<IContactImageProvider<Bitmap>> contactImageProviderProvider;
  private final Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorageProvider;
  /**
   * Read twice, for AbstractMessageViewModel and for AbstractContentMessageViewModel.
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
  private final Provider<FileUploadManager> fileUploadManagerProvider;
  private final Provider<IClientStorage> clientStorageProvider;
  private final Provider<IUrlConstants> urlConstantsProvider;
  private final Provider<IDeviceProperties> devicePropertiesProvider;
  /**
   * Feeds two fields: ContentMessageViewModel's content image loader and StickerMessageViewModel's
   * own _imageLoader, which previewImage uses.
   */
  private final Provider<KikVolleyImageLoader> contentImageLoaderProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider fails
   * only later, when injectMembers calls get on it.
   */
  public StickerMessageViewModel_MembersInjector(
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
      Provider<IClientStorage> clientStorageProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IDeviceProperties> devicePropertiesProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider) {
    // The assignments map one-to-one onto the parameters. Every field is final, so the set of
    // sources is fixed for the life of this injector.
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
    this.urlConstantsProvider = urlConstantsProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.contentImageLoaderProvider = contentImageLoaderProvider;
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<StickerMessageViewModel> create(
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
      Provider<IClientStorage> clientStorageProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IDeviceProperties> devicePropertiesProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider) {
    // Arguments are passed by position. Every parameter has a distinct Provider type, so a
    // misordered argument here fails to compile.
    return new StickerMessageViewModel_MembersInjector(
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
        clientStorageProvider,
        urlConstantsProvider,
        devicePropertiesProvider,
        contentImageLoaderProvider);
  }

  /**
   * Resolves each provider at the moment of injection and assigns the result. Whether repeated get
   * calls on one provider return a shared instance depends on how that provider is bound.
   */
  @Override
  public void injectMembers(StickerMessageViewModel instance) {
    // Base-class fields are set first: the resource view model, then AbstractMessageViewModel,
    // AbstractContentMessageViewModel and ContentMessageViewModel, with the sticker class last.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_clientMetrics(
        instance, clientMetricsWrapperProvider.get());
    // The AbstractMessageViewModel setters that follow each take one value from their own
    // provider: users, conversations, groups, storage, moderation, clock, metrics and experiments.
    AbstractMessageViewModel_MembersInjector.inject_users(instance, profileProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_convos(instance, conversationProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupManager(
        instance, groupManagerProvider.get());
    // First of two storage reads; the ContentMessageViewModel setter further down asks the same
    // provider again.
    AbstractMessageViewModel_MembersInjector.inject_storage(instance, storageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_linkModeration(
        instance, linkModerationManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_serverClock(
        instance, serverClockProvider.get());
    // The tracker is resolved once, for AbstractMessageViewModel only.
    AbstractMessageViewModel_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(
        instance, oneTimeUseRecordManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(
        instance, contactImageProviderProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(
        instance, publicGroupMediaBlurStorageProvider.get());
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
    // The themes manager is keyed by conversation id, as its provider's generic type requires.
    AbstractMessageViewModel_MembersInjector.inject_themesManager(
        instance, themesManagerProvider.get());
    // The payment, tipping, metrics and connectivity setters that follow each take one value from
    // their own provider.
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
    // The content-message setters start here; the file upload manager is the first dependency used
    // only by content messages.
    AbstractContentMessageViewModel_MembersInjector.inject_fileUploadManager(
        instance, fileUploadManagerProvider.get());
    // Second of the three A/B manager reads.
    AbstractContentMessageViewModel_MembersInjector.inject_abManager(
        instance, abManagerProvider.get());
    // Second user repository read, this time for the content-message base.
    AbstractContentMessageViewModel_MembersInjector.inject_userRepository(
        instance, userRepositoryProvider.get());
    // ContentMessageViewModel receives a second storage value from the same provider used above.
    ContentMessageViewModel_MembersInjector.inject_storage(instance, storageProvider.get());
    ContentMessageViewModel_MembersInjector.inject_clientStorage(
        instance, clientStorageProvider.get());
    ContentMessageViewModel_MembersInjector.inject_urlConstants(
        instance, urlConstantsProvider.get());
    ContentMessageViewModel_MembersInjector.inject_deviceProperties(
        instance, devicePropertiesProvider.get());
    // Third and last A/B manager read.
    ContentMessageViewModel_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    // The content image loader is resolved twice, once for this field and once for _imageLoader
    // below. If the provider is not scoped, the two fields may hold different loader instances.
    ContentMessageViewModel_MembersInjector.inject_contentImageLoader(
        instance, contentImageLoaderProvider.get());
    // Last step: the one field that StickerMessageViewModel declares itself.
    inject_imageLoader(instance, contentImageLoaderProvider.get());
  }

  /**
   * Public and static, so the assignment needs no injector instance. It writes the protected field
   * directly, which compiles because this class is in the view model's package.
   */
  public static void inject_imageLoader(
      StickerMessageViewModel instance, KikVolleyImageLoader _imageLoader) {
    instance._imageLoader = _imageLoader;
  }
}
