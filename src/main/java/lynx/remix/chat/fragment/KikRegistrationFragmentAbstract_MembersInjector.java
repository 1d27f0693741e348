/*
 * Fills every dependency field of a KikRegistrationFragmentAbstract from seventeen providers.
 * injectMembers walks the class chain top-down. It sets three fields through the
 * KikScopedDialogFragment and KikIqFragmentBase injectors and nine through the public setters of
 * KikPreregistrationFragmentBase_MembersInjector. Last come seven fields declared on the abstract
 * registration fragment itself. Reusing the parent injectors' setters keeps the inherited part
 * identical to what the base injector does. The injector holds only providers, so one instance may
 * inject many fragments, and each receives values fetched at injection time.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.ICoreAuthority;
import kik.core.ICoreEvents;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.DeepLinkManager;
import kik.core.net.IUrlConstants;

import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.util.ISharedPrefProvider;

public final class KikRegistrationFragmentAbstract_MembersInjector implements MembersInjector<KikRegistrationFragmentAbstract> {
  /**
   * The first ten providers mirror KikPreregistrationFragmentBase_MembersInjector in the same
   * order. The last seven serve fields of the abstract fragment.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<ISHA1Provider> sha1Provider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<ICoreAuthority> coreAuthorityProvider;

  private final Provider<ISharedPrefProvider> sharedPrefProviderProvider;

  private final Provider<ICoreEvents> coreEventsProvider;

  private final Provider<IImageManager> imageManagerProvider;

  private final Provider<IUrlConstants> urlConstantsProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<KikCommunicator> kikCommunicatorProvider;

  private final Provider<DatametricalAnalytics> datametricalAnalyticsProvider;

  /**
   * Stores the providers and fetches nothing. The parameter list must stay aligned with create and
   * with the field list.
   */
  public KikRegistrationFragmentAbstract_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ICoreAuthority> coreAuthorityProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<ICoreEvents> coreEventsProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<KikCommunicator> kikCommunicatorProvider,
      Provider<DatametricalAnalytics> datametricalAnalyticsProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.abManagerProvider = abManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.sha1Provider = sha1Provider;
    this.userProfileProvider = userProfileProvider;
    this.coreAuthorityProvider = coreAuthorityProvider;
    this.sharedPrefProviderProvider = sharedPrefProviderProvider;
    this.coreEventsProvider = coreEventsProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.profileProvider = profileProvider;
    this.kikCommunicatorProvider = kikCommunicatorProvider;
    this.datametricalAnalyticsProvider = datametricalAnalyticsProvider;
  }

  /**
   * Forwards to the constructor. Every provider type is different, so an argument out of place
   * fails to compile rather than injecting the wrong service.
   */
  public static MembersInjector<KikRegistrationFragmentAbstract> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ICoreAuthority> coreAuthorityProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<ICoreEvents> coreEventsProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<KikCommunicator> kikCommunicatorProvider,
      Provider<DatametricalAnalytics> datametricalAnalyticsProvider) {
    return new KikRegistrationFragmentAbstract_MembersInjector(
        storageProvider,
        metricsServiceProvider,
        commProvider,
        abManagerProvider,
        mixpanelProvider,
        sha1Provider,
        userProfileProvider,
        coreAuthorityProvider,
        sharedPrefProviderProvider,
        coreEventsProvider,
        imageManagerProvider,
        urlConstantsProvider,
        addressBookIntegrationProvider,
        deepLinkManagerProvider,
        profileProvider,
        kikCommunicatorProvider,
        datametricalAnalyticsProvider);
  }

  /**
   * Inherited fields are set before the fragment's own. No setter reads another field, so no step
   * depends on a value assigned by an earlier one.
   */
  @Override
  public void injectMembers(KikRegistrationFragmentAbstract instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_sha1(instance, sha1Provider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_userProfile(instance, userProfileProvider.get());
    // Storage is fetched again for the base's own _storage after the first fetch went to the
    // KikScopedDialogFragment setter. The two share an object only if the provider hands back the
    // same one.
    KikPreregistrationFragmentBase_MembersInjector.inject_storage(instance, storageProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_coreAuthority(instance, coreAuthorityProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_sharedPrefProvider(instance, sharedPrefProviderProvider.get());
    // Communication follows the same pattern, with its second value going to the base's _comm.
    KikPreregistrationFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    KikPreregistrationFragmentBase_MembersInjector.inject_core(instance, coreEventsProvider.get());
    inject_imageManager(instance, imageManagerProvider.get());
    // The urlConstantsProvider value is stored under the shorter field name _urlConst.
    inject_urlConst(instance, urlConstantsProvider.get());
    inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
    inject_deepLinkManager(instance, deepLinkManagerProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_kikCommunicator(instance, kikCommunicatorProvider.get());
    // Named differently from the other setters because its field, mDatametricalAnalytics, uses an
    // m prefix rather than an underscore.
    injectMDatametricalAnalytics(instance, datametricalAnalyticsProvider.get());
  }

  /**
   * Like every setter here, it assigns the field directly and is public static, so injectors for
   * subclasses of the abstract fragment can call it.
   */
  public static void inject_imageManager(KikRegistrationFragmentAbstract instance,
      IImageManager imageManager) {
    instance._imageManager = imageManager;
  }

  public static void inject_urlConst(KikRegistrationFragmentAbstract instance,
      IUrlConstants urlConst) {
    instance._urlConst = urlConst;
  }

  public static void inject_addressBookIntegration(KikRegistrationFragmentAbstract instance,
      IAddressBookIntegration addressBookIntegration) {
    instance._addressBookIntegration = addressBookIntegration;
  }

  public static void inject_deepLinkManager(KikRegistrationFragmentAbstract instance,
      DeepLinkManager deepLinkManager) {
    instance._deepLinkManager = deepLinkManager;
  }

  public static void inject_profile(KikRegistrationFragmentAbstract instance, IProfile profile) {
    instance._profile = profile;
  }

  /**
   * A KikCommunicator is injected here and an ICommunication through the base injector. They come
   * from separate providers and go to separate fields.
   */
  public static void inject_kikCommunicator(KikRegistrationFragmentAbstract instance,
      KikCommunicator kikCommunicator) {
    instance._kikCommunicator = kikCommunicator;
  }

  public static void injectMDatametricalAnalytics(KikRegistrationFragmentAbstract instance,
      DatametricalAnalytics mDatametricalAnalytics) {
    instance.mDatametricalAnalytics = mDatametricalAnalytics;
  }
}
