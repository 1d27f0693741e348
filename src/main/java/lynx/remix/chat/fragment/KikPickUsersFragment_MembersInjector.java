/*
 * Fills the dependency fields of a KikPickUsersFragment from fifteen providers held since
 * construction. injectMembers pulls a value from each provider and hands it to the static setter
 * of the class that declares the field. It walks the hierarchy from KikScopedDialogFragment
 * through KikIqFragmentBase, KikContactsListFragment and KikMultiselectContactsListFragment, then
 * sets the fragment's own _userProfile. The injector keeps no other state, so one instance can
 * inject any number of fragments, and values are fetched anew on every call.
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
import kik.core.interfaces.IUserProfile;
import kik.core.manager.BotSearchProvider;

import lynx.remix.util.SponsoredUsersManager;

public final class KikPickUsersFragment_MembersInjector implements MembersInjector<KikPickUsersFragment> {
  /**
   * Each field holds a provider rather than a value, so what the fragment receives is decided when
   * injectMembers runs, not when this injector is built.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IGroupManager> groupManagerProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<SponsoredUsersManager> sponsoredManagerProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<BotSearchProvider> botSearchProviderProvider;

  private final Provider<IConversation> convoManagerProvider;

  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;

  private final Provider<IUserProfile> userProfileProvider;

  /**
   * Stores the providers unchanged. Adding a dependency means extending this signature, the one in
   * create and the forwarding call, all in the same position.
   */
  public KikPickUsersFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<SponsoredUsersManager> sponsoredManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<BotSearchProvider> botSearchProviderProvider,
      Provider<IConversation> convoManagerProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider,
      Provider<IUserProfile> userProfileProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.profileProvider = profileProvider;
    this.sponsoredManagerProvider = sponsoredManagerProvider;
    this.abManagerProvider = abManagerProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    this.botSearchProviderProvider = botSearchProviderProvider;
    this.convoManagerProvider = convoManagerProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.contactImageLoaderProvider = contactImageLoaderProvider;
    this.userProfileProvider = userProfileProvider;
  }

  /**
   * Only forwards its arguments to the constructor in the same order. Every provider type here is
   * different, so an argument out of place fails to compile instead of injecting the wrong
   * service.
   */
  public static MembersInjector<KikPickUsersFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<SponsoredUsersManager> sponsoredManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<BotSearchProvider> botSearchProviderProvider,
      Provider<IConversation> convoManagerProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider,
      Provider<IUserProfile> userProfileProvider) {
    return new KikPickUsersFragment_MembersInjector(
        storageProvider,
        metricsServiceProvider,
        commProvider,
        groupManagerProvider,
        profileProvider,
        sponsoredManagerProvider,
        abManagerProvider,
        addressBookIntegrationProvider,
        botSearchProviderProvider,
        convoManagerProvider,
        contactProfileRepositoryProvider,
        userRepositoryProvider,
        mixpanelProvider,
        contactImageLoaderProvider,
        userProfileProvider);
  }

  /**
   * Sets superclass fields before subclass fields, so every inherited dependency is in place by
   * the time _userProfile is assigned. No value is checked for null, so whatever a provider
   * returns is stored as is.
   */
  @Override
  public void injectMembers(KikPickUsersFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    KikContactsListFragment_MembersInjector.inject_groupManager(instance, groupManagerProvider.get());
    KikContactsListFragment_MembersInjector.inject_profile(instance, profileProvider.get());
    KikContactsListFragment_MembersInjector.inject_sponsoredManager(instance, sponsoredManagerProvider.get());
    KikContactsListFragment_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    KikContactsListFragment_MembersInjector.inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
    KikContactsListFragment_MembersInjector.inject_botSearchProvider(instance, botSearchProviderProvider.get());
    KikContactsListFragment_MembersInjector.inject_convoManager(instance, convoManagerProvider.get());
    KikContactsListFragment_MembersInjector.inject_contactProfileRepository(instance, contactProfileRepositoryProvider.get());
    KikContactsListFragment_MembersInjector.inject_userRepository(instance, userRepositoryProvider.get());
    KikContactsListFragment_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    // The image loader and Mixpanel each go to both the KikContactsListFragment and
    // KikMultiselectContactsListFragment setters. Each hand-off calls get() again, so the two
    // fields share one object only if the provider returns the same instance each time.
    KikContactsListFragment_MembersInjector.inject_contactImageLoader(instance, contactImageLoaderProvider.get());
    KikMultiselectContactsListFragment_MembersInjector.inject_contactImageLoader(instance, contactImageLoaderProvider.get());
    KikMultiselectContactsListFragment_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
  }

  /**
   * Public and static so other injectors can reuse it. It writes the field directly, so the field
   * must be visible from this package.
   */
  public static void inject_userProfile(KikPickUsersFragment instance, IUserProfile userProfile) {
    instance._userProfile = userProfile;
  }
}
