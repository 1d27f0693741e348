/*
 * Factory that hands Dagger the Overlord from OverlordModule. It forwards get() through
 * provideInstance to provideOverlord, which rejects a null result.
 */
package com.fenterex.modules;

import com.fenterex.performance.metrics.Overlord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverlordModule_ProvideOverlordFactory implements Factory<Overlord> {
  private final OverlordModule module;

  public OverlordModule_ProvideOverlordFactory(OverlordModule module) {
    this.module = module;
  }

  @Override
  public Overlord get() {
    // Nothing is cached here, and each call builds a new Overlord, so reuse relies on the
    // @Singleton scope on the module method.
    return provideInstance(module);
  }

  public static Overlord provideInstance(OverlordModule module) {
    return provideOverlord(module);
  }

  public static OverlordModule_ProvideOverlordFactory create(OverlordModule module) {
    return new OverlordModule_ProvideOverlordFactory(module);
  }

  /** Proxies {@link OverlordModule#provideOverlord()}. */
  public static Overlord provideOverlord(OverlordModule instance) {
    return Preconditions.checkNotNull(instance.provideOverlord(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
