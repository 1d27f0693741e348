/*
 * Adapts SmileyManagerModule.provideSmileyManager to a Dagger Factory. get() and provideInstance
 * both end in the static method, which returns the module's stored manager after a null check.
 */
package com.fenterex.modules;

import com.zenlafen.remix.smileys.SmileyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmileyManagerModule_ProvideSmileyManagerFactory implements Factory<SmileyManager> {
  private final SmileyManagerModule module;

  public SmileyManagerModule_ProvideSmileyManagerFactory(SmileyManagerModule module) {  
    this.module = module;
  }

  @Override
  public SmileyManager get() {  
    // Repeated calls return the same manager because the module holds one.
    return provideInstance(module);
  }

  public static SmileyManager provideInstance(SmileyManagerModule module) {
    return provideSmileyManager(module);
  }

  public static SmileyManagerModule_ProvideSmileyManagerFactory create(SmileyManagerModule module) {  
    return new SmileyManagerModule_ProvideSmileyManagerFactory(module);
  }

  public static SmileyManager provideSmileyManager(SmileyManagerModule module) {
    // A null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSmileyManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
