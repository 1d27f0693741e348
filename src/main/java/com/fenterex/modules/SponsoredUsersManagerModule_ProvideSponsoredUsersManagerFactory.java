/*
 * Wraps SponsoredUsersManagerModule.provideSponsoredUsersManager as a Dagger Factory. Both get()
 * and provideInstance call the static provideSponsoredUsersManager, which asks the module and
 * throws NullPointerException with the message below if it gets null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.util.SponsoredUsersManager;

public final class SponsoredUsersManagerModule_ProvideSponsoredUsersManagerFactory implements Factory<SponsoredUsersManager> {
  private final SponsoredUsersManagerModule module;

  public SponsoredUsersManagerModule_ProvideSponsoredUsersManagerFactory(SponsoredUsersManagerModule module) {  
    this.module = module;
  }

  @Override
  public SponsoredUsersManager get() {  
    // Each call returns the single manager the module built in its constructor.
    return provideInstance(module);
  }

  public static SponsoredUsersManager provideInstance(SponsoredUsersManagerModule module) {
    return provideSponsoredUsersManager(module);
  }

  public static SponsoredUsersManagerModule_ProvideSponsoredUsersManagerFactory create(SponsoredUsersManagerModule module) {  
    return new SponsoredUsersManagerModule_ProvideSponsoredUsersManagerFactory(module);
  }

  public static SponsoredUsersManager provideSponsoredUsersManager(SponsoredUsersManagerModule module) {
    // The check runs on every call, not only the first.
    return Preconditions.checkNotNull(
        module.provideSponsoredUsersManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
