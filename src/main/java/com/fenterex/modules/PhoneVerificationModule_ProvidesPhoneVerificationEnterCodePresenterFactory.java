/*
 * Factory that hands Dagger a PhoneVerificationEnterCodePresenter from PhoneVerificationModule.
 * get() forwards through provideInstance to the static
 * providesPhoneVerificationEnterCodePresenter, which calls the module and rejects a null result.
 * create() builds the factory from a module.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.presentation.PhoneVerificationEnterCodePresenter;

public final class PhoneVerificationModule_ProvidesPhoneVerificationEnterCodePresenterFactory implements Factory<PhoneVerificationEnterCodePresenter> {
  private final PhoneVerificationModule module;

  public PhoneVerificationModule_ProvidesPhoneVerificationEnterCodePresenterFactory(
      PhoneVerificationModule module) {
    this.module = module;
  }

  @Override
  public PhoneVerificationEnterCodePresenter get() {
    // The module method has no scope and uses new, so each get() returns a separate presenter.
    return provideInstance(module);
  }

  public static PhoneVerificationEnterCodePresenter provideInstance(PhoneVerificationModule module) {
    return providesPhoneVerificationEnterCodePresenter(module);
  }

  public static PhoneVerificationModule_ProvidesPhoneVerificationEnterCodePresenterFactory create(
      PhoneVerificationModule module) {
    return new PhoneVerificationModule_ProvidesPhoneVerificationEnterCodePresenterFactory(module);
  }

  public static PhoneVerificationEnterCodePresenter providesPhoneVerificationEnterCodePresenter(
      PhoneVerificationModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesPhoneVerificationEnterCodePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
