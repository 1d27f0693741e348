/*
 * Factory that exposes MiscUserViewStateManagerModule's provider method to Dagger. get() and the
 * static provideInstance both route to the static provideMiscUserViewStateManager, which calls the
 * module and turns a null result into an exception. create() builds the factory from a module.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.xdata.IMiscUserViewStateManager;

public final class MiscUserViewStateManagerModule_ProvideMiscUserViewStateManagerFactory implements Factory<IMiscUserViewStateManager> {
  private final MiscUserViewStateManagerModule module;

  public MiscUserViewStateManagerModule_ProvideMiscUserViewStateManagerFactory(
      MiscUserViewStateManagerModule module) {
    this.module = module;
  }

  @Override
  public IMiscUserViewStateManager get() {
    return provideInstance(module);
  }

  public static IMiscUserViewStateManager provideInstance(MiscUserViewStateManagerModule module) {
    return provideMiscUserViewStateManager(module);
  }

  public static MiscUserViewStateManagerModule_ProvideMiscUserViewStateManagerFactory create(MiscUserViewStateManagerModule module) {
    return new MiscUserViewStateManagerModule_ProvideMiscUserViewStateManagerFactory(module);
  }

  /** Proxies {@link MiscUserViewStateManagerModule#provideMiscUserViewStateManager()}. */
  public static IMiscUserViewStateManager provideMiscUserViewStateManager(
      MiscUserViewStateManagerModule instance) {
    // The module method ends in a new expression, so as written it cannot return null. If that
    // ever changed, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMiscUserViewStateManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
