/*
 * Fills the three AddressbookFragmentBase fields, plus the storage, metrics and communication
 * fields of its ancestors, from six Dagger providers. injectMembers hands the ancestor fields to
 * the KikScopedDialogFragment and KikIqFragmentBase injectors and then sets this class's own
 * fields. The AddressBookFindPeopleInviteFriendsFragment injector also calls these static setters,
 * which is how that subclass gets its base fields filled.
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

public final class AddressbookFragmentBase_MembersInjector implements MembersInjector<AddressbookFragmentBase> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Keeps the providers. get() is called only inside injectMembers, once per field for each
   * injection.
   */
  public AddressbookFragmentBase_MembersInjector(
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

  public static MembersInjector<AddressbookFragmentBase> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider) {  
    return new AddressbookFragmentBase_MembersInjector(storageProvider, metricsServiceProvider, commProvider, addressBookIntegrationProvider, abManagerProvider, mixpanelProvider);
  }

  /**
   * Ancestor fields are set first, then this class's own. Every dependency is resolved eagerly, so
   * if a provider throws, injection stops and the later fields stay unset.
   */
  @Override
  public void injectMembers(AddressbookFragmentBase instance) {  
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
    inject_abManager(instance, abManagerProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
  }

  /**
   * Static so that subclass injectors can reuse it; the field is assigned directly with no null
   * check.
   */
  public static void inject_addressBookIntegration(AddressbookFragmentBase instance, IAddressBookIntegration addressBookIntegration) {
    instance._addressBookIntegration = addressBookIntegration;
  }

  public static void inject_abManager(AddressbookFragmentBase instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  public static void inject_mixpanel(AddressbookFragmentBase instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }
}
