/*
 * Factory for the banner manager. get() resolves the IAbManager and MetricsService providers and
 * passes both, with the module, to the static provideBannerManager, which calls the module method.
 * The static create builds the factory. provideInstance and provideBannerManager run the same
 * steps without a factory instance. No result is kept here, so each get() reaches the module
 * method again.
 */
package com.fenterex.modules;

import com.fenterex.metrics.service.MetricsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;

import lynx.remix.ads.MediaLabBannerManager;

public final class AdManagerModule_ProvideBannerManagerFactory implements Factory<MediaLabBannerManager> {
  private final AdManagerModule module;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  public AdManagerModule_ProvideBannerManagerFactory(
      AdManagerModule module,
      Provider<IAbManager> abManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {  
    this.module = module;
    this.abManagerProvider = abManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  @Override
  public MediaLabBannerManager get() {  
    return provideInstance(module, abManagerProvider, metricsServiceProvider);
  }

  public static MediaLabBannerManager provideInstance(
      AdManagerModule module, 
      Provider<IAbManager> abManagerProvider, 
      Provider<MetricsService> metricsServiceProvider) {  
    // The IAbManager is resolved before the MetricsService, and both are resolved at call time.
    return provideBannerManager(module, abManagerProvider.get(), metricsServiceProvider.get());
  }

  public static AdManagerModule_ProvideBannerManagerFactory create(
      AdManagerModule module, 
      Provider<IAbManager> abManagerProvider, 
      Provider<MetricsService> metricsServiceProvider) {  
    return new AdManagerModule_ProvideBannerManagerFactory(module, abManagerProvider, metricsServiceProvider);
  }

  public static MediaLabBannerManager provideBannerManager(
      AdManagerModule instance, 
      IAbManager abManager, 
      MetricsService service) {  
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBannerManager(abManager, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
