/*
 * Adapts SystemModule's device-properties method to Dagger's Factory interface. get(),
 * provideInstance and the static providesDeviceProperties differ only in whether the module comes
 * from the field or from a parameter.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.util.IDeviceProperties;

public final class SystemModule_ProvidesDevicePropertiesFactory implements Factory<IDeviceProperties> {
  private final SystemModule module;

  public SystemModule_ProvidesDevicePropertiesFactory(SystemModule module) {  
    this.module = module;
  }

  @Override
  public IDeviceProperties get() {  
    return providesDeviceProperties(module);
  }

  public static IDeviceProperties provideInstance(SystemModule module) {    return providesDeviceProperties(module);
  }
  
  public static SystemModule_ProvidesDevicePropertiesFactory create(SystemModule module) {  
    return new SystemModule_ProvidesDevicePropertiesFactory(module);
  }

  public static IDeviceProperties providesDeviceProperties(SystemModule instance) {
    // Each call reaches SystemModule, which wraps its Context in a new AndroidDeviceProperties.
    // The null check turns a null return into a NullPointerException.
    return Preconditions.checkNotNull(instance.providesDeviceProperties(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
