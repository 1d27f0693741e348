/*
 * Dagger factory that builds ConversationCallToActionHelper from four providers, one for each
 * constructor argument. get() asks every provider for a value on each call and passes them to the
 * constructor in the order address book, storage, A/B manager, deep link manager. The static
 * methods let generated code create the factory or build a helper straight from dependencies.
 */
package lynx.remix.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IStorage;
import kik.core.manager.DeepLinkManager;

public final class ConversationCallToActionHelper_Factory implements Factory<ConversationCallToActionHelper> {
  private final Provider<IAddressBookIntegration> addressBookProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public ConversationCallToActionHelper_Factory(
      Provider<IAddressBookIntegration> addressBookProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.addressBookProvider = addressBookProvider;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  /**
   * Each call constructs a new helper; nothing is cached here.
   */
  @Override
  public ConversationCallToActionHelper get() {
    return provideInstance(
        addressBookProvider, storageProvider, abManagerProvider, deepLinkManagerProvider);
  }

  public static ConversationCallToActionHelper provideInstance(
      Provider<IAddressBookIntegration> addressBookProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new ConversationCallToActionHelper(
        addressBookProvider.get(),
        storageProvider.get(),
        abManagerProvider.get(),
        deepLinkManagerProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get() runs.
   */
  public static ConversationCallToActionHelper_Factory create(
      Provider<IAddressBookIntegration> addressBookProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new ConversationCallToActionHelper_Factory(
        addressBookProvider, storageProvider, abManagerProvider, deepLinkManagerProvider);
  }

  /**
   * Skips the providers for callers that already hold the four dependencies.
   */
  public static ConversationCallToActionHelper newConversationCallToActionHelper(
      IAddressBookIntegration addressBookIntegration,
      IStorage storage,
      IAbManager abManager,
      DeepLinkManager deepLinkManager) {
    return new ConversationCallToActionHelper(
        addressBookIntegration, storage, abManager, deepLinkManager);
  }
}
