/*
 * Wraps ScanRequestManagerModule.provideScanRequestManager as a Dagger Factory. Both get() and
 * provideInstance reach the static provideScanRequestManager, which calls the module and rejects
 * null.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.scan.ScanRequestManager;

public final class ScanRequestManagerModule_ProvideScanRequestManagerFactory implements Factory<ScanRequestManager> {
  private final ScanRequestManagerModule module;

  public ScanRequestManagerModule_ProvideScanRequestManagerFactory(ScanRequestManagerModule module) {  
    this.module = module;
  }

  @Override
  public ScanRequestManager get() {  
    // Because the module holds a single manager, repeated calls all return that same instance.
    return provideInstance(module);
  }

  public static ScanRequestManager provideInstance(ScanRequestManagerModule module) {
    return provideScanRequestManager(module);
  }

  public static ScanRequestManagerModule_ProvideScanRequestManagerFactory create(ScanRequestManagerModule module) {  
    return new ScanRequestManagerModule_ProvideScanRequestManagerFactory(module);
  }

  public static ScanRequestManager provideScanRequestManager(ScanRequestManagerModule module) {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideScanRequestManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
