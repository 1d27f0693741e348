/*
 * Dagger members injector for RegistrationPhoneVerificationFragment. It keeps one Provider per
 * injected dependency, and injectMembers asks each provider for a value and stores it in the
 * fragment. Fields from the base classes are set first through their own injector helpers, then
 * presenter, mixpanel and networkProvider.
 */
package lynx.remix.chat.fragment.registration;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.fragment.KikIqFragmentBase_MembersInjector;
import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;
import lynx.remix.chat.presentation.PhoneVerificationEnterNumberPresenter;

public final class RegistrationPhoneVerificationFragment_MembersInjector
    implements MembersInjector<RegistrationPhoneVerificationFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<PhoneVerificationEnterNumberPresenter> presenterProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<PhoneVerificationNetworkProvider> networkProviderProvider;

  /**
   * Each provider is stored as given and queried only when injectMembers runs.
   */
  public RegistrationPhoneVerificationFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<PhoneVerificationEnterNumberPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<PhoneVerificationNetworkProvider> networkProviderProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.presenterProvider = presenterProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.networkProviderProvider = networkProviderProvider;
  }

  /**
   * Static factory equivalent to the constructor; its parameter order must match it.
   */
  public static MembersInjector<RegistrationPhoneVerificationFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<PhoneVerificationEnterNumberPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<PhoneVerificationNetworkProvider> networkProviderProvider) {
    return new RegistrationPhoneVerificationFragment_MembersInjector(
        storageProvider,
        metricsServiceProvider,
        commProvider,
        presenterProvider,
        mixpanelProvider,
        networkProviderProvider);
  }

  /**
   * This must run before the fragment's onCreateView, which uses the presenter, network provider
   * and tracker; the fragment triggers injection in onCreate.
   */
  @Override
  public void injectMembers(RegistrationPhoneVerificationFragment instance) {
    // Storage and metrics go through KikScopedDialogFragment's helper and comm through
    // KikIqFragmentBase's, ahead of the subclass fields.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectNetworkProvider(instance, networkProviderProvider.get());
  }

  /**
   * These static setters assign the fragment's package-private fields directly, which works
   * because the injector sits in the same package.
   */
  public static void injectPresenter(
      RegistrationPhoneVerificationFragment instance,
      PhoneVerificationEnterNumberPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMixpanel(RegistrationPhoneVerificationFragment instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectNetworkProvider(
      RegistrationPhoneVerificationFragment instance, PhoneVerificationNetworkProvider networkProvider) {
    instance.networkProvider = networkProvider;
  }
}
