package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.util.IDeviceProperties;

/**
 * Each get() calls createDeviceProperties, which builds a new AndroidDeviceProperties. No instance
 * is kept here.
 */
public final class SystemModule_ProvidesDevicePropertiesFactory implements Factory<IDeviceProperties> {
  private final SystemModule module;

  public SystemModule_ProvidesDevicePropertiesFactory(SystemModule module) {  
    this.module = module;
  }

  @Override
  public IDeviceProperties get() {  
    return proxyProvidesDeviceProperties(module);
  }

  public static IDeviceProperties provideInstance(SystemModule module) {    return proxyProvidesDeviceProperties(module);
  }
  
  public static SystemModule_ProvidesDevicePropertiesFactory create(SystemModule module) {  
    return new SystemModule_ProvidesDevicePropertiesFactory(module);
  }

  public static IDeviceProperties proxyProvidesDeviceProperties(SystemModule instance) {
    // Throws NullPointerException rather than pass a null IDeviceProperties to a consumer.
    return Preconditions.checkNotNull(instance.createDeviceProperties(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
