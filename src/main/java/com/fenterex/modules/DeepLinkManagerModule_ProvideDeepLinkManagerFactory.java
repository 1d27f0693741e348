/*
 * Supplies DeepLinkManager by calling DeepLinkManagerModule.provideDeepLinkManager through
 * provideInstance and throwing a NullPointerException with the message below if it returns null.
 * The factory holds only the module, so each get() creates a new DeepLinkManager.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.manager.DeepLinkManager;

public final class DeepLinkManagerModule_ProvideDeepLinkManagerFactory implements Factory<DeepLinkManager> {
  private final DeepLinkManagerModule module;

  public DeepLinkManagerModule_ProvideDeepLinkManagerFactory(DeepLinkManagerModule module) {  
    this.module = module;
  }

  @Override 
  public DeepLinkManager get() {  
    return provideInstance(module);
  }

  public static DeepLinkManager provideInstance(DeepLinkManagerModule module) {
    return provideDeepLinkManager(module);
  }

  public static DeepLinkManagerModule_ProvideDeepLinkManagerFactory create(DeepLinkManagerModule module) {  
    return new DeepLinkManagerModule_ProvideDeepLinkManagerFactory(module);
  }

  public static DeepLinkManager provideDeepLinkManager(DeepLinkManagerModule instance) {  
    return Preconditions.checkNotNull(instance.provideDeepLinkManager(), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
