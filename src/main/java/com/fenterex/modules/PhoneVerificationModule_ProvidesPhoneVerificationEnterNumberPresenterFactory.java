/*
 * Factory that hands Dagger a PhoneVerificationEnterNumberPresenter from PhoneVerificationModule.
 * get() forwards through provideInstance to the static
 * providesPhoneVerificationEnterNumberPresenter, which calls the module and rejects a null result.
 * create() builds the factory from a module.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.presentation.PhoneVerificationEnterNumberPresenter;

public final class PhoneVerificationModule_ProvidesPhoneVerificationEnterNumberPresenterFactory implements Factory<PhoneVerificationEnterNumberPresenter> {
  private final PhoneVerificationModule module;

  public PhoneVerificationModule_ProvidesPhoneVerificationEnterNumberPresenterFactory(
      PhoneVerificationModule module) {
    this.module = module;
  }

  @Override
  public PhoneVerificationEnterNumberPresenter get() {
    // The module method has no scope and uses new, so each get() returns a separate presenter.
    return provideInstance(module);
  }

  public static PhoneVerificationEnterNumberPresenter provideInstance(PhoneVerificationModule module) {
    return providesPhoneVerificationEnterNumberPresenter(module);
  }

  public static PhoneVerificationModule_ProvidesPhoneVerificationEnterNumberPresenterFactory create(
      PhoneVerificationModule module) {
    return new PhoneVerificationModule_ProvidesPhoneVerificationEnterNumberPresenterFactory(module);
  }

  public static PhoneVerificationEnterNumberPresenter providesPhoneVerificationEnterNumberPresenter(
      PhoneVerificationModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesPhoneVerificationEnterNumberPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
