/*
 * Supplies the remote user JWT auth service: get reads the communication provider and passes its
 * result to the module's provider method, rejecting null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.IXiphiasUserJWTAuthService;

public final class UserJWTAuthModule_ProvidesXiphiasUserJWTAuthServiceFactory implements Factory<IXiphiasUserJWTAuthService> {
  private final UserJWTAuthModule module;

  /**
   * Read on every get, never at construction.
   */
  private final Provider<ICommunication> communicationProvider;

  public UserJWTAuthModule_ProvidesXiphiasUserJWTAuthServiceFactory(
      UserJWTAuthModule module,
      Provider<ICommunication> communicationProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public IXiphiasUserJWTAuthService get() {
    // Unscoped; each call yields a new service.
    return provideInstance(module, communicationProvider);
  }

  /**
   * Static path that resolves the provider once and builds the service.
   */
  public static IXiphiasUserJWTAuthService provideInstance(
      UserJWTAuthModule module,
      Provider<ICommunication> communicationProvider) {
    return providesXiphiasUserJWTAuthService(module, communicationProvider.get());
  }

  public static UserJWTAuthModule_ProvidesXiphiasUserJWTAuthServiceFactory create(
      UserJWTAuthModule module,
      Provider<ICommunication> communicationProvider) {
    // Wraps the constructor; no provider is touched.
    return new UserJWTAuthModule_ProvidesXiphiasUserJWTAuthServiceFactory(module, communicationProvider);
  }

  public static IXiphiasUserJWTAuthService providesXiphiasUserJWTAuthService(
      UserJWTAuthModule instance,
      ICommunication communication) {
    // Throws NullPointerException with this message when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.providesXiphiasUserJWTAuthService(communication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
