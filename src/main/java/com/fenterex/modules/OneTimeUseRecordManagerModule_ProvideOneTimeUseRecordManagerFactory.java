/*
 * Factory that exposes OneTimeUseRecordManagerModule's provider method to Dagger through get(),
 * the static provideInstance and create(). The chain ends in a null check on the module's result.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.xdata.IOneTimeUseRecordManager;

public final class OneTimeUseRecordManagerModule_ProvideOneTimeUseRecordManagerFactory implements Factory<IOneTimeUseRecordManager> {
  private final OneTimeUseRecordManagerModule module;

  public OneTimeUseRecordManagerModule_ProvideOneTimeUseRecordManagerFactory(
      OneTimeUseRecordManagerModule module) {
    this.module = module;
  }

  @Override
  public IOneTimeUseRecordManager get() {
    // Each call reaches the module, which builds a new manager. This class keeps no instance, so
    // sharing one depends on the @Singleton scope being applied where the factory is used.
    return provideInstance(module);
  }

  public static IOneTimeUseRecordManager provideInstance(OneTimeUseRecordManagerModule module) {
    return provideOneTimeUseRecordManager(module);
  }

  public static OneTimeUseRecordManagerModule_ProvideOneTimeUseRecordManagerFactory create(OneTimeUseRecordManagerModule module) {
    return new OneTimeUseRecordManagerModule_ProvideOneTimeUseRecordManagerFactory(module);
  }

  /** Proxies {@link OneTimeUseRecordManagerModule#provideOneTimeUseRecordManager()}. */
  public static IOneTimeUseRecordManager provideOneTimeUseRecordManager(
      OneTimeUseRecordManagerModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOneTimeUseRecordManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
