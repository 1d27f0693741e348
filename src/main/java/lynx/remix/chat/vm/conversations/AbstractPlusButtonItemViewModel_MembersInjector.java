/*
 * Fills the single _storage field of an AbstractPlusButtonItemViewModel. injectMembers asks the
 * provider once per call and writes the result through inject_storage. create is a static factory
 * equivalent to the constructor.
 */
package lynx.remix.chat.vm.conversations;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

public final class AbstractPlusButtonItemViewModel_MembersInjector
    implements MembersInjector<AbstractPlusButtonItemViewModel> {
  private final Provider<IStorage> _storageProvider;

  public AbstractPlusButtonItemViewModel_MembersInjector(Provider<IStorage> _storageProvider) {
    this._storageProvider = _storageProvider;
  }

  public static MembersInjector<AbstractPlusButtonItemViewModel> create(
      Provider<IStorage> _storageProvider) {
    return new AbstractPlusButtonItemViewModel_MembersInjector(_storageProvider);
  }

  @Override
  public void injectMembers(AbstractPlusButtonItemViewModel instance) {
    inject_storage(instance, _storageProvider.get());
  }

  /**
   * Assigns the protected field directly, with no null check, and can be called without a
   * provider.
   */
  public static void inject_storage(
      AbstractPlusButtonItemViewModel instance, IStorage _storage) {
    instance._storage = _storage;
  }
}
