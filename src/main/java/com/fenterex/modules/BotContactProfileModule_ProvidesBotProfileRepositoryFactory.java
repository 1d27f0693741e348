/*
 * Factory for IBotProfileRepository. get() resolves the service and cache providers and hands
 * both, with the module, to the static providesBotProfileRepository, which calls the module method
 * and rejects a null result. create builds the factory, and provideInstance runs the same steps
 * without one. Nothing is cached here, so each get() yields a new repository built from whatever
 * the two providers return at that moment.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.IBotProfileCache;
import kik.core.chat.profile.IBotProfileRepository;
import kik.core.xiphias.IBotProfileService;

public final class BotContactProfileModule_ProvidesBotProfileRepositoryFactory implements Factory<IBotProfileRepository> {
  private final BotContactProfileModule module;

  private final Provider<IBotProfileService> serviceProvider;

  private final Provider<IBotProfileCache> cacheProvider;

  public BotContactProfileModule_ProvidesBotProfileRepositoryFactory(
      BotContactProfileModule module,
      Provider<IBotProfileService> serviceProvider,
      Provider<IBotProfileCache> cacheProvider) {  
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IBotProfileRepository get() {  
    return provideInstance(module, serviceProvider, cacheProvider);
  }

  public static IBotProfileRepository provideInstance(
      BotContactProfileModule module, 
      Provider<IBotProfileService> serviceProvider, 
      Provider<IBotProfileCache> cacheProvider) {  
    // The service is resolved before the cache, and both are resolved at call time.
    return providesBotProfileRepository(module, serviceProvider.get(), cacheProvider.get());
  }

  public static BotContactProfileModule_ProvidesBotProfileRepositoryFactory create(
      BotContactProfileModule module, 
      Provider<IBotProfileService> serviceProvider, 
      Provider<IBotProfileCache> cacheProvider) {  
    return new BotContactProfileModule_ProvidesBotProfileRepositoryFactory(module, serviceProvider, cacheProvider);
  }

  public static IBotProfileRepository providesBotProfileRepository(
      BotContactProfileModule instance, 
      IBotProfileService service, 
      IBotProfileCache cache) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesBotProfileRepository(service, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
