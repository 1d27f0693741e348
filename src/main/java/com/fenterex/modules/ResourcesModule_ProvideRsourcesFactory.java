/*
 * Adapts ResourcesModule.provideRsources to a Dagger Factory. get() and provideInstance both route
 * to the static provideRsources, which calls the module and turns a null Resources into a
 * NullPointerException with the message below.
 */
package com.fenterex.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvideRsourcesFactory implements Factory<Resources> {
  private final ResourcesModule module;

  public ResourcesModule_ProvideRsourcesFactory(ResourcesModule module) {  
    this.module = module;
  }

  @Override
  public Resources get() {  
    // Each call goes back to the module, which in turn asks its ResourcesManager.
    return provideInstance(module);
  }

  public static Resources provideInstance(ResourcesModule module) {
    return provideRsources(module);
  }

  public static ResourcesModule_ProvideRsourcesFactory create(ResourcesModule module) {  
    return new ResourcesModule_ProvideRsourcesFactory(module);
  }

  public static Resources provideRsources(ResourcesModule module) {
    return Preconditions.checkNotNull(
        module.provideRsources(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
