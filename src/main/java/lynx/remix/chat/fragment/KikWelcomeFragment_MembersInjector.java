/*
 * Fills KikWelcomeFragment's @Inject fields from eight Providers, each with a distinct type.
 * injectMembers sets the base-class fields first (storage and metrics service for
 * KikScopedDialogFragment, comm for KikIqFragmentBase) through those classes' injectors, then the
 * five fields declared on KikWelcomeFragment through the static setters here. KikWelcomeFragment
 * reads _mixpanel right after getCoreComponent().inject(this) in onCreate, so these fields have to
 * be filled by then.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.DeepLinkManager;

import lynx.remix.util.ISharedPrefProvider;

public final class KikWelcomeFragment_MembersInjector implements MembersInjector<KikWelcomeFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IUserProfile> userProfileProvider;

  /**
   * The doubled name follows the pattern field name plus "Provider", applied to a dependency whose
   * own type is already a provider of shared preferences.
   */
  private final Provider<ISharedPrefProvider> sharedPrefProviderProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Stores the Providers without calling them; nothing is resolved until injectMembers.
   */
  public KikWelcomeFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userProfileProvider = userProfileProvider;
    this.sharedPrefProviderProvider = sharedPrefProviderProvider;
    this.abManagerProvider = abManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<KikWelcomeFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new KikWelcomeFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, mixpanelProvider, userProfileProvider, sharedPrefProviderProvider, abManagerProvider, deepLinkManagerProvider);
  }

  /**
   * Each get() is called once per injection, so every field receives whatever the provider returns
   * at that moment.
   */
  @Override
  public void injectMembers(KikWelcomeFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
    inject_sharedPrefProvider(instance, sharedPrefProviderProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    inject_deepLinkManager(instance, deepLinkManagerProvider.get());
  }

  /**
   * Direct field assignments with no null check; they require the target fields to be visible
   * within this package, so those fields cannot be private.
   */
  public static void inject_mixpanel(KikWelcomeFragment instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_userProfile(KikWelcomeFragment instance, IUserProfile userProfile) {
    instance._userProfile = userProfile;
  }

  public static void inject_sharedPrefProvider(KikWelcomeFragment instance,
      ISharedPrefProvider sharedPrefProvider) {
    instance._sharedPrefProvider = sharedPrefProvider;
  }

  public static void inject_abManager(KikWelcomeFragment instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  public static void inject_deepLinkManager(KikWelcomeFragment instance,
      DeepLinkManager deepLinkManager) {
    instance._deepLinkManager = deepLinkManager;
  }
}
