/*
 * Factory that hands Dagger a PhoneVerificationCountryCodeSearchPresenter from
 * PhoneVerificationModule. get() forwards through provideInstance to the static
 * providesPhoneVerificationCountryCodeSearchPresenter, which calls the module and rejects a null
 * result. create() builds the factory from a module.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.presentation.PhoneVerificationCountryCodeSearchPresenter;

public final class PhoneVerificationModule_ProvidesPhoneVerificationCountryCodeSearchPresenterFactory implements Factory<PhoneVerificationCountryCodeSearchPresenter> {
  private final PhoneVerificationModule module;

  public PhoneVerificationModule_ProvidesPhoneVerificationCountryCodeSearchPresenterFactory(
      PhoneVerificationModule module) {
    this.module = module;
  }

  @Override
  public PhoneVerificationCountryCodeSearchPresenter get() {
    // The module method has no scope and uses new, so each get() returns a separate presenter.
    return provideInstance(module);
  }

  public static PhoneVerificationCountryCodeSearchPresenter provideInstance(
      PhoneVerificationModule module) {
    return providesPhoneVerificationCountryCodeSearchPresenter(module);
  }

  public static PhoneVerificationModule_ProvidesPhoneVerificationCountryCodeSearchPresenterFactory create(
      PhoneVerificationModule module) {
    return new PhoneVerificationModule_ProvidesPhoneVerificationCountryCodeSearchPresenterFactory(module);
  }

  public static PhoneVerificationCountryCodeSearchPresenter providesPhoneVerificationCountryCodeSearchPresenter(
      PhoneVerificationModule instance) {
    // Throws a NullPointerException with this message if the module returns null. As written the
    // module ends in new, so the result is non-null.
    return Preconditions.checkNotNull(instance.providesPhoneVerificationCountryCodeSearchPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
