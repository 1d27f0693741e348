/*
 * Supplies the user controller: get reads the profile, roster service and user repository
 * providers at call time and passes their results to the module's provider method, rejecting a
 * null result. The static methods allow building without a factory instance.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;
import kik.core.xiphias.RosterService;

public final class UserDomainModule_ProvideUserControllerFactory implements Factory<UserController> {
  private final UserDomainModule module;

  private final Provider<IProfile> profileProvider;

  private final Provider<RosterService> serviceProvider;

  /**
   * Read once per get; whether repeated reads return one repository depends on that provider.
   */
  private final Provider<UserRepository> repositoryProvider;

  public UserDomainModule_ProvideUserControllerFactory(
      UserDomainModule module,
      Provider<IProfile> profileProvider,
      Provider<RosterService> serviceProvider,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserController get() {
    // No caching here; each call builds a new controller.
    return provideInstance(module, profileProvider, serviceProvider, repositoryProvider);
  }

  public static UserController provideInstance(
      UserDomainModule module,
      Provider<IProfile> profileProvider,
      Provider<RosterService> serviceProvider,
      Provider<UserRepository> repositoryProvider) {
    // Providers are read in order profile, service, repository, left to right, before the module
    // method runs.
    return provideUserController(module, profileProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get.
   */
  public static UserDomainModule_ProvideUserControllerFactory create(
      UserDomainModule module,
      Provider<IProfile> profileProvider,
      Provider<RosterService> serviceProvider,
      Provider<UserRepository> repositoryProvider) {
    return new UserDomainModule_ProvideUserControllerFactory(module, profileProvider, serviceProvider, repositoryProvider);
  }

  public static UserController provideUserController(
      UserDomainModule instance,
      IProfile profile,
      RosterService rosterService,
      UserRepository userRepository) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserController(profile, rosterService, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
