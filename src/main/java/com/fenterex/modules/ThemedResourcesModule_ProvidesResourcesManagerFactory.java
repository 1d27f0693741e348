/*
 * Makes ThemedResourcesModule's ResourcesManager available as a Dagger Factory. get() and
 * provideInstance both go through the static providesResourcesManager.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.util.ResourcesManager;

public final class ThemedResourcesModule_ProvidesResourcesManagerFactory implements Factory<ResourcesManager> {
  private final ThemedResourcesModule module;

  public ThemedResourcesModule_ProvidesResourcesManagerFactory(ThemedResourcesModule module) {  
    this.module = module;
  }

  @Override
  public ResourcesManager get() {  
    return providesResourcesManager(module);
  }

  public static ResourcesManager provideInstance(ThemedResourcesModule module) {    return providesResourcesManager(module);
  }
  
  public static ThemedResourcesModule_ProvidesResourcesManagerFactory create(ThemedResourcesModule module) {  
    return new ThemedResourcesModule_ProvidesResourcesManagerFactory(module);
  }

  public static ResourcesManager providesResourcesManager(ThemedResourcesModule instance) {
    // The module returns the object passed to its constructor, so this yields one shared instance.
    // If null was passed in, checkNotNull throws a NullPointerException with this message here,
    // when the manager is first requested, instead of injecting null.
    return Preconditions.checkNotNull(instance.providesResourcesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
