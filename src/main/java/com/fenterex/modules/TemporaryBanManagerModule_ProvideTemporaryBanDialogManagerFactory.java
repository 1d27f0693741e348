/*
 * Exposes the module's single TemporaryBanManager through Dagger's Factory interface. get() and
 * provideInstance both defer to the static method, which reads the manager from the module instead
 * of building one.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.challenge.TemporaryBanManager;

public final class TemporaryBanManagerModule_ProvideTemporaryBanDialogManagerFactory implements Factory<TemporaryBanManager> {
  private final TemporaryBanManagerModule module;

  public TemporaryBanManagerModule_ProvideTemporaryBanDialogManagerFactory(TemporaryBanManagerModule module) {  
    this.module = module;
  }

  @Override
  public TemporaryBanManager get() {  
    return provideTemporaryBanDialogManager(module);
  }

  public static TemporaryBanManager provideInstance(TemporaryBanManagerModule module) {    return provideTemporaryBanDialogManager(module);
  }
  
  public static TemporaryBanManagerModule_ProvideTemporaryBanDialogManagerFactory create(TemporaryBanManagerModule module) {  
    return new TemporaryBanManagerModule_ProvideTemporaryBanDialogManagerFactory(module);
  }

  public static TemporaryBanManager provideTemporaryBanDialogManager(TemporaryBanManagerModule instance) {
    // The module returns the instance it created in its constructor, so every call here yields the
    // same object. The null check therefore passes whenever the module itself was constructed
    // successfully.
    return Preconditions.checkNotNull(instance.provideTemporaryBanDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
