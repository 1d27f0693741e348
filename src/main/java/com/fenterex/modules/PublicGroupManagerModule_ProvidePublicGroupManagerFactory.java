/*
 * Exposes PublicGroupManagerModule.providePublicGroupManager to Dagger as a Factory; create and
 * the constructor only store the module, and each get() runs the module method and checks the
 * result for null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.groups.IPublicGroupManager;

public final class PublicGroupManagerModule_ProvidePublicGroupManagerFactory implements Factory<IPublicGroupManager> {
  private final PublicGroupManagerModule module;

  public PublicGroupManagerModule_ProvidePublicGroupManagerFactory(PublicGroupManagerModule module) {  
    this.module = module;
  }

  @Override
  public IPublicGroupManager get() {  
    // Builds a new manager on every call; this class caches nothing.
    return provideInstance(module);
  }

  public static IPublicGroupManager provideInstance(PublicGroupManagerModule module) {
    return providePublicGroupManager(module);
  }

  public static PublicGroupManagerModule_ProvidePublicGroupManagerFactory create(PublicGroupManagerModule module) {  
    return new PublicGroupManagerModule_ProvidePublicGroupManagerFactory(module);
  }

  public static IPublicGroupManager providePublicGroupManager(PublicGroupManagerModule module) {
    // A null return raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePublicGroupManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
