/*
 * Supplies the preference manager held by the module, with no providers to resolve; get returns
 * whatever instance the module stores, after a null check.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.preferences.UserPreferenceManager;

public final class UserPreferenceModule_ProvideUserPreferenceManagerFactory implements Factory<UserPreferenceManager> {
  private final UserPreferenceModule module;

  public UserPreferenceModule_ProvideUserPreferenceManagerFactory(UserPreferenceModule module) {
    this.module = module;
  }

  @Override
  public UserPreferenceManager get() {
    return provideInstance(module);
  }

  public static UserPreferenceManager provideInstance(UserPreferenceModule module) {
    // Each call returns the module's stored manager, so repeated gets yield the same object.
    return provideUserPreferenceManager(module);
  }

  public static UserPreferenceModule_ProvideUserPreferenceManagerFactory create(UserPreferenceModule module) {
    return new UserPreferenceModule_ProvideUserPreferenceManagerFactory(module);
  }

  public static UserPreferenceManager provideUserPreferenceManager(UserPreferenceModule instance) {
    // If the module was given null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserPreferenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
