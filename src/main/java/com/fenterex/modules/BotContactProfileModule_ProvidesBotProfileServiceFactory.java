/*
 * Factory for IBotProfileService. get() resolves the ICommunication provider and passes the
 * result, with the module, to the static providesBotProfileService, which calls the module method
 * and rejects null. create builds the factory, and provideInstance repeats the steps without one.
 * No service is kept here, so each get() makes a new one.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.IBotProfileService;

public final class BotContactProfileModule_ProvidesBotProfileServiceFactory implements Factory<IBotProfileService> {
  private final BotContactProfileModule module;

  private final Provider<ICommunication> communicationProvider;

  public BotContactProfileModule_ProvidesBotProfileServiceFactory(
      BotContactProfileModule module,
      Provider<ICommunication> communicationProvider) {  
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public IBotProfileService get() {  
    return provideInstance(module, communicationProvider);
  }

  public static IBotProfileService provideInstance(
      BotContactProfileModule module, 
      Provider<ICommunication> communicationProvider) {  
    // The communication provider is resolved at call time, not at construction.
    return providesBotProfileService(module, communicationProvider.get());
  }

  public static BotContactProfileModule_ProvidesBotProfileServiceFactory create(
      BotContactProfileModule module, 
      Provider<ICommunication> communicationProvider) {  
    return new BotContactProfileModule_ProvidesBotProfileServiceFactory(module, communicationProvider);
  }

  public static IBotProfileService providesBotProfileService(
      BotContactProfileModule instance, 
      ICommunication communication) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesBotProfileService(communication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
