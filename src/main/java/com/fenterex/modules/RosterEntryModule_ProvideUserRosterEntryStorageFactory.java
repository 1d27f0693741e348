/*
 * Turns RosterEntryModule.provideUserRosterEntryStorage into a Dagger Factory. Since the module
 * returns the storage it was built with, every get() hands back that one object. A module built
 * with null storage makes the first get() throw NullPointerException.
 */
package com.fenterex.modules;

import com.fenterex.core.storage.UserRosterEntryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RosterEntryModule_ProvideUserRosterEntryStorageFactory implements Factory<UserRosterEntryStorage> {
  private final RosterEntryModule module;

  public RosterEntryModule_ProvideUserRosterEntryStorageFactory(RosterEntryModule module) {  
    this.module = module;
  }

  @Override
  public UserRosterEntryStorage get() {  
    // Delegates straight to the static path so both entry points share the null check.
    return provideInstance(module);
  }

  public static UserRosterEntryStorage provideInstance(RosterEntryModule module) {
    return provideUserRosterEntryStorage(module);
  }

  public static RosterEntryModule_ProvideUserRosterEntryStorageFactory create(RosterEntryModule module) {  
    return new RosterEntryModule_ProvideUserRosterEntryStorageFactory(module);
  }

  public static UserRosterEntryStorage provideUserRosterEntryStorage(RosterEntryModule module) {
    return Preconditions.checkNotNull(
        module.provideUserRosterEntryStorage(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
