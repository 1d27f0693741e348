/*
 * Hands SystemModule's INetworkConnectivity to Dagger as a Factory. It holds only the module and
 * no providers, because the module method takes no arguments.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.INetworkConnectivity;

public final class SystemModule_ProvidesNetworkConnectivityFactory implements Factory<INetworkConnectivity> {
  private final SystemModule module;

  public SystemModule_ProvidesNetworkConnectivityFactory(SystemModule module) {  
    this.module = module;
  }

  @Override
  public INetworkConnectivity get() {  
    return providesNetworkConnectivity(module);
  }

  public static INetworkConnectivity provideInstance(SystemModule module) {    return providesNetworkConnectivity(module);
  }
  
  public static SystemModule_ProvidesNetworkConnectivityFactory create(SystemModule module) {  
    return new SystemModule_ProvidesNetworkConnectivityFactory(module);
  }

  public static INetworkConnectivity providesNetworkConnectivity(SystemModule instance) {
    // Nothing is cached here. Each get() goes through this method, and so through a new
    // AndroidNetworkConnectivity built from the module's Context. A null return would raise a
    // NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.providesNetworkConnectivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
