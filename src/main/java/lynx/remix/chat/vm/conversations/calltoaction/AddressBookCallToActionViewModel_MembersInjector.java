/*
 * Dagger members injector that fills the three @Inject fields of AddressBookCallToActionViewModel.
 * The constructor or create stores the providers. Each call to injectMembers then fetches one
 * value from each provider and assigns it through a static per-field setter that writes the
 * package-private field directly. Nothing is fetched until injectMembers runs, and every run
 * fetches again.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IStorage;

public final class AddressBookCallToActionViewModel_MembersInjector implements MembersInjector<AddressBookCallToActionViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  /**
   * Providers are only stored here, and none is called yet.
   */
  public AddressBookCallToActionViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<IStorage> storageProvider, Provider<IAddressBookIntegration> addressBookIntegrationProvider) {  
    this.mixpanelProvider = mixpanelProvider;
    this.storageProvider = storageProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
  }

  public static MembersInjector<AddressBookCallToActionViewModel> create(Provider<Mixpanel> mixpanelProvider, Provider<IStorage> storageProvider, Provider<IAddressBookIntegration> addressBookIntegrationProvider) {  
      return new AddressBookCallToActionViewModel_MembersInjector(mixpanelProvider, storageProvider, addressBookIntegrationProvider);
  }

  @Override
  public void injectMembers(AddressBookCallToActionViewModel instance) {  
    // Fields are set in the order mixpanel, storage, address book integration; if a provider
    // throws, the fields after it stay null, e.g. a failing storageProvider leaves storage and
    // addressBookIntegration unset.
    injectMixpanel(instance, mixpanelProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAddressBookIntegration(instance, addressBookIntegrationProvider.get());
  }

  /**
   * Each static setter can assign one field on its own without building an injector; direct field
   * access needs the same package.
   */
  public static void injectMixpanel(AddressBookCallToActionViewModel instance, Mixpanel mixpanel) {  
    instance.mixpanel = mixpanel;
  }

  public static void injectStorage(AddressBookCallToActionViewModel instance, IStorage storage) {  
    instance.storage = storage;
  }

  public static void injectAddressBookIntegration(AddressBookCallToActionViewModel instance, IAddressBookIntegration addressBookIntegration) {  
    instance.addressBookIntegration = addressBookIntegration;
  }
}
