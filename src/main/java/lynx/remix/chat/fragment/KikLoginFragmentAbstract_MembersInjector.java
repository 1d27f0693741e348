package lynx.remix.chat.fragment;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.ICoreAuthority;
import kik.core.ICoreEvents;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.ILoginManager;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.DeepLinkManager;
import kik.core.net.IUrlConstants;

import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.util.ISharedPrefProvider;

/**
 * Fills the injected fields of KikLoginFragmentAbstract and of its superclasses, using one
 * Provider per dependency type. Every Provider is read again on each injectMembers call, so
 * whether an instance is new or shared depends only on how that Provider is bound.
 */
public final class KikLoginFragmentAbstract_MembersInjector implements MembersInjector<KikLoginFragmentAbstract> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<ISHA1Provider> sha1Provider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<ICoreAuthority> coreAuthorityProvider;

  private final Provider<ISharedPrefProvider> sharedPrefProvider;

  private final Provider<ICoreEvents> coreEventsProvider;

  private final Provider<IUrlConstants> urlConstantsProvider;

  private final Provider<IClientStorage> clientStorageProvider;

  private final Provider<ILoginManager> loginManagerProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<KikCommunicator> kikCommunicatorProvider;

  /**
   * Each parameter has its own Provider type, so passing them in a different order fails to
   * compile instead of wiring the wrong dependency.
   */
  public KikLoginFragmentAbstract_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ICoreAuthority> coreAuthorityProvider,
      Provider<ISharedPrefProvider> sharedPrefProvider,
      Provider<ICoreEvents> coreEventsProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<ILoginManager> loginManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<IConversation> conversationProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KikCommunicator> kikCommunicatorProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.abManagerProvider = abManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.sha1Provider = sha1Provider;
    this.userProfileProvider = userProfileProvider;
    this.coreAuthorityProvider = coreAuthorityProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.coreEventsProvider = coreEventsProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.clientStorageProvider = clientStorageProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    this.conversationProvider = conversationProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.kikCommunicatorProvider = kikCommunicatorProvider;
  }

  /**
   * Static factory taking the parameters in the same order as the constructor.
   */
  public static MembersInjector<KikLoginFragmentAbstract> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ICoreAuthority> coreAuthorityProvider,
      Provider<ISharedPrefProvider> sharedPrefProvider,
      Provider<ICoreEvents> coreEventsProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<ILoginManager> loginManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<IConversation> conversationProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KikCommunicator> kikCommunicatorProvider) {  return new KikLoginFragmentAbstract_MembersInjector(storageProvider, metricsServiceProvider, commProvider, abManagerProvider, mixpanelProvider, sha1Provider, userProfileProvider, coreAuthorityProvider, sharedPrefProvider, coreEventsProvider, urlConstantsProvider, clientStorageProvider, loginManagerProvider, addressBookIntegrationProvider, conversationProvider, deepLinkManagerProvider, userRepositoryProvider, kikCommunicatorProvider);
  }

  @Override
  public void injectMembers(KikLoginFragmentAbstract instance) {
    // Superclass fields are set first, from KikScopedDialogFragment down through
    // KikPreregistrationFragmentBase. This class's own fields follow from inject_urlconst on.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_sha1(instance, sha1Provider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_userProfile(instance, userProfileProvider.get());
    // storageProvider.get() is called a second time here, and commProvider.get() is called again
    // below. The two fields of each pair hold the same object only if that Provider returns a
    // shared instance.
    KikPreregistrationFragmentBase_MembersInjector.inject_storage(instance, storageProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_coreAuthority(instance, coreAuthorityProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_sharedPrefProvider(instance, sharedPrefProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_core(instance, coreEventsProvider.get());
    inject_urlconst(instance, urlConstantsProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
    inject_loginManager(instance, loginManagerProvider.get());
    inject_addressbookIntegration(instance, addressBookIntegrationProvider.get());
    inject_conversationManager(instance, conversationProvider.get());
    inject_deepLinkManager(instance, deepLinkManagerProvider.get());
    inject_userRepository(instance, userRepositoryProvider.get());
    inject_kikCommunicator(instance, kikCommunicatorProvider.get());
  }

  /**
   * These setters assign the field directly with no null check, so a null from a Provider ends up
   * in the field. They are static so that other injectors can call them, as this class does with
   * its superclasses' setters.
   */
  public static void inject_urlconst(KikLoginFragmentAbstract instance, IUrlConstants urlconst) {
    instance._urlconst = urlconst;
  }

  public static void inject_clientStorage(KikLoginFragmentAbstract instance,
      IClientStorage clientStorage) {
    instance._clientStorage = clientStorage;
  }

  public static void inject_loginManager(KikLoginFragmentAbstract instance,
      ILoginManager loginManager) {
    instance._loginManager = loginManager;
  }

  public static void inject_addressbookIntegration(KikLoginFragmentAbstract instance,
      IAddressBookIntegration addressbookIntegration) {
    instance._addressbookIntegration = addressbookIntegration;
  }

  public static void inject_conversationManager(KikLoginFragmentAbstract instance,
      IConversation conversationManager) {
    instance._conversationManager = conversationManager;
  }

  public static void inject_deepLinkManager(KikLoginFragmentAbstract instance,
      DeepLinkManager deepLinkManager) {
    instance._deepLinkManager = deepLinkManager;
  }

  public static void inject_userRepository(KikLoginFragmentAbstract instance,
      UserRepository userRepository) {
    instance._userRepository = userRepository;
  }

  public static void inject_kikCommunicator(KikLoginFragmentAbstract instance,
      KikCommunicator kikCommunicator) {
    instance._kikCommunicator = kikCommunicator;
  }
}
