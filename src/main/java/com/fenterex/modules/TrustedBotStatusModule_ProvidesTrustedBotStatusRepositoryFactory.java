/*
 * Supplies the trusted-bot status repository to the injector: get resolves the service and storage
 * providers at call time and hands their results to the module's provider method, whose result is
 * checked for null. The static methods let callers build the repository without holding a factory
 * instance.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.ITrustedBotStatusRepository;
import kik.core.chat.profile.ITrustedBotsStorage;
import kik.core.xiphias.ITrustedBotStatusService;

public final class TrustedBotStatusModule_ProvidesTrustedBotStatusRepositoryFactory implements Factory<ITrustedBotStatusRepository> {
  private final TrustedBotStatusModule module;

  private final Provider<ITrustedBotStatusService> serviceProvider;

  private final Provider<ITrustedBotsStorage> storageProvider;

  public TrustedBotStatusModule_ProvidesTrustedBotStatusRepositoryFactory(
      TrustedBotStatusModule module,
      Provider<ITrustedBotStatusService> serviceProvider,
      Provider<ITrustedBotsStorage> storageProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * No caching here: each call asks both providers again and makes a new repository.
   */
  @Override
  public ITrustedBotStatusRepository get() {
    return provideInstance(module, serviceProvider, storageProvider);
  }

  public static ITrustedBotStatusRepository provideInstance(
      TrustedBotStatusModule module,
      Provider<ITrustedBotStatusService> serviceProvider,
      Provider<ITrustedBotsStorage> storageProvider) {
    // The service provider is read before the storage provider, since Java evaluates arguments
    // left to right.
    return providesTrustedBotStatusRepository(module, serviceProvider.get(), storageProvider.get());
  }

  public static TrustedBotStatusModule_ProvidesTrustedBotStatusRepositoryFactory create(
      TrustedBotStatusModule module,
      Provider<ITrustedBotStatusService> serviceProvider,
      Provider<ITrustedBotsStorage> storageProvider) {
    return new TrustedBotStatusModule_ProvidesTrustedBotStatusRepositoryFactory(module, serviceProvider, storageProvider);
  }

  public static ITrustedBotStatusRepository providesTrustedBotStatusRepository(
      TrustedBotStatusModule instance,
      ITrustedBotStatusService service,
      ITrustedBotsStorage botsCache) {
    // A null result from the module method raises NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.providesTrustedBotStatusRepository(service, botsCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
