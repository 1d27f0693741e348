/*
 * Adapts the module's provideMetricsInfo method to the Factory interface. get passes through
 * provideInstance to the static provideMetricsInfo, which calls the module and checks the result.
 * This factory adds no caching, so each get builds a new AndroidMetricsInfoProvider unless the
 * component wraps it for single-instance reuse.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.IMetricsInfoProvider;

public final class MetricsInfoProviderModule_ProvideMetricsInfoFactory implements Factory<IMetricsInfoProvider> {
  private final MetricsInfoProviderModule module;

  public MetricsInfoProviderModule_ProvideMetricsInfoFactory(MetricsInfoProviderModule module) {
    this.module = module;
  }

  @Override
  public IMetricsInfoProvider get() {
    return provideInstance(module);
  }

  public static IMetricsInfoProvider provideInstance(MetricsInfoProviderModule module) {
    return provideMetricsInfo(module);
  }

  public static MetricsInfoProviderModule_ProvideMetricsInfoFactory create(
      MetricsInfoProviderModule module) {
    return new MetricsInfoProviderModule_ProvideMetricsInfoFactory(module);
  }

  public static IMetricsInfoProvider provideMetricsInfo(MetricsInfoProviderModule instance) {
    // Throws NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(
        instance.provideMetricsInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
