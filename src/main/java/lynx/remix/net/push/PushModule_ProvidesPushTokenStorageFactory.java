/*
 * Builds IPushTokenStorage by resolving IStorage from its provider on each get and passing it to
 * PushModule.providesPushTokenStorage. This class keeps no result, so each get makes a new
 * PushTokenStorage over whatever IStorage the provider returns. Such instances share state only
 * through that storage.
 */
package lynx.remix.net.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

public final class PushModule_ProvidesPushTokenStorageFactory implements Factory<IPushTokenStorage> {
  private final PushModule module;

  private final Provider<IStorage> storageProvider;

  public PushModule_ProvidesPushTokenStorageFactory(
      PushModule module,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public IPushTokenStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static IPushTokenStorage provideInstance(
      PushModule module,
      Provider<IStorage> storageProvider) {
    return providesPushTokenStorage(module, storageProvider.get());
  }

  public static PushModule_ProvidesPushTokenStorageFactory create(
      PushModule module,
      Provider<IStorage> storageProvider) {
    return new PushModule_ProvidesPushTokenStorageFactory(module, storageProvider);
  }

  public static IPushTokenStorage providesPushTokenStorage(
      PushModule instance, IStorage storage) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.providesPushTokenStorage(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
