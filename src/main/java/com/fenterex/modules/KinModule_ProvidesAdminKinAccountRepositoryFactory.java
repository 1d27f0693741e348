/*
 * Dagger Factory that yields the IKinAccountRepository from
 * KinModule.providesAdminKinAccountRepository. It stores the module with Providers for the Kin
 * Stellar SDK controller and the contact profile repository. get() resolves both, controller
 * first, and passes them through the static providesAdminKinAccountRepository, which rejects a
 * null return. Each get() asks the module again, so any sharing of the repository must come from
 * the module or the component.
 */
package com.fenterex.modules;

import com.fenterex.kin.IKinAccountRepository;
import com.fenterex.kin.IKinStellarSDKController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;

public final class KinModule_ProvidesAdminKinAccountRepositoryFactory
    implements Factory<IKinAccountRepository> {
  private final KinModule module;

  private final Provider<IKinStellarSDKController> controllerProvider;

  private final Provider<IContactProfileRepository> repositoryProvider;

  public KinModule_ProvidesAdminKinAccountRepositoryFactory(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IContactProfileRepository> repositoryProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IKinAccountRepository get() {
    return provideInstance(module, controllerProvider, repositoryProvider);
  }

  public static IKinAccountRepository provideInstance(
      KinModule module,
      Provider<IKinStellarSDKController> controllerProvider,
      Provider<IContactProfileRepository> repositoryProvider) {
    // Provider lookup happens here, on every request, rather than in the constructor, so building
    // the factory creates neither the controller nor the profile repository.
    return providesAdminKinAccountRepository(
        module, controllerProvider.get(), repositoryProvider.get());
  }

  public static KinModule_ProvidesAdminKinAccountRepositoryFactory
      create(
          KinModule module,
          Provider<IKinStellarSDKController> controllerProvider,
          Provider<IContactProfileRepository> repositoryProvider) {
    return new KinModule_ProvidesAdminKinAccountRepositoryFactory(
        module, controllerProvider, repositoryProvider);
  }

  public static IKinAccountRepository
      providesAdminKinAccountRepository(
          KinModule instance,
          IKinStellarSDKController controller,
          IContactProfileRepository profileRepository) {
    // A null repository causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesAdminKinAccountRepository(
            controller, profileRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
