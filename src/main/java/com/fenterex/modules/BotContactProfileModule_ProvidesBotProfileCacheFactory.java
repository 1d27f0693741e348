/*
 * Factory for IBotProfileCache that needs only the module. get() and the static provideInstance
 * both end in providesBotProfileCache, which calls the module method and rejects null. No instance
 * is kept here, so each get() yields a new BotProfileCache.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.chat.profile.IBotProfileCache;

public final class BotContactProfileModule_ProvidesBotProfileCacheFactory implements Factory<IBotProfileCache> {
  private final BotContactProfileModule module;

  public BotContactProfileModule_ProvidesBotProfileCacheFactory(BotContactProfileModule module) {  
    this.module = module;
  }

  @Override
  public IBotProfileCache get() {  
    return provideInstance(module);
  }

  public static IBotProfileCache provideInstance(BotContactProfileModule module) {  
    return providesBotProfileCache(module);
  }

  public static BotContactProfileModule_ProvidesBotProfileCacheFactory create(BotContactProfileModule module) {  
    return new BotContactProfileModule_ProvidesBotProfileCacheFactory(module);
  }

  public static IBotProfileCache providesBotProfileCache(BotContactProfileModule instance) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesBotProfileCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
