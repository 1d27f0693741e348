/*
 * Produces RosterService values for Dagger by drawing an ICommunication from its provider and
 * passing it to RosterEntryModule.provideRosterService. The factory keeps no service itself, so
 * each get() yields a new XiphiasRosterService unless the component scopes it.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.RosterService;

public final class RosterEntryModule_ProvideRosterServiceFactory implements Factory<RosterService> {
  private final RosterEntryModule module;
  private final Provider<ICommunication> communicationProvider;

  public RosterEntryModule_ProvideRosterServiceFactory(RosterEntryModule module, Provider<ICommunication> communicationProvider) {  
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public RosterService get() {  
    return provideInstance(module, communicationProvider);
  }

  public static RosterService provideInstance(RosterEntryModule module, Provider<ICommunication> communicationProvider) {
    // The communication is resolved at each call, not when the factory is created.
    return provideRosterService(module, communicationProvider.get());
  }

  public static RosterEntryModule_ProvideRosterServiceFactory create(RosterEntryModule module, Provider<ICommunication> communicationProvider) {  
    return new RosterEntryModule_ProvideRosterServiceFactory(module, communicationProvider);
  }

  public static RosterService provideRosterService(RosterEntryModule module, ICommunication communication) {
    // A null from the module fails here with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideRosterService(communication), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
