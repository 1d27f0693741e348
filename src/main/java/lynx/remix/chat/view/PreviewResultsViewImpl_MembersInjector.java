/*
 * Fills PreviewResultsViewImpl's _abManager and _storage fields from two Providers. injectMembers
 * calls each provider's get() once per call, abManager first, and passes the values to the static
 * setters, which write the protected fields directly.
 */
package lynx.remix.chat.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

public final class PreviewResultsViewImpl_MembersInjector implements MembersInjector<PreviewResultsViewImpl> {
  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IStorage> storageProvider;

  public PreviewResultsViewImpl_MembersInjector(Provider<IAbManager> abManagerProvider, Provider<IStorage> storageProvider) {
    this.abManagerProvider = abManagerProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<PreviewResultsViewImpl> create(Provider<IAbManager> abManagerProvider, Provider<IStorage> storageProvider) {
      return new PreviewResultsViewImpl_MembersInjector(abManagerProvider, storageProvider);
  }

  @Override
  public void injectMembers(PreviewResultsViewImpl instance) {
    inject_abManager(instance, abManagerProvider.get());
    inject_storage(instance, storageProvider.get());
  }

  public static void inject_abManager(PreviewResultsViewImpl instance, IAbManager abManager) {
    instance._abManager = abManager;
  }

  public static void inject_storage(PreviewResultsViewImpl instance, IStorage storage) {
    instance._storage = storage;
  }
}
