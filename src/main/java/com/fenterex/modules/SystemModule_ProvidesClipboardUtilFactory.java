/*
 * Exposes the module's IClipboardUtil through Dagger's Factory interface. The static
 * providesClipboardUtil does the work for both get() and provideInstance.
 */
package com.fenterex.modules;

import com.fenterex.util.IClipboardUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemModule_ProvidesClipboardUtilFactory implements Factory<IClipboardUtil> {
  private final SystemModule module;

  public SystemModule_ProvidesClipboardUtilFactory(SystemModule module) {  
    this.module = module;
  }

  @Override
  public IClipboardUtil get() {  
    return providesClipboardUtil(module);
  }

  public static IClipboardUtil provideInstance(SystemModule module) {    return providesClipboardUtil(module);
  }
  
  public static SystemModule_ProvidesClipboardUtilFactory create(SystemModule module) {  
    return new SystemModule_ProvidesClipboardUtilFactory(module);
  }

  public static IClipboardUtil providesClipboardUtil(SystemModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    // SystemModule builds a new ClipboardUtil on each call, so every call here gives a new object.
    return Preconditions.checkNotNull(instance.providesClipboardUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
