/*
 * Supplies a PhoneVerificationNetworkProvider to Dagger by drawing an ICommunication from the
 * injected provider and handing it to the module's @Provides method. The factory holds no built
 * instance, so every get() reaches the module again, and whatever the module returns must not be
 * null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;

import lynx.remix.challenge.PhoneVerificationNetworkProvider;

public final class PhoneVerificationModule_ProvidesPhoneVerificationNetworkProviderFactory implements Factory<PhoneVerificationNetworkProvider> {
  private final PhoneVerificationModule module;
  private final Provider<ICommunication> communicationProvider;

  public PhoneVerificationModule_ProvidesPhoneVerificationNetworkProviderFactory(PhoneVerificationModule module, Provider<ICommunication> communicationProvider) {  
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public PhoneVerificationNetworkProvider get() {  
    return provideInstance(module, communicationProvider);
  }

  public static PhoneVerificationNetworkProvider provideInstance(PhoneVerificationModule module, Provider<ICommunication> communicationProvider) {
    // The communication is fetched before the module is called, so if that provider throws, no
    // network provider is built.
    return providesPhoneVerificationNetworkProvider(module, communicationProvider.get());
  }

  public static PhoneVerificationModule_ProvidesPhoneVerificationNetworkProviderFactory create(PhoneVerificationModule module, Provider<ICommunication> communicationProvider) {  
    return new PhoneVerificationModule_ProvidesPhoneVerificationNetworkProviderFactory(module, communicationProvider);
  }

  public static PhoneVerificationNetworkProvider providesPhoneVerificationNetworkProvider(PhoneVerificationModule module, ICommunication communication) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.providesPhoneVerificationNetworkProvider(communication), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
