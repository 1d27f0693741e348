/*
 * Supplies the user JWT auth controller: get reads the auth service and storage providers, passes
 * their results to the module's provider method and rejects a null result. The static create and
 * provideInstance methods offer the same path without an instance.
 */
package com.fenterex.modules;

import com.fenterex.kin.IUserJWTAuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.xiphias.IXiphiasUserJWTAuthService;

public final class UserJWTAuthModule_ProvidesUserJWTAuthControllerFactory implements Factory<IUserJWTAuthController> {
  private final UserJWTAuthModule module;

  private final Provider<IXiphiasUserJWTAuthService> serviceProvider;

  private final Provider<IStorage> storageProvider;

  public UserJWTAuthModule_ProvidesUserJWTAuthControllerFactory(
      UserJWTAuthModule module,
      Provider<IXiphiasUserJWTAuthService> serviceProvider,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IUserJWTAuthController get() {
    // No caching here; each call makes a new controller, so any singleton behaviour has to come
    // from outside this factory.
    return provideInstance(module, serviceProvider, storageProvider);
  }

  public static IUserJWTAuthController provideInstance(
      UserJWTAuthModule module,
      Provider<IXiphiasUserJWTAuthService> serviceProvider,
      Provider<IStorage> storageProvider) {
    // The service provider is read before the storage provider.
    return providesUserJWTAuthController(module, serviceProvider.get(), storageProvider.get());
  }

  public static UserJWTAuthModule_ProvidesUserJWTAuthControllerFactory create(
      UserJWTAuthModule module,
      Provider<IXiphiasUserJWTAuthService> serviceProvider,
      Provider<IStorage> storageProvider) {
    // Only stores the arguments; neither provider is called yet.
    return new UserJWTAuthModule_ProvidesUserJWTAuthControllerFactory(module, serviceProvider, storageProvider);
  }

  public static IUserJWTAuthController providesUserJWTAuthController(
      UserJWTAuthModule instance,
      IXiphiasUserJWTAuthService iXiphiasUserJwtAuthService,
      IStorage storage) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUserJWTAuthController(iXiphiasUserJwtAuthService, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
