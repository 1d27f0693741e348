/*
 * Fills the storage, A/B manager and one-time-use record manager fields of a
 * PublicGroupsPlusButtonItemViewModel from Dagger providers when injectMembers is called. Storage
 * is declared on the base plus-button item view model, so it is set first through that base's
 * injector, followed by the two fields declared on the public groups item. The record manager
 * supplies the stream the item's badge logic watches to learn whether the public groups tutorial
 * has been shown.
 */
package lynx.remix.chat.vm.conversations;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class PublicGroupsPlusButtonItemViewModel_MembersInjector
    implements MembersInjector<PublicGroupsPlusButtonItemViewModel> {
  private final Provider<IStorage> storageProvider;

  private final Provider<IAbManager> _abManagerProvider;

  private final Provider<IOneTimeUseRecordManager> _recordManagerProvider;

  public PublicGroupsPlusButtonItemViewModel_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<IAbManager> _abManagerProvider,
      Provider<IOneTimeUseRecordManager> _recordManagerProvider) {
    this.storageProvider = storageProvider;
    this._abManagerProvider = _abManagerProvider;
    this._recordManagerProvider = _recordManagerProvider;
  }

  public static MembersInjector<PublicGroupsPlusButtonItemViewModel> create(
      Provider<IStorage> storageProvider,
      Provider<IAbManager> _abManagerProvider,
      Provider<IOneTimeUseRecordManager> _recordManagerProvider) {
    return new PublicGroupsPlusButtonItemViewModel_MembersInjector(
        storageProvider, _abManagerProvider, _recordManagerProvider);
  }

  /**
   * Providers are queried here, not in the constructor, so every injection makes a fresh get()
   * call on each one.
   */
  @Override
  public void injectMembers(PublicGroupsPlusButtonItemViewModel instance) {
    AbstractPlusButtonItemViewModel_MembersInjector.inject_storage(instance, storageProvider.get());
    inject_abManager(instance, _abManagerProvider.get());
    inject_recordManager(instance, _recordManagerProvider.get());
  }

  public static void inject_abManager(
      PublicGroupsPlusButtonItemViewModel instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_recordManager(
      PublicGroupsPlusButtonItemViewModel instance, IOneTimeUseRecordManager _recordManager) {
    instance._recordManager = _recordManager;
  }
}
