/*
 * Supplies DeprecatedVersionManager through provideInstance and the static
 * provideDeprecatedVersionManager, which calls the module and throws a NullPointerException with
 * the message below on null. The module returns the object it built when constructed, so repeated
 * get() calls all return that one manager. No provider is needed because the module already holds
 * the application and communication it was given.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.util.DeprecatedVersionManager;

public final class DeprecatedVersionManagerModule_ProvideDeprecatedVersionManagerFactory implements Factory<DeprecatedVersionManager> {
  private final DeprecatedVersionManagerModule module;

  public DeprecatedVersionManagerModule_ProvideDeprecatedVersionManagerFactory(DeprecatedVersionManagerModule module) {  
    this.module = module;
  }

  @Override 
  public DeprecatedVersionManager get() {  
    return provideInstance(module);
  }

  public static DeprecatedVersionManager provideInstance(DeprecatedVersionManagerModule module) {
    return provideDeprecatedVersionManager(module);
  }

  public static DeprecatedVersionManagerModule_ProvideDeprecatedVersionManagerFactory create(DeprecatedVersionManagerModule module) {  
    return new DeprecatedVersionManagerModule_ProvideDeprecatedVersionManagerFactory(module);
  }

  public static DeprecatedVersionManager provideDeprecatedVersionManager(DeprecatedVersionManagerModule instance) {  
    return Preconditions.checkNotNull(instance.provideDeprecatedVersionManager(), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
