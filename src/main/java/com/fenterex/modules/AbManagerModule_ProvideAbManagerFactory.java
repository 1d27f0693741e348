/*
 * Factory for the IAbManager. get() takes the current Mixpanel and IMetricsInfoProvider from their
 * providers and passes them, with the module, to the static provideAbManager, which calls the
 * module method. The static create builds the factory. The static provideInstance and
 * provideAbManager run the same steps without a factory instance. Nothing is cached here, so each
 * get() reaches the module method again.
 */
package com.fenterex.modules;

import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IMetricsInfoProvider;

public final class AbManagerModule_ProvideAbManagerFactory implements Factory<IAbManager> {
  private final AbManagerModule module;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IMetricsInfoProvider> metricsInfoProviderProvider;

  public AbManagerModule_ProvideAbManagerFactory(
      AbManagerModule module,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IMetricsInfoProvider> metricsInfoProviderProvider) {  
    this.module = module;
    this.mixpanelProvider = mixpanelProvider;
    this.metricsInfoProviderProvider = metricsInfoProviderProvider;
  }

  @Override
  public IAbManager get() {  
    return provideInstance(module, mixpanelProvider, metricsInfoProviderProvider);
  }

  public static IAbManager provideInstance(
      AbManagerModule module, 
      Provider<Mixpanel> mixpanelProvider, 
      Provider<IMetricsInfoProvider> metricsInfoProviderProvider) {  
    // Both providers are resolved here, at call time, not when the factory is built.
    return provideAbManager(module, mixpanelProvider.get(), metricsInfoProviderProvider.get());
  }

  public static AbManagerModule_ProvideAbManagerFactory create(
      AbManagerModule module, 
      Provider<Mixpanel> mixpanelProvider, 
      Provider<IMetricsInfoProvider> metricsInfoProviderProvider) {  
    return new AbManagerModule_ProvideAbManagerFactory(module, mixpanelProvider, metricsInfoProviderProvider);
  }

  public static IAbManager provideAbManager(
      AbManagerModule instance, 
      Mixpanel mixpanel, 
      IMetricsInfoProvider metricsInfoProvider) {  
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAbManager(mixpanel, metricsInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
