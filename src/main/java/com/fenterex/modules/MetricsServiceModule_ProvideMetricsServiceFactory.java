/*
 * Supplies a MetricsService to Dagger by pairing a MetricsServiceModule with providers for the
 * metrics info and storage location dependencies. get() forwards to the static provideInstance,
 * which resolves both providers at that moment and passes the values to provideMetricsService.
 * That method calls the module and rejects a null result. create() builds the factory from the
 * same three inputs.
 */
package com.fenterex.modules;

import com.fenterex.metrics.service.MetricsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;

public final class MetricsServiceModule_ProvideMetricsServiceFactory implements Factory<MetricsService> {
  private final MetricsServiceModule module;

  private final Provider<IMetricsInfoProvider> metricsInfoProvider;

  private final Provider<IMultiCoreStorageLocationProvider> storageLocationProvider;

  public MetricsServiceModule_ProvideMetricsServiceFactory(MetricsServiceModule module,
      Provider<IMetricsInfoProvider> metricsInfoProvider,
      Provider<IMultiCoreStorageLocationProvider> storageLocationProvider) {
    this.module = module;
    this.metricsInfoProvider = metricsInfoProvider;
    this.storageLocationProvider = storageLocationProvider;
  }

  @Override
  public MetricsService get() {
    return provideInstance(module, metricsInfoProvider, storageLocationProvider);
  }

  public static MetricsService provideInstance(MetricsServiceModule module,
      Provider<IMetricsInfoProvider> metricsInfoProvider,
      Provider<IMultiCoreStorageLocationProvider> storageLocationProvider) {
    // Both providers are queried on every call, left to right, not once at construction, so each
    // MetricsService is built from whatever they return at that moment.
    return provideMetricsService(module, metricsInfoProvider.get(), storageLocationProvider.get());
  }

  public static MetricsServiceModule_ProvideMetricsServiceFactory create(MetricsServiceModule module,
      Provider<IMetricsInfoProvider> metricsInfoProvider,
      Provider<IMultiCoreStorageLocationProvider> storageLocationProvider) {
    return new MetricsServiceModule_ProvideMetricsServiceFactory(module, metricsInfoProvider, storageLocationProvider);
  }

  public static MetricsService provideMetricsService(MetricsServiceModule instance,
      IMetricsInfoProvider metricsInfoProvider,
      IMultiCoreStorageLocationProvider storageLocationProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() either returns a non-null service or throws.
    return Preconditions.checkNotNull(instance.provideMetricsService(metricsInfoProvider, storageLocationProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
