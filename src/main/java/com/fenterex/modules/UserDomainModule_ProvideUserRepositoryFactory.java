/*
 * Supplies the user repository: get resolves the profile, roster-entry storage and roster service
 * providers and passes them to the module's provider method, which builds the layered repository
 * stack; a null result is rejected.
 */
package com.fenterex.modules;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.storage.UserRosterEntryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;
import kik.core.xiphias.RosterService;

public final class UserDomainModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final UserDomainModule module;

  private final Provider<IProfile> profileProvider;

  /**
   * Provider of the storage handed to the module method along with the profile and service.
   */
  private final Provider<UserRosterEntryStorage> userRosterEntryStorageProvider;

  private final Provider<RosterService> serviceProvider;

  public UserDomainModule_ProvideUserRepositoryFactory(
      UserDomainModule module,
      Provider<IProfile> profileProvider,
      Provider<UserRosterEntryStorage> userRosterEntryStorageProvider,
      Provider<RosterService> serviceProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.userRosterEntryStorageProvider = userRosterEntryStorageProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRepository get() {
    // Unscoped here, so each call builds a whole new network, disk and memory stack around
    // whatever the providers return.
    return provideInstance(module, profileProvider, userRosterEntryStorageProvider, serviceProvider);
  }

  public static UserRepository provideInstance(
      UserDomainModule module,
      Provider<IProfile> profileProvider,
      Provider<UserRosterEntryStorage> userRosterEntryStorageProvider,
      Provider<RosterService> serviceProvider) {
    // Providers are read left to right, profile, storage, service, before the module method builds
    // anything.
    return provideUserRepository(module, profileProvider.get(), userRosterEntryStorageProvider.get(), serviceProvider.get());
  }

  public static UserDomainModule_ProvideUserRepositoryFactory create(
      UserDomainModule module,
      Provider<IProfile> profileProvider,
      Provider<UserRosterEntryStorage> userRosterEntryStorageProvider,
      Provider<RosterService> serviceProvider) {
    // Stores the providers without reading them.
    return new UserDomainModule_ProvideUserRepositoryFactory(module, profileProvider, userRosterEntryStorageProvider, serviceProvider);
  }

  public static UserRepository provideUserRepository(
      UserDomainModule instance,
      IProfile profile,
      UserRosterEntryStorage userRosterEntryStorage,
      RosterService rosterService) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideUserRepository(profile, userRosterEntryStorage, rosterService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
