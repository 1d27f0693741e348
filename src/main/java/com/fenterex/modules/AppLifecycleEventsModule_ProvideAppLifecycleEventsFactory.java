/*
 * Factory for IAppLifecycleEvents that needs nothing but the module. get() and the static
 * provideInstance both end in provideAppLifecycleEvents, which calls the module method and rejects
 * a null result. Nothing is cached here, so each get() builds a fresh AppLifecycleCallbacks.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.IAppLifecycleEvents;

public final class AppLifecycleEventsModule_ProvideAppLifecycleEventsFactory implements Factory<IAppLifecycleEvents> {
  private final AppLifecycleEventsModule module;

  public AppLifecycleEventsModule_ProvideAppLifecycleEventsFactory(AppLifecycleEventsModule module) {  
    this.module = module;
  }

  @Override
  public IAppLifecycleEvents get() {  
    return provideInstance(module);
  }

  public static IAppLifecycleEvents provideInstance(AppLifecycleEventsModule module) {  
    return provideAppLifecycleEvents(module);
  }

  public static AppLifecycleEventsModule_ProvideAppLifecycleEventsFactory create(AppLifecycleEventsModule module) {  
    return new AppLifecycleEventsModule_ProvideAppLifecycleEventsFactory(module);
  }

  public static IAppLifecycleEvents provideAppLifecycleEvents(AppLifecycleEventsModule instance) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAppLifecycleEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
