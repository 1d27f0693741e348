/*
 * Supplies an IStickerResponseManager by taking an IAbManager and an IStorage from their providers
 * and passing both to the module's provideStickerResponseManager method. The instance get(), the
 * static provideInstance and the static provideStickerResponseManager all end in that one module
 * call. That call is wrapped in a null check, so a null result shows up as a NullPointerException
 * and is never injected. The static create method builds the factory from the module and the two
 * providers.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStickerResponseManager;
import kik.core.interfaces.IStorage;

public final class StickerResponseManagerModule_ProvideStickerResponseManagerFactory implements Factory<IStickerResponseManager> {
  private final StickerResponseManagerModule module;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IStorage> storageProvider;

  public StickerResponseManagerModule_ProvideStickerResponseManagerFactory(StickerResponseManagerModule module, Provider<IAbManager> abManagerProvider, Provider<IStorage> storageProvider) {  
    this.module = module;
    this.abManagerProvider = abManagerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IStickerResponseManager get() {  
    // Both providers are asked on every call and nothing is cached, so each get() returns whatever
    // the module builds from freshly fetched dependencies.
    return provideStickerResponseManager(module, abManagerProvider.get(), storageProvider.get());
  }

  public static IStickerResponseManager provideInstance(StickerResponseManagerModule module, Provider<IAbManager> abManagerProvider, Provider<IStorage> storageProvider) {    return provideStickerResponseManager(module, abManagerProvider.get(), storageProvider.get());
  }
  
  public static StickerResponseManagerModule_ProvideStickerResponseManagerFactory create(StickerResponseManagerModule module, Provider<IAbManager> abManagerProvider, Provider<IStorage> storageProvider) {  
    return new StickerResponseManagerModule_ProvideStickerResponseManagerFactory(module, abManagerProvider, storageProvider);
  }

  public static IStickerResponseManager provideStickerResponseManager(StickerResponseManagerModule instance, IAbManager abManager, IStorage storage) {
    return Preconditions.checkNotNull(instance.provideStickerResponseManager(abManager, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
