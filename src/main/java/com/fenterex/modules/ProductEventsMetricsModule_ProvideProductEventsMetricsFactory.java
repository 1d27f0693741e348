/*
 * Wraps ProductEventsMetricsModule's no-argument @Provides method as a Dagger Factory. get() and
 * the static provideInstance both end in provideProductEventsMetrics, which calls the module and
 * rejects a null result.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.IProductEventsMetricsHelper;

public final class ProductEventsMetricsModule_ProvideProductEventsMetricsFactory implements Factory<IProductEventsMetricsHelper> {
  private final ProductEventsMetricsModule module;

  public ProductEventsMetricsModule_ProvideProductEventsMetricsFactory(ProductEventsMetricsModule module) {  
    this.module = module;
  }

  @Override
  public IProductEventsMetricsHelper get() {  
    // No instance is kept here; each call constructs a fresh helper through the module.
    return provideInstance(module);
  }

  public static IProductEventsMetricsHelper provideInstance(ProductEventsMetricsModule module) {
    return provideProductEventsMetrics(module);
  }

  public static ProductEventsMetricsModule_ProvideProductEventsMetricsFactory create(ProductEventsMetricsModule module) {  
    return new ProductEventsMetricsModule_ProvideProductEventsMetricsFactory(module);
  }

  public static IProductEventsMetricsHelper provideProductEventsMetrics(ProductEventsMetricsModule module) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideProductEventsMetrics(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
