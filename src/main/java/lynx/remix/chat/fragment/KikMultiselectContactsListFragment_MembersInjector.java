/*
 * Dagger fills a multiselect contacts list through this class: the constructor stores sixteen
 * providers, and injectMembers takes one value from each and writes it through the static setter
 * of the class that declares the field, from the scoped-dialog base through the request base and
 * the contacts list down to this class. Two pairs of providers share a type, the image loader and
 * Mixpanel ones, and the second of each goes to this class's own setter.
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
 * Dagger injector of KikMultiselectContactsListFragment's fields, after those it inherits. The class
 * declares its own contact image loader and Mixpanel fields, which hide the contacts list's ones, so
 * both are set.
 */
public final class KikMultiselectContactsListFragment_MembersInjector implements MembersInjector<KikMultiselectContactsListFragment> {
  /**
   * Providers for the scoped-dialog base's fields: storage and metrics.
   */
  private final Provider<IStorage> _storageProvider;

  private final Provider<MetricsService> _metricsServiceProvider;

  /**
   * Provider for the request base's connection field.
   */
  private final Provider<ICommunication> _commProvider;

  /**
   * Providers from here through _contactImageLoaderProvider feed the contacts list's setters.
   */
  private final Provider<IProfile> _profileProvider;

  private final Provider<IAbManager> _abManagerProvider;

  private final Provider<IConversation> _convoManagerProvider;

  private final Provider<SponsoredUsersManager> _sponsoredManagerProvider;

  private final Provider<IAddressBookIntegration> _addressBookIntegrationProvider;

  /**
   * Feeds the contacts list's Mixpanel field; _mixpanelProvider2 feeds this class's.
   */
  private final Provider<Mixpanel> _mixpanelProvider;

  private final Provider<UserRepository> _userRepositoryProvider;

  private final Provider<IContactProfileRepository> _contactProfileRepositoryProvider;

  private final Provider<BotSearchProvider> _botSearchProviderProvider;

  private final Provider<IGroupManager> _groupManagerProvider;

  /**
   * Same type as the next provider; this one goes to the contacts list's setter, the next to this
   * class's own.
   */
  private final Provider<KikVolleyImageLoader> _contactImageLoaderProvider;

  private final Provider<KikVolleyImageLoader> _contactImageLoaderProvider2;

  /**
   * Passed last to the constructor and used last in injectMembers.
   */
  private final Provider<Mixpanel> _mixpanelProvider2;

  /**
   * Parameters keep the field order, so callers must pass the two image loader providers and the
   * two Mixpanel providers in the right slots; being the same type, a swap would still compile.
   */
  public KikMultiselectContactsListFragment_MembersInjector(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider, Provider<ICommunication> _commProvider, Provider<IProfile> _profileProvider, Provider<IAbManager> _abManagerProvider, Provider<IConversation> _convoManagerProvider, Provider<SponsoredUsersManager> _sponsoredManagerProvider, Provider<IAddressBookIntegration> _addressBookIntegrationProvider, Provider<Mixpanel> _mixpanelProvider, Provider<UserRepository> _userRepositoryProvider, Provider<IContactProfileRepository> _contactProfileRepositoryProvider, Provider<BotSearchProvider> _botSearchProviderProvider, Provider<IGroupManager> _groupManagerProvider, Provider<KikVolleyImageLoader> _contactImageLoaderProvider, Provider<KikVolleyImageLoader> _contactImageLoaderProvider2, Provider<Mixpanel> _mixpanelProvider2) {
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
    this._contactImageLoaderProvider2 = _contactImageLoaderProvider2;
    this._mixpanelProvider2 = _mixpanelProvider2;
  }

  /**
   * Static factory with the same sixteen parameters, in the same order.
   */
  public static MembersInjector<KikMultiselectContactsListFragment> create(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider, Provider<ICommunication> _commProvider, Provider<IProfile> _profileProvider, Provider<IAbManager> _abManagerProvider, Provider<IConversation> _convoManagerProvider, Provider<SponsoredUsersManager> _sponsoredManagerProvider, Provider<IAddressBookIntegration> _addressBookIntegrationProvider, Provider<Mixpanel> _mixpanelProvider, Provider<UserRepository> _userRepositoryProvider, Provider<IContactProfileRepository> _contactProfileRepositoryProvider, Provider<BotSearchProvider> _botSearchProviderProvider, Provider<IGroupManager> _groupManagerProvider, Provider<KikVolleyImageLoader> _contactImageLoaderProvider, Provider<KikVolleyImageLoader> _contactImageLoaderProvider2, Provider<Mixpanel> _mixpanelProvider2) {
    return new KikMultiselectContactsListFragment_MembersInjector(_storageProvider, _metricsServiceProvider, _commProvider, _profileProvider, _abManagerProvider, _convoManagerProvider, _sponsoredManagerProvider, _addressBookIntegrationProvider, _mixpanelProvider, _userRepositoryProvider, _contactProfileRepositoryProvider, _botSearchProviderProvider, _groupManagerProvider, _contactImageLoaderProvider, _contactImageLoaderProvider2, _mixpanelProvider2);
  }

  @Override
  public void injectMembers(KikMultiselectContactsListFragment instance) {
    // Setters run from the topmost class down, so fields the parents declare are set before this
    // class's own setters run.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, _storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, _metricsServiceProvider.get());
    // The connection field goes through the request base's static setter.
    KikIqFragmentBase_MembersInjector.inject_comm(instance, _commProvider.get());
    KikContactsListFragment_MembersInjector.inject_profile(instance, _profileProvider.get());
    KikContactsListFragment_MembersInjector.inject_abManager(instance, _abManagerProvider.get());
    KikContactsListFragment_MembersInjector.inject_convoManager(instance, _convoManagerProvider.get());
    KikContactsListFragment_MembersInjector.inject_sponsoredManager(instance, _sponsoredManagerProvider.get());
    KikContactsListFragment_MembersInjector.inject_addressBookIntegration(instance, _addressBookIntegrationProvider.get());
    KikContactsListFragment_MembersInjector.inject_mixpanel(instance, _mixpanelProvider.get());
    KikContactsListFragment_MembersInjector.inject_userRepository(instance, _userRepositoryProvider.get());
    KikContactsListFragment_MembersInjector.inject_contactProfileRepository(instance, _contactProfileRepositoryProvider.get());
    KikContactsListFragment_MembersInjector.inject_botSearchProvider(instance, _botSearchProviderProvider.get());
    KikContactsListFragment_MembersInjector.inject_groupManager(instance, _groupManagerProvider.get());
    // The inherited image loader setter takes the first provider; the next line gives this class's
    // field the second.
    KikContactsListFragment_MembersInjector.inject_contactImageLoader(instance, _contactImageLoaderProvider.get());
    // Each get() is its own call, so whether the two loaders are one object depends on how their
    // bindings are scoped.
    inject_contactImageLoader(instance, _contactImageLoaderProvider2.get());
    // Last write of the injection; if the two Mixpanel names reach one field, this value is the
    // one kept.
    inject_mixpanel(instance, _mixpanelProvider2.get());
  }

  /**
   * The parameter's declared type picks which field this assignment writes, since Java resolves
   * fields by static type.
   */
  public static void inject_contactImageLoader(KikMultiselectContactsListFragment instance, KikVolleyImageLoader _contactImageLoader) {
    instance._contactImageLoader = _contactImageLoader;
  }

  /**
   * Same as the image loader setter: written through the multiselect type, after the inherited
   * setter has run in injectMembers.
   */
  public static void inject_mixpanel(KikMultiselectContactsListFragment instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }
}
