/*
 * Factory that lets Dagger obtain the IMultiCoreStorageLocationProvider from its module. get(),
 * provideInstance and provideMultiCoreStorageLocationProvider form a chain of forwards that ends
 * in the module call, with a null check at the end. create() builds the factory from a module.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;

public final class MultiCoreStorageLocationProviderModule_ProvideMultiCoreStorageLocationProviderFactory implements Factory<IMultiCoreStorageLocationProvider> {
  private final MultiCoreStorageLocationProviderModule module;

  public MultiCoreStorageLocationProviderModule_ProvideMultiCoreStorageLocationProviderFactory(
      MultiCoreStorageLocationProviderModule module) {
    this.module = module;
  }

  @Override
  public IMultiCoreStorageLocationProvider get() {
    return provideInstance(module);
  }

  public static IMultiCoreStorageLocationProvider provideInstance(
      MultiCoreStorageLocationProviderModule module) {
    return provideMultiCoreStorageLocationProvider(module);
  }

  public static MultiCoreStorageLocationProviderModule_ProvideMultiCoreStorageLocationProviderFactory create(
      MultiCoreStorageLocationProviderModule module) {
    return new MultiCoreStorageLocationProviderModule_ProvideMultiCoreStorageLocationProviderFactory(module);
  }

  /** Proxies {@link MultiCoreStorageLocationProviderModule#provideMultiCoreStorageLocationProvider()}. */
  public static IMultiCoreStorageLocationProvider provideMultiCoreStorageLocationProvider(
      MultiCoreStorageLocationProviderModule instance) {
    // The module returns a field set from a new expression in its constructor, so repeated calls
    // return the same object and this check does not fire as written. On null it throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMultiCoreStorageLocationProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
