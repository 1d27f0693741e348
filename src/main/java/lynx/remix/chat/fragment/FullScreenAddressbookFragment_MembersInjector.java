/*
 * Fills the fragment's injected fields through Dagger's MembersInjector contract, keeping one
 * Provider per dependency. create is a static factory that is equivalent to the constructor.
 * injectMembers sets the fields declared by the superclasses first, through their own injectors,
 * and then the fragment's own field. The address-book provider is queried twice, once for the base
 * class's field and once for the subclass's field.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

public final class FullScreenAddressbookFragment_MembersInjector implements MembersInjector<FullScreenAddressbookFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public FullScreenAddressbookFragment_MembersInjector(
      Provider<IStorage> storageProvider, 
      Provider<MetricsService> metricsServiceProvider, 
      Provider<ICommunication> commProvider, 
      Provider<IAddressBookIntegration> addressBookIntegrationProvider, 
      Provider<IAbManager> abManagerProvider, 
      Provider<Mixpanel> mixpanelProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    this.abManagerProvider = abManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<FullScreenAddressbookFragment> create(
      Provider<IStorage> storageProvider, 
      Provider<MetricsService> metricsServiceProvider, 
      Provider<ICommunication> commProvider, 
      Provider<IAddressBookIntegration> addressBookIntegrationProvider, 
      Provider<IAbManager> abManagerProvider, 
      Provider<Mixpanel> mixpanelProvider) {
    return new FullScreenAddressbookFragment_MembersInjector(
        storageProvider, metricsServiceProvider, commProvider, addressBookIntegrationProvider, abManagerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(FullScreenAddressbookFragment instance) {
    // Superclass fields are set first, in inheritance order, before the subclass's own field.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    AddressbookFragmentBase_MembersInjector.inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
    AddressbookFragmentBase_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    AddressbookFragmentBase_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    // A second get() on the same provider; whether both fields receive one instance depends on the
    // provider's scope.
    inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
  }

  /**
   * Static, so injectors for other classes can set this field directly.
   */
  public static void inject_addressBookIntegration(FullScreenAddressbookFragment instance, IAddressBookIntegration addressBookIntegration) {
    instance._addressBookIntegration = addressBookIntegration;
  }
}
