/*
 * Supplies FeatureConfig instances for Dagger: get() resolves an IStorage and a Gson from their
 * providers, hands both to FeatureConfigModule.provideFeatureConfig, then null-checks the result.
 * Nothing is stored between calls, so every get() runs the module method anew with freshly
 * resolved dependencies.
 */
package com.fenterex.modules;

import com.google.gson.Gson;
import com.fenterex.core.storage.FeatureConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

public final class FeatureConfigModule_ProvideFeatureConfigFactory
    implements Factory<FeatureConfig> {
  private final FeatureConfigModule module;

  private final Provider<IStorage> storageProvider;

  private final Provider<Gson> gsonProvider;

  public FeatureConfigModule_ProvideFeatureConfigFactory(
      FeatureConfigModule module,
      Provider<IStorage> storageProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeatureConfig get() {
    return provideInstance(module, storageProvider, gsonProvider);
  }

  public static FeatureConfig provideInstance(
      FeatureConfigModule module,
      Provider<IStorage> storageProvider,
      Provider<Gson> gsonProvider) {
    // Arguments are evaluated left to right, so the storage provider is always resolved before the
    // Gson provider; if the first throws, the second is never asked.
    return provideFeatureConfig(module, storageProvider.get(), gsonProvider.get());
  }

  public static FeatureConfigModule_ProvideFeatureConfigFactory create(
      FeatureConfigModule module,
      Provider<IStorage> storageProvider,
      Provider<Gson> gsonProvider) {
    return new FeatureConfigModule_ProvideFeatureConfigFactory(module, storageProvider, gsonProvider);
  }

  public static FeatureConfig provideFeatureConfig(
      FeatureConfigModule instance, IStorage storage, Gson gson) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideFeatureConfig(storage, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
