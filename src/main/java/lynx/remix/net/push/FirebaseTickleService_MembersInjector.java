/*
 * Fills the three @Inject fields of FirebaseTickleService from Dagger providers. Each
 * injectMembers call asks every provider for a value at that moment, so a scoped provider hands
 * back its shared instance and an unscoped one builds a new object. The static inject methods each
 * write a single field and need no injector instance. They can do this because the fields are
 * package-private and this class lives in the same package.
 */
package lynx.remix.net.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

import lynx.remix.net.communicator.KikCommunicator;

public final class FirebaseTickleService_MembersInjector implements MembersInjector<FirebaseTickleService> {
  private final Provider<IPushTokenManager> pushTokenManagerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<KikCommunicator> kikCommunicatorProvider;

  public FirebaseTickleService_MembersInjector(
      Provider<IPushTokenManager> pushTokenManagerProvider,
      Provider<IStorage> storageProvider,
      Provider<KikCommunicator> kikCommunicatorProvider) {
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.storageProvider = storageProvider;
    this.kikCommunicatorProvider = kikCommunicatorProvider;
  }

  public static MembersInjector<FirebaseTickleService> create(
      Provider<IPushTokenManager> pushTokenManagerProvider,
      Provider<IStorage> storageProvider,
      Provider<KikCommunicator> kikCommunicatorProvider) {
    return new FirebaseTickleService_MembersInjector(
        pushTokenManagerProvider, storageProvider, kikCommunicatorProvider);
  }

  /**
   * Fields are set in order: token manager, storage, communicator. If a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(FirebaseTickleService instance) {
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectStorage(instance, storageProvider.get());
    injectKikCommunicator(instance, kikCommunicatorProvider.get());
  }

  public static void injectPushTokenManager(
      FirebaseTickleService instance, IPushTokenManager _pushTokenManager) {
    instance.pushTokenManager = _pushTokenManager;
  }

  public static void injectStorage(FirebaseTickleService instance, IStorage _storage) {
    instance.storage = _storage;
  }

  public static void injectKikCommunicator(
      FirebaseTickleService instance, KikCommunicator _kikCommunicator) {
    instance.kikCommunicator = _kikCommunicator;
  }
}
