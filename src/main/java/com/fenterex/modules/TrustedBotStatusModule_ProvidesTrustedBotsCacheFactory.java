/*
 * Supplies the trusted-bot storage cache: get pulls storage and feature config from their
 * providers, passes them to the module's provider method and rejects a null result. Nothing is
 * cached, so each get yields a new storage object.
 */
package com.fenterex.modules;

import com.fenterex.core.storage.FeatureConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.ITrustedBotsStorage;
import kik.core.interfaces.IStorage;

public final class TrustedBotStatusModule_ProvidesTrustedBotsCacheFactory implements Factory<ITrustedBotsStorage> {
  private final TrustedBotStatusModule module;

  private final Provider<IStorage> storageProvider;

  private final Provider<FeatureConfig> configProvider;

  public TrustedBotStatusModule_ProvidesTrustedBotsCacheFactory(
      TrustedBotStatusModule module,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> configProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ITrustedBotsStorage get() {
    return provideInstance(module, storageProvider, configProvider);
  }

  public static ITrustedBotsStorage provideInstance(
      TrustedBotStatusModule module,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> configProvider) {
    // Storage is resolved before config; a provider that throws stops construction before the
    // module method runs.
    return providesTrustedBotsCache(module, storageProvider.get(), configProvider.get());
  }

  /**
   * Builds the factory without touching either provider; they are first read on get.
   */
  public static TrustedBotStatusModule_ProvidesTrustedBotsCacheFactory create(
      TrustedBotStatusModule module,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> configProvider) {
    return new TrustedBotStatusModule_ProvidesTrustedBotsCacheFactory(module, storageProvider, configProvider);
  }

  public static ITrustedBotsStorage providesTrustedBotsCache(
      TrustedBotStatusModule instance,
      IStorage storage,
      FeatureConfig featureConfig) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesTrustedBotsCache(storage, featureConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
