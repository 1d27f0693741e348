/*
 * Exposes SharedPrefProviderModule.provideSharedPrefProvider as a Dagger Factory. get() and
 * provideInstance both route through the static method, which calls the module and checks for
 * null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.util.ISharedPrefProvider;

public final class SharedPrefProviderModule_ProvideSharedPrefProviderFactory implements Factory<ISharedPrefProvider> {
  private final SharedPrefProviderModule module;

  public SharedPrefProviderModule_ProvideSharedPrefProviderFactory(SharedPrefProviderModule module) {  
    this.module = module;
  }

  @Override
  public ISharedPrefProvider get() {  
    // Returns the one provider the module was built with on every call.
    return provideInstance(module);
  }

  public static ISharedPrefProvider provideInstance(SharedPrefProviderModule module) {
    return provideSharedPrefProvider(module);
  }

  public static SharedPrefProviderModule_ProvideSharedPrefProviderFactory create(SharedPrefProviderModule module) {  
    return new SharedPrefProviderModule_ProvideSharedPrefProviderFactory(module);
  }

  public static ISharedPrefProvider provideSharedPrefProvider(SharedPrefProviderModule module) {
    // If the module was given null, this throws NullPointerException with the message below on the
    // first request.
    return Preconditions.checkNotNull(
        module.provideSharedPrefProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
