/*
 * Supplies ErrorHelpers by fetching Resources from its provider at get() time and passing them
 * through provideInstance to ErrorHelperModule.provideErrorHelperModule. A null result becomes a
 * NullPointerException with the message below. The factory keeps no instance, so each get() builds
 * new ErrorHelpers from whatever Resources the provider returns at that moment.
 */
package com.fenterex.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lynx.remix.chat.vm.profile.ErrorHelpers;

public final class ErrorHelperModule_ProvideErrorHelperModuleFactory implements Factory<ErrorHelpers> {
  private final ErrorHelperModule module;

  private final Provider<Resources> resourcesProvider;

  public ErrorHelperModule_ProvideErrorHelperModuleFactory(ErrorHelperModule module, Provider<Resources> resourcesProvider) {  
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override 
  public ErrorHelpers get() {  
    return provideInstance(module, resourcesProvider);
  }

  public static ErrorHelpers provideInstance(ErrorHelperModule module, Provider<Resources> resourcesProvider) {
    return provideErrorHelperModule(module, resourcesProvider.get());
  }

  public static ErrorHelperModule_ProvideErrorHelperModuleFactory create(ErrorHelperModule module, Provider<Resources> resourcesProvider) {  
    return new ErrorHelperModule_ProvideErrorHelperModuleFactory(module, resourcesProvider);
  }

  public static ErrorHelpers provideErrorHelperModule(ErrorHelperModule instance, Resources resources) {  
    return Preconditions.checkNotNull(instance.provideErrorHelperModule(resources), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
