/*
 * Adapts GroupProfileModule.providesGroupProfileCache() to Dagger's Factory interface. The
 * constructor and create() only store the module, and get() runs through provideInstance to the
 * static providesGroupProfileCache, which calls the module and rejects a null result.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.chat.profile.IGroupProfileCache;

public final class GroupProfileModule_ProvidesGroupProfileCacheFactory
    implements Factory<IGroupProfileCache> {
  private final GroupProfileModule module;

  public GroupProfileModule_ProvidesGroupProfileCacheFactory(GroupProfileModule module) {
    this.module = module;
  }

  @Override
  public IGroupProfileCache get() {
    return provideInstance(module);
  }

  public static IGroupProfileCache provideInstance(GroupProfileModule module) {
    return providesGroupProfileCache(module);
  }

  public static GroupProfileModule_ProvidesGroupProfileCacheFactory create(
      GroupProfileModule module) {
    return new GroupProfileModule_ProvidesGroupProfileCacheFactory(module);
  }

  public static IGroupProfileCache providesGroupProfileCache(GroupProfileModule instance) {
    // A null cache from the module raises a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.providesGroupProfileCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
