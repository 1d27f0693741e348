/*
 * Supplies ILoginManager by holding the module and three providers and resolving them on each get
 * call. get hands off to provideInstance, which calls the communication, secure data and address
 * book providers in that order. It passes their values to provideLoginManager, which calls the
 * module and rejects a null result. Any single-instance behaviour comes from how the component
 * wraps this factory, not from the factory itself.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.ILoginManager;
import kik.core.xdata.ISecureXDataManager;

public final class LoginAndRegistrationModule_ProvideLoginManagerFactory implements Factory<ILoginManager> {
  private final LoginAndRegistrationModule module;

  /**
   * Gives the ICommunication that is passed first to the module; it is asked again on each get.
   */
  private final Provider<ICommunication> communicationProvider;

  private final Provider<ISecureXDataManager> secureXDataManagerProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  public LoginAndRegistrationModule_ProvideLoginManagerFactory(
      LoginAndRegistrationModule module,
      Provider<ICommunication> communicationProvider,
      Provider<ISecureXDataManager> secureXDataManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
    this.secureXDataManagerProvider = secureXDataManagerProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
  }

  @Override
  public ILoginManager get() {
    return provideInstance(
        module, communicationProvider, secureXDataManagerProvider, addressBookIntegrationProvider);
  }

  /**
   * Each call asks all three providers again. If one of them throws, the later ones are skipped
   * and no LoginManager is built.
   */
  public static ILoginManager provideInstance(
      LoginAndRegistrationModule module,
      Provider<ICommunication> communicationProvider,
      Provider<ISecureXDataManager> secureXDataManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider) {
    return provideLoginManager(
        module,
        communicationProvider.get(),
        secureXDataManagerProvider.get(),
        addressBookIntegrationProvider.get());
  }

  /**
   * Only stores its arguments; no dependency is resolved until get is called.
   */
  public static LoginAndRegistrationModule_ProvideLoginManagerFactory create(
      LoginAndRegistrationModule module,
      Provider<ICommunication> communicationProvider,
      Provider<ISecureXDataManager> secureXDataManagerProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider) {
    return new LoginAndRegistrationModule_ProvideLoginManagerFactory(
        module, communicationProvider, secureXDataManagerProvider, addressBookIntegrationProvider);
  }

  public static ILoginManager provideLoginManager(
      LoginAndRegistrationModule instance,
      ICommunication communication,
      ISecureXDataManager xDataManager,
      IAddressBookIntegration addressBookIntegration) {
    // A null from the module turns into a NullPointerException with this message rather than a
    // null binding.
    return Preconditions.checkNotNull(
        instance.provideLoginManager(communication, xDataManager, addressBookIntegration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
