/*
 * Supplies ConfigService instances for Dagger by passing an ICommunication from the injected
 * provider to FeatureConfigModule.provideConfigService. get() runs provideInstance, which resolves
 * the provider and hands the value on; nothing is cached, so each get() call asks the module
 * again.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.ConfigService;

public final class FeatureConfigModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final FeatureConfigModule module;

  private final Provider<ICommunication> communicationProvider;

  public FeatureConfigModule_ProvideConfigServiceFactory(FeatureConfigModule module,
      Provider<ICommunication> communicationProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public ConfigService get() {
    return provideInstance(module, communicationProvider);
  }

  public static ConfigService provideInstance(FeatureConfigModule module,
      Provider<ICommunication> communicationProvider) {
    // The ICommunication is fetched at call time, not at construction, so building the factory
    // never touches the communication binding.
    return provideConfigService(module, communicationProvider.get());
  }

  public static FeatureConfigModule_ProvideConfigServiceFactory create(
      FeatureConfigModule module, Provider<ICommunication> communicationProvider) {
    return new FeatureConfigModule_ProvideConfigServiceFactory(module, communicationProvider);
  }

  public static ConfigService provideConfigService(
      FeatureConfigModule instance, ICommunication communication) {
    // A null result throws a NullPointerException with this message here rather than reaching the
    // consumer.
    return Preconditions.checkNotNull(
        instance.provideConfigService(communication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
