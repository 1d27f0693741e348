/*
 * Fills the dependency fields of an existing FriendingMessageViewModel from twenty-five
 * javax.inject providers, which are stored at construction and resolved only when injectMembers
 * runs. That method writes the resource base-class field first, then every message base-class
 * field, and finally the one field FriendingMessageViewModel declares, the profile repository its
 * attach step reads. The public static inject_profileRepository lets other code set that field on
 * its own, in the same way this injector reuses the base-class injectors' static setters.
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
 * Dagger MembersInjector for FriendingMessageViewModel, whose only state is its final providers.
 * Because injectMembers changes none of them, one instance can inject any number of view models.
 */
public final class FriendingMessageViewModel_MembersInjector implements MembersInjector<FriendingMessageViewModel>
{
  /**
   * Stores each provider without resolving or checking it. A null provider surfaces only as a
   * NullPointerException on the first injectMembers call. The order is positional and must match
   * the order create passes.
   */
  public FriendingMessageViewModel_MembersInjector(Provider<Resources> resources, Provider<IClientMetricsWrapper> clientMetricsWrapper, Provider<IProfile> profile, Provider<IConversation> convos, Provider<IGroupManager> groupManager, Provider<IStorage> storage, Provider<LinkModerationManager> linkModeration, Provider<IServerClock> serverClock, Provider<Mixpanel> mixpanel, Provider<IAbManager> abManager, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IContactImageProvider<Bitmap>> contactImageProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<UserRepository> userRepository, Provider<UserController> userController, Provider<MetricsService> metricsService, Provider<IContactProfileRepository> contactProfileRepository, Provider<GroupRepository> groupRepository, Provider<IThemesManager<ConvoId>> themesManager, Provider<IP2PTransactionManager> p2pTransactionManager, Provider<IMessageTipQueue> messageTipQueue, Provider<IKinStellarSDKController> kinStellarSDKController, Provider<IProductEventsMetricsHelper> productEventsMetricsHelper, Provider<IGroupKinAccessManager> groupKinAccessManager, Provider<INetworkConnectivity> networkConnectivity) {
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
  }

  /**
   * Static factory that forwards its twenty-five arguments, in order, to the constructor and
   * returns them as the MembersInjector interface.
   */
  public static MembersInjector<FriendingMessageViewModel> create(Provider<Resources> resources, Provider<IClientMetricsWrapper> clientMetricsWrapper, Provider<IProfile> profile, Provider<IConversation> convos, Provider<IGroupManager> groupManager, Provider<IStorage> storage, Provider<LinkModerationManager> linkModeration, Provider<IServerClock> serverClock, Provider<Mixpanel> mixpanel, Provider<IAbManager> abManager, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManager, Provider<IContactImageProvider<Bitmap>> contactImageProvider, Provider<IPublicGroupMediaBlurStorage> publicGroupMediaBlurStorage, Provider<UserRepository> userRepository, Provider<UserController> userController, Provider<MetricsService> metricsService, Provider<IContactProfileRepository> contactProfileRepository, Provider<GroupRepository> groupRepository, Provider<IThemesManager<ConvoId>> themesManager, Provider<IP2PTransactionManager> p2pTransactionManager, Provider<IMessageTipQueue> messageTipQueue, Provider<IKinStellarSDKController> kinStellarSDKController, Provider<IProductEventsMetricsHelper> productEventsMetricsHelper, Provider<IGroupKinAccessManager> groupKinAccessManager, Provider<INetworkConnectivity> networkConnectivity) {    return new FriendingMessageViewModel_MembersInjector(resources, clientMetricsWrapper, profile, convos, groupManager, storage, linkModeration, serverClock, mixpanel, abManager, oneTimeUseRecordManager, contactImageProvider, publicGroupMediaBlurStorage, userRepository, userController, metricsService, contactProfileRepository, groupRepository, themesManager, p2pTransactionManager, messageTipQueue, kinStellarSDKController, productEventsMetricsHelper, groupKinAccessManager, networkConnectivity);
  }

  /**
   * Performs twenty-six get() calls for twenty-five providers, one per step. A provider that makes
   * a fresh object on each get() supplies a separate instance to each step, including the two
   * steps that share the contact profile repository provider.
   */
  @Override
  public void injectMembers(FriendingMessageViewModel instance) {
    // Base-class fields go first. The view model's own field is written only at the end, after
    // every inherited field has a value.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, this.resourcesProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_clientMetrics(instance, this.clientMetricsWrapperProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_users(instance, this.profileProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_convos(instance, this.convosProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupManager(instance, this.groupManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_storage(instance, this.storageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_linkModeration(instance, this.linkModerationProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_serverClock(instance, this.serverClockProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_mixpanel(instance, this.mixpanelProvider.get());
    // Unlike ContentMessageViewModel_MembersInjector, this injector reads the abManager provider
    // only once, because this view model declares no abManager field of its own to fill.
    AbstractMessageViewModel_MembersInjector.inject_abManager(instance, this.abManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_oneTimeUseRecordManager(instance, this.oneTimeUseRecordManagerProvider.get());
    // The contactImageProvider field is a Provider despite its name; get() returns the
    // IContactImageProvider of Bitmap that the base class expects.
    AbstractMessageViewModel_MembersInjector.inject_contactImageProvider(instance, this.contactImageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_publicGroupMediaBlurStorage(instance, this.publicGroupMediaBlurStorageProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_userRepository(instance, this.userRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_userController(instance, this.userControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_metricsService(instance, this.metricsServiceProvider.get());
    // First read of the contact profile repository provider, going into the message base class's
    // slot.
    AbstractMessageViewModel_MembersInjector.inject_contactProfileRepository(instance, this.contactProfileRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupRepository(instance, this.groupRepositoryProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_themesManager(instance, this.themesManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_p2pTransactionManager(instance, this.p2pTransactionManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_messageTipQueue(instance, this.messageTipQueueProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_kinStellarSDKController(instance, this.kinStellarSDKControllerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_productEventsMetricsHelper(instance, this.productEventsMetricsHelperProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_groupKinAccessManager(instance, this.groupKinAccessManagerProvider.get());
    AbstractMessageViewModel_MembersInjector.inject_networkConnectivity(instance, this.networkConnectivityProvider.get());
    // Second read of the same provider, going into _profileRepository.
    // FriendingMessageViewModel.attach uses that field to load a profile when the bio experiment
    // is on. Whether this and the base class's slot share one object depends on how the provider
    // is bound.
    inject_profileRepository(instance, this.contactProfileRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check; public and static so any injector can set the field
   * without holding an instance of this class.
   */
  public static void inject_profileRepository(FriendingMessageViewModel instance, IContactProfileRepository profileRepository) {
    instance._profileRepository = profileRepository;
  }

  /**
   * One final provider per constructor parameter, kept for the injector's lifetime so each
   * injectMembers call resolves values again.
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
}
