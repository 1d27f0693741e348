/*
 * Fills the dependency fields of a KikPreregistrationFragmentBase: three that belong to its
 * superclasses and nine declared on the base itself. injectMembers sets them top-down through each
 * class's injector setters. The nine setters here are public static, and
 * KikRegistrationFragmentAbstract_MembersInjector calls them for its own fragment. Ten providers
 * feed twelve fields, because the storage and communication providers each serve one superclass
 * setter and one field of this class.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.ICoreAuthority;
import kik.core.ICoreEvents;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import lynx.remix.util.ISharedPrefProvider;

public final class KikPreregistrationFragmentBase_MembersInjector implements MembersInjector<KikPreregistrationFragmentBase> {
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

  /**
   * Keeps the providers for later. Nothing is fetched until injectMembers runs.
   */
  public KikPreregistrationFragmentBase_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ICoreAuthority> coreAuthorityProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<ICoreEvents> coreEventsProvider) {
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
  }

  /**
   * Forwards to the constructor in the same order. All ten provider types differ, so a misordered
   * argument fails to compile.
   */
  public static MembersInjector<KikPreregistrationFragmentBase> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISHA1Provider> sha1Provider,
      Provider<IUserProfile> userProfileProvider,
      Provider<ICoreAuthority> coreAuthorityProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<ICoreEvents> coreEventsProvider) {
    return new KikPreregistrationFragmentBase_MembersInjector(
        storageProvider,
        metricsServiceProvider,
        commProvider,
        abManagerProvider,
        mixpanelProvider,
        sha1Provider,
        userProfileProvider,
        coreAuthorityProvider,
        sharedPrefProviderProvider,
        coreEventsProvider);
  }

  /**
   * Superclass fields go first, then the base's own, and each field gets its value from a separate
   * get() call.
   */
  @Override
  public void injectMembers(KikPreregistrationFragmentBase instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_sha1(instance, sha1Provider.get());
    inject_userProfile(instance, userProfileProvider.get());
    // IStorage is fetched again for the _storage field declared in KikPreregistrationFragmentBase,
    // after the first fetch went to the KikScopedDialogFragment setter. Both hold one object only
    // if the provider returns the same instance.
    inject_storage(instance, storageProvider.get());
    inject_coreAuthority(instance, coreAuthorityProvider.get());
    inject_sharedPrefProvider(instance, sharedPrefProviderProvider.get());
    // ICommunication follows the same pattern. The base's own _comm gets a second get() after the
    // KikIqFragmentBase setter received the first.
    inject_comm(instance, commProvider.get());
    inject_core(instance, coreEventsProvider.get());
  }

  /**
   * Each setter writes a protected field directly, which Java allows because this class shares the
   * fragment's package.
   */
  public static void inject_abManager(KikPreregistrationFragmentBase instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  public static void inject_mixpanel(KikPreregistrationFragmentBase instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_sha1(KikPreregistrationFragmentBase instance, ISHA1Provider sha1) {
    instance._sha1 = sha1;
  }

  public static void inject_userProfile(KikPreregistrationFragmentBase instance, IUserProfile userProfile) {
    instance._userProfile = userProfile;
  }

  public static void inject_storage(KikPreregistrationFragmentBase instance, IStorage storage) {
    instance._storage = storage;
  }

  public static void inject_coreAuthority(KikPreregistrationFragmentBase instance,
      ICoreAuthority coreAuthority) {
    instance._coreAuthority = coreAuthority;
  }

  public static void inject_sharedPrefProvider(KikPreregistrationFragmentBase instance,
      ISharedPrefProvider sharedPrefProvider) {
    instance._sharedPrefProvider = sharedPrefProvider;
  }

  public static void inject_comm(KikPreregistrationFragmentBase instance, ICommunication comm) {
    instance._comm = comm;
  }

  /**
   * The ICoreEvents value lands in _core, the service that notifyUserBooted forwards to.
   */
  public static void inject_core(KikPreregistrationFragmentBase instance, ICoreEvents core) {
    instance._core = core;
  }
}
