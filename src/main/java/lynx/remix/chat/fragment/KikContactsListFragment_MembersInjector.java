/*
 * Fills a KikContactsListFragment instance from fourteen providers held since construction.
 * injectMembers calls get on each provider once per call. The two fields owned by
 * KikScopedDialogFragment and the _comm of KikIqFragmentBase are written through those classes'
 * injectors. The eleven fields this class declares are written through its own static setters.
 * Each setter is a plain field assignment, so injection works only while those fields stay visible
 * to this package.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.manager.BotSearchProvider;

import lynx.remix.util.SponsoredUsersManager;

/**
 * Dagger injector of KikContactsListFragment's fields, after those it inherits; the injectors of its
 * subclasses call its static setters for the fields it declares.
 */
public final class KikContactsListFragment_MembersInjector implements MembersInjector<KikContactsListFragment> {
  /**
   * Whether a provider's get returns a shared instance or a new one is decided by its binding, not
   * here.
   */
  private final Provider<IStorage> _storageProvider;

  private final Provider<MetricsService> _metricsServiceProvider;

  private final Provider<ICommunication> _commProvider;

  private final Provider<IProfile> _profileProvider;

  private final Provider<IAbManager> _abManagerProvider;

  private final Provider<IConversation> _convoManagerProvider;

  private final Provider<SponsoredUsersManager> _sponsoredManagerProvider;

  private final Provider<IAddressBookIntegration> _addressBookIntegrationProvider;

  private final Provider<Mixpanel> _mixpanelProvider;

  private final Provider<UserRepository> _userRepositoryProvider;

  private final Provider<IContactProfileRepository> _contactProfileRepositoryProvider;

  private final Provider<BotSearchProvider> _botSearchProviderProvider;

  private final Provider<IGroupManager> _groupManagerProvider;

  private final Provider<KikVolleyImageLoader> _contactImageLoaderProvider;

  /**
   * Only stores the providers; none is called, so nothing is resolved until injectMembers runs.
   */
  public KikContactsListFragment_MembersInjector(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider, Provider<ICommunication> _commProvider, Provider<IProfile> _profileProvider, Provider<IAbManager> _abManagerProvider, Provider<IConversation> _convoManagerProvider, Provider<SponsoredUsersManager> _sponsoredManagerProvider, Provider<IAddressBookIntegration> _addressBookIntegrationProvider, Provider<Mixpanel> _mixpanelProvider, Provider<UserRepository> _userRepositoryProvider, Provider<IContactProfileRepository> _contactProfileRepositoryProvider, Provider<BotSearchProvider> _botSearchProviderProvider, Provider<IGroupManager> _groupManagerProvider, Provider<KikVolleyImageLoader> _contactImageLoaderProvider) {
    this._storageProvider = _storageProvider;
    this._metricsServiceProvider = _metricsServiceProvider;
    this._commProvider = _commProvider;
    this._profileProvider = _profileProvider;
    this._abManagerProvider = _abManagerProvider;
    this._convoManagerProvider = _convoManagerProvider;
    this._sponsoredManagerProvider = _sponsoredManagerProvider;
    this._addressBookIntegrationProvider = _addressBookIntegrationProvider;
    this._mixpanelProvider = _mixpanelProvider;
    this._userRepositoryProvider = _userRepositoryProvider;
    this._contactProfileRepositoryProvider = _contactProfileRepositoryProvider;
    this._botSearchProviderProvider = _botSearchProviderProvider;
    this._groupManagerProvider = _groupManagerProvider;
    this._contactImageLoaderProvider = _contactImageLoaderProvider;
  }

  /**
   * The argument order must match the constructor's. Every parameter has a different type, so
   * passing two of them in the wrong order fails to compile instead of wiring the wrong
   * dependency.
   */
  public static MembersInjector<KikContactsListFragment> create(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider, Provider<ICommunication> _commProvider, Provider<IProfile> _profileProvider, Provider<IAbManager> _abManagerProvider, Provider<IConversation> _convoManagerProvider, Provider<SponsoredUsersManager> _sponsoredManagerProvider, Provider<IAddressBookIntegration> _addressBookIntegrationProvider, Provider<Mixpanel> _mixpanelProvider, Provider<UserRepository> _userRepositoryProvider, Provider<IContactProfileRepository> _contactProfileRepositoryProvider, Provider<BotSearchProvider> _botSearchProviderProvider, Provider<IGroupManager> _groupManagerProvider, Provider<KikVolleyImageLoader> _contactImageLoaderProvider) {
    return new KikContactsListFragment_MembersInjector(_storageProvider, _metricsServiceProvider, _commProvider, _profileProvider, _abManagerProvider, _convoManagerProvider, _sponsoredManagerProvider, _addressBookIntegrationProvider, _mixpanelProvider, _userRepositoryProvider, _contactProfileRepositoryProvider, _botSearchProviderProvider, _groupManagerProvider, _contactImageLoaderProvider);
  }

  @Override
  public void injectMembers(KikContactsListFragment instance) {
    // The inherited fields go through the superclasses' injectors, because this class only has
    // setters for the fields KikContactsListFragment itself declares.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, _storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, _metricsServiceProvider.get());
    // This is the same _comm that KikIqFragmentBase subclasses such as KikCodeFragment use to send
    // their requests.
    KikIqFragmentBase_MembersInjector.inject_comm(instance, _commProvider.get());
    // From here on the setters are this class's own, one call per declared field, eleven in all.
    inject_profile(instance, _profileProvider.get());
    inject_abManager(instance, _abManagerProvider.get());
    inject_convoManager(instance, _convoManagerProvider.get());
    inject_sponsoredManager(instance, _sponsoredManagerProvider.get());
    inject_addressBookIntegration(instance, _addressBookIntegrationProvider.get());
    inject_mixpanel(instance, _mixpanelProvider.get());
    inject_userRepository(instance, _userRepositoryProvider.get());
    inject_contactProfileRepository(instance, _contactProfileRepositoryProvider.get());
    inject_botSearchProvider(instance, _botSearchProviderProvider.get());
    inject_groupManager(instance, _groupManagerProvider.get());
    // The last field written; a field added to KikContactsListFragment needs a provider, a
    // constructor and create parameter, a setter and a call here.
    inject_contactImageLoader(instance, _contactImageLoaderProvider.get());
  }

  /**
   * There is no null check, so a null from a provider is stored as is and surfaces only when the
   * fragment uses the field.
   */
  public static void inject_profile(KikContactsListFragment instance, IProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_abManager(KikContactsListFragment instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_convoManager(KikContactsListFragment instance, IConversation _convoManager) {
    instance._convoManager = _convoManager;
  }

  public static void inject_sponsoredManager(KikContactsListFragment instance, SponsoredUsersManager _sponsoredManager) {
    instance._sponsoredManager = _sponsoredManager;
  }

  public static void inject_addressBookIntegration(KikContactsListFragment instance, IAddressBookIntegration _addressBookIntegration) {
    instance._addressBookIntegration = _addressBookIntegration;
  }

  public static void inject_mixpanel(KikContactsListFragment instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_userRepository(KikContactsListFragment instance, UserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }

  public static void inject_contactProfileRepository(KikContactsListFragment instance, IContactProfileRepository _contactProfileRepository) {
    instance._contactProfileRepository = _contactProfileRepository;
  }

  public static void inject_botSearchProvider(KikContactsListFragment instance, BotSearchProvider _botSearchProvider) {
    instance._botSearchProvider = _botSearchProvider;
  }

  public static void inject_groupManager(KikContactsListFragment instance, IGroupManager _groupManager) {
    instance._groupManager = _groupManager;
  }

  /**
   * This writes the field declared by KikContactsListFragment; a subclass that declares its own
   * field of the same name, as KikCodeFragment does, needs its own injector setter for it.
   */
  public static void inject_contactImageLoader(KikContactsListFragment instance, KikVolleyImageLoader _contactImageLoader) {
    instance._contactImageLoader = _contactImageLoader;
  }
}
