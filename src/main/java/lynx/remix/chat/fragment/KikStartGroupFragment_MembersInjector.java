/*
 * Fills each @Inject member of a KikStartGroupFragment from eighteen Providers, one per
 * dependency, stored by the constructor or the static create factory. injectMembers walks the
 * class hierarchy from the base outward: first the KikScopedDialogFragment and KikIqFragmentBase
 * fields, then KikContactsListFragment, KikMultiselectContactsListFragment and
 * KikPickUsersFragment, each through that class's own static setter, and last the fields declared
 * on KikStartGroupFragment through the setters here. Some providers feed more than one field
 * because the same type is injected at several levels of the hierarchy, so injectMembers calls
 * get() on them more than once.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.groups.IPublicGroupManager;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.BotSearchProvider;
import kik.core.net.IUrlConstants;

import lynx.remix.util.SponsoredUsersManager;

public final class KikStartGroupFragment_MembersInjector implements MembersInjector<KikStartGroupFragment> {
  /**
   * Each field holds a Provider rather than a resolved dependency, so nothing is fetched until
   * injectMembers calls get(); every call to injectMembers asks the providers again.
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

  /**
   * Read three times in injectMembers: for the KikContactsListFragment setter, the
   * KikMultiselectContactsListFragment setter and this class's own _contactImageLoader. Whether
   * the three get() calls yield one shared instance depends on how the provider is bound, not on
   * this class.
   */
  private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<IUrlConstants> urlConstantsProvider;

  private final Provider<IImageManager> imageManagerProvider;

  private final Provider<IPublicGroupManager> publicGroupManagerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing two of them in the wrong order fails
   * to compile instead of wiring the wrong dependency.
   */
  public KikStartGroupFragment_MembersInjector(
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
      Provider<IUserProfile> userProfileProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IPublicGroupManager> publicGroupManagerProvider) {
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
    this.urlConstantsProvider = urlConstantsProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.publicGroupManagerProvider = publicGroupManagerProvider;
  }

  /**
   * Static factory returning the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<KikStartGroupFragment> create(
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
      Provider<IUserProfile> userProfileProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IPublicGroupManager> publicGroupManagerProvider) {
    return new KikStartGroupFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, groupManagerProvider, profileProvider, sponsoredManagerProvider, abManagerProvider, addressBookIntegrationProvider, botSearchProviderProvider, convoManagerProvider, contactProfileRepositoryProvider, userRepositoryProvider, mixpanelProvider, contactImageLoaderProvider, userProfileProvider, urlConstantsProvider, imageManagerProvider, publicGroupManagerProvider);
  }

  @Override
  public void injectMembers(KikStartGroupFragment instance) {
    // Base-most fields first: storage and metrics service for KikScopedDialogFragment, then comm
    // for KikIqFragmentBase.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    // Eleven fields owned by KikContactsListFragment, each set through that class's injector
    // rather than by direct assignment here.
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
    KikContactsListFragment_MembersInjector.inject_contactImageLoader(instance, contactImageLoaderProvider.get());
    // KikMultiselectContactsListFragment takes the image loader and mixpanel again through its own
    // setters, so those two providers are asked a second time.
    KikMultiselectContactsListFragment_MembersInjector.inject_contactImageLoader(instance, contactImageLoaderProvider.get());
    KikMultiselectContactsListFragment_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    KikPickUsersFragment_MembersInjector.inject_userProfile(instance, userProfileProvider.get());
    // From here on, the setters write fields declared on KikStartGroupFragment itself, reusing
    // providers already read above for the ancestor fields.
    inject_contactImageLoader(instance, contactImageLoaderProvider.get());
    injectProfile(instance, profileProvider.get());
    injectGroupManager(instance, groupManagerProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectStorage(instance, storageProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectUrlConstants(instance, urlConstantsProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
    injectPublicGroupManager(instance, publicGroupManagerProvider.get());
  }

  /**
   * A plain assignment with no null check. Because this setter assigns the field from another
   * class in the same package, none of the fields set this way can be private.
   */
  public static void inject_contactImageLoader(KikStartGroupFragment instance,
      KikVolleyImageLoader contactImageLoader) {
    instance._contactImageLoader = contactImageLoader;
  }

  public static void injectProfile(KikStartGroupFragment instance, IProfile profile) {
    instance.profile = profile;
  }

  public static void injectGroupManager(KikStartGroupFragment instance, IGroupManager groupManager) {
    instance.groupManager = groupManager;
  }

  public static void injectUserProfile(KikStartGroupFragment instance, IUserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectStorage(KikStartGroupFragment instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectMixpanel(KikStartGroupFragment instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  /**
   * The parameter is named urlConst but is stored into urlConstants; the name of the setter
   * follows the field, not the parameter.
   */
  public static void injectUrlConstants(KikStartGroupFragment instance, IUrlConstants urlConst) {
    instance.urlConstants = urlConst;
  }

  public static void injectImageManager(KikStartGroupFragment instance, IImageManager imageManager) {
    instance.imageManager = imageManager;
  }

  public static void injectPublicGroupManager(KikStartGroupFragment instance,
      IPublicGroupManager publicGroupManager) {
    instance.publicGroupManager = publicGroupManager;
  }
}
