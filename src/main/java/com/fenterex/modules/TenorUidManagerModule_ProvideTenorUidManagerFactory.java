/*
 * Wraps TenorUidManagerModule's provider method in Dagger's Factory interface. It takes only the
 * module, since that method needs no injected arguments.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.xdata.ITenorUidManager;

public final class TenorUidManagerModule_ProvideTenorUidManagerFactory implements Factory<ITenorUidManager> {
  private final TenorUidManagerModule module;

  public TenorUidManagerModule_ProvideTenorUidManagerFactory(TenorUidManagerModule module) {  
    this.module = module;
  }

  @Override
  public ITenorUidManager get() {  
    return provideTenorUidManager(module);
  }

  public static ITenorUidManager provideInstance(TenorUidManagerModule module) {    return provideTenorUidManager(module);
  }
  
  public static TenorUidManagerModule_ProvideTenorUidManagerFactory create(TenorUidManagerModule module) {  
    return new TenorUidManagerModule_ProvideTenorUidManagerFactory(module);
  }

  public static ITenorUidManager provideTenorUidManager(TenorUidManagerModule instance) {
    // Every call, whether through get(), provideInstance or directly, yields a new TenorUidManager
    // that shares the module's IXDataManager. A null return would throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideTenorUidManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
