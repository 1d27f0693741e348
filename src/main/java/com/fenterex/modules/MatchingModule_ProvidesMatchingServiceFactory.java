/*
 * Supplies IMatchingService by resolving the communication provider and passing its value to the
 * module's providesMatchingService method on each get call. The static create wraps the module and
 * provider, provideInstance resolves the provider, and the static providesMatchingService calls
 * the module and rejects null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.IMatchingService;

public final class MatchingModule_ProvidesMatchingServiceFactory implements Factory<IMatchingService> {
  private final MatchingModule module;

  private final Provider<ICommunication> communicationProvider;

  public MatchingModule_ProvidesMatchingServiceFactory(
      MatchingModule module, Provider<ICommunication> communicationProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public IMatchingService get() {
    return provideInstance(module, communicationProvider);
  }

  public static IMatchingService provideInstance(
      MatchingModule module, Provider<ICommunication> communicationProvider) {
    // The communication provider is asked once per call, so whether one communication object is
    // shared across calls depends on that provider.
    return providesMatchingService(module, communicationProvider.get());
  }

  public static MatchingModule_ProvidesMatchingServiceFactory create(
      MatchingModule module, Provider<ICommunication> communicationProvider) {
    return new MatchingModule_ProvidesMatchingServiceFactory(module, communicationProvider);
  }

  public static IMatchingService providesMatchingService(
      MatchingModule instance, ICommunication communication) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesMatchingService(communication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
