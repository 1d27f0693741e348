/*
 * Supplies the trusted-bot status service: get reads the communication provider and passes its
 * result to the module's provider method, rejecting a null result.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.ITrustedBotStatusService;

public final class TrustedBotStatusModule_ProvidesTrustedBotStatusServiceFactory implements Factory<ITrustedBotStatusService> {
  /**
   * Module instance whose provider method does the actual construction.
   */
  private final TrustedBotStatusModule module;

  private final Provider<ICommunication> communicationProvider;

  public TrustedBotStatusModule_ProvidesTrustedBotStatusServiceFactory(
      TrustedBotStatusModule module,
      Provider<ICommunication> communicationProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public ITrustedBotStatusService get() {
    // Unscoped, so each call produces a new service around whatever communication instance the
    // provider returns.
    return provideInstance(module, communicationProvider);
  }

  public static ITrustedBotStatusService provideInstance(
      TrustedBotStatusModule module,
      Provider<ICommunication> communicationProvider) {
    return providesTrustedBotStatusService(module, communicationProvider.get());
  }

  /**
   * Only wraps the constructor; it stores the module and provider without calling either.
   */
  public static TrustedBotStatusModule_ProvidesTrustedBotStatusServiceFactory create(
      TrustedBotStatusModule module,
      Provider<ICommunication> communicationProvider) {
    return new TrustedBotStatusModule_ProvidesTrustedBotStatusServiceFactory(module, communicationProvider);
  }

  public static ITrustedBotStatusService providesTrustedBotStatusService(
      TrustedBotStatusModule instance,
      ICommunication communication) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesTrustedBotStatusService(communication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
