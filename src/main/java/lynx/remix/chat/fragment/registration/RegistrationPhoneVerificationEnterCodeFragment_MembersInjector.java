/*
 * Fills a RegistrationPhoneVerificationEnterCodeFragment's injected fields from seven providers.
 * The providers are stored by the constructor or by create. injectMembers asks each provider for
 * one value per call. It sets the storage, metrics and communication fields through the base-type
 * injectors first. Then it sets the presenter, address book integration, network provider and
 * analytics tracker directly on the fragment.
 */
package lynx.remix.chat.fragment.registration;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.fragment.KikIqFragmentBase_MembersInjector;
import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;
import lynx.remix.chat.presentation.PhoneVerificationEnterCodePresenter;

public final class RegistrationPhoneVerificationEnterCodeFragment_MembersInjector implements MembersInjector<RegistrationPhoneVerificationEnterCodeFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<PhoneVerificationEnterCodePresenter> presenterProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<PhoneVerificationNetworkProvider> networkProviderProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public RegistrationPhoneVerificationEnterCodeFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<PhoneVerificationEnterCodePresenter> presenterProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<PhoneVerificationNetworkProvider> networkProviderProvider,
      Provider<Mixpanel> mixpanelProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.presenterProvider = presenterProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    this.networkProviderProvider = networkProviderProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Static factory that passes its arguments through in order to the constructor and returns the
   * result as a MembersInjector.
   */
  public static MembersInjector<RegistrationPhoneVerificationEnterCodeFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<PhoneVerificationEnterCodePresenter> presenterProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<PhoneVerificationNetworkProvider> networkProviderProvider,
      Provider<Mixpanel> mixpanelProvider) {  
     return new RegistrationPhoneVerificationEnterCodeFragment_MembersInjector(
         storageProvider, 
         metricsServiceProvider, 
         commProvider, 
         presenterProvider, 
         addressBookIntegrationProvider, 
         networkProviderProvider, 
         mixpanelProvider);
  }

  @Override
  public void injectMembers(RegistrationPhoneVerificationEnterCodeFragment instance) {
    // Every provider is asked once per injectMembers call, so injecting the same fragment again
    // replaces each field with a fresh get result.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    // The fragment uses presenter, networkProvider and mixpanel in onCreateView, and
    // addressBookIntegration when verification succeeds. These fields must therefore be set before
    // the view is created.
    injectPresenter(instance, presenterProvider.get());
    injectAddressBookIntegration(instance, addressBookIntegrationProvider.get());
    injectNetworkProvider(instance, networkProviderProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * Each helper writes a package-visible fragment field directly, so those injected fields cannot
   * be made private without breaking these assignments.
   */
  public static void injectPresenter(
      RegistrationPhoneVerificationEnterCodeFragment instance,
      PhoneVerificationEnterCodePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAddressBookIntegration(
      RegistrationPhoneVerificationEnterCodeFragment instance,
      IAddressBookIntegration addressBookIntegration) {
    instance.addressBookIntegration = addressBookIntegration;
  }

  /**
   * networkProviderProvider supplies the PhoneVerificationNetworkProvider that the fragment hands
   * to its presenter in bindDependencies.
   */
  public static void injectNetworkProvider(
      RegistrationPhoneVerificationEnterCodeFragment instance,
      PhoneVerificationNetworkProvider networkProvider) {
    instance.networkProvider = networkProvider;
  }

  public static void injectMixpanel(
      RegistrationPhoneVerificationEnterCodeFragment instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
