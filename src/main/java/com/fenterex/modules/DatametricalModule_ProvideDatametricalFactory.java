/*
 * Supplies DatametricalAnalytics with no providers of its own: get() goes through provideInstance
 * to the module's provideDatametrical and turns a null into a NullPointerException. The module
 * returns its stored field, so every get() returns the instance made in the module constructor.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.analytics.DatametricalAnalytics;

public final class DatametricalModule_ProvideDatametricalFactory implements Factory<DatametricalAnalytics> {
  private final DatametricalModule module;

  public DatametricalModule_ProvideDatametricalFactory(DatametricalModule module) {  
    this.module = module;
  }

  @Override 
  public DatametricalAnalytics get() {  
    return provideInstance(module);
  }

  public static DatametricalAnalytics provideInstance(DatametricalModule module) {
    return provideDatametrical(module);
  }

  public static DatametricalModule_ProvideDatametricalFactory create(DatametricalModule module) {  
    return new DatametricalModule_ProvideDatametricalFactory(module);
  }

  public static DatametricalAnalytics provideDatametrical(DatametricalModule instance) {  
    return Preconditions.checkNotNull(instance.provideDatametrical(), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
