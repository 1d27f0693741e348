/*
 * Exposes StickerManagerModule.provideStickerManager as a Dagger Factory. get() and
 * provideInstance route to the static method, which calls the module and rejects null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.IStickerManager;

public final class StickerManagerModule_ProvideStickerManagerFactory implements Factory<IStickerManager> {
  private final StickerManagerModule module;

  public StickerManagerModule_ProvideStickerManagerFactory(StickerManagerModule module) {  
    this.module = module;
  }

  @Override
  public IStickerManager get() {  
    // Caches nothing: each call builds a new StickerManager and a new request queue through the
    // module.
    return provideInstance(module);
  }

  public static IStickerManager provideInstance(StickerManagerModule module) {
    return provideStickerManager(module);
  }

  public static StickerManagerModule_ProvideStickerManagerFactory create(StickerManagerModule module) {  
    return new StickerManagerModule_ProvideStickerManagerFactory(module);
  }

  public static IStickerManager provideStickerManager(StickerManagerModule module) {
    // A null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideStickerManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
