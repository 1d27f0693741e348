/*
 * Feeds PublicGroupMediaBlurStorageModule's @Provides method to Dagger. The factory stores the
 * module plus providers for IStorage and IAbManager. On each get() it draws one value from each
 * provider, passes both to the module and checks that the result is not null. Nothing is cached,
 * so every get() creates a new blur storage.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

public final class PublicGroupMediaBlurStorageModule_ProvidePublicGroupMediaBlurStorageFactory implements Factory<IPublicGroupMediaBlurStorage> {
  private final PublicGroupMediaBlurStorageModule module;
  /**
   * Read on each get(), not at construction, so the storage is resolved only when needed.
   */
  private final Provider<IStorage> storageProvider;
  private final Provider<IAbManager> abManagerProvider;

  public PublicGroupMediaBlurStorageModule_ProvidePublicGroupMediaBlurStorageFactory(PublicGroupMediaBlurStorageModule module, Provider<IStorage> storageProvider, Provider<IAbManager> abManagerProvider) {  
    this.module = module;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
  }

  @Override
  public IPublicGroupMediaBlurStorage get() {  
    return provideInstance(module, storageProvider, abManagerProvider);
  }

  public static IPublicGroupMediaBlurStorage provideInstance(PublicGroupMediaBlurStorageModule module, Provider<IStorage> storageProvider, Provider<IAbManager> abManagerProvider) {
    // Java evaluates arguments left to right, so the storage is fetched before the IAbManager; if
    // the storage provider throws, the IAbManager provider is never asked.
    return providePublicGroupMediaBlurStorage(module, storageProvider.get(), abManagerProvider.get());
  }

  public static PublicGroupMediaBlurStorageModule_ProvidePublicGroupMediaBlurStorageFactory create(PublicGroupMediaBlurStorageModule module, Provider<IStorage> storageProvider, Provider<IAbManager> abManagerProvider) {  
    return new PublicGroupMediaBlurStorageModule_ProvidePublicGroupMediaBlurStorageFactory(module, storageProvider, abManagerProvider);
  }

  public static IPublicGroupMediaBlurStorage providePublicGroupMediaBlurStorage(PublicGroupMediaBlurStorageModule module, IStorage storage, IAbManager abManager) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePublicGroupMediaBlurStorage(storage, abManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
