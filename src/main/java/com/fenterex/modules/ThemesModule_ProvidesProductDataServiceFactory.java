/*
 * Supplies an IProductDataService by taking an ICommunication and an IStorage from their providers
 * and passing both to ThemesModule's providesProductDataService. The instance get() and the static
 * provideInstance differ only in where the module and providers come from. Both end in the static
 * providesProductDataService, which rejects a null result.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IProductDataService;

public final class ThemesModule_ProvidesProductDataServiceFactory implements Factory<IProductDataService> {
  private final ThemesModule module;

  private final Provider<ICommunication> communicationProvider;

  private final Provider<IStorage> storageProvider;

  public ThemesModule_ProvidesProductDataServiceFactory(ThemesModule module, Provider<ICommunication> communicationProvider, Provider<IStorage> storageProvider) {  
    this.module = module;
    this.communicationProvider = communicationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IProductDataService get() {  
    // Java evaluates arguments left to right, so communication is fetched before storage, matching
    // the parameter order of the module method.
    return providesProductDataService(module, communicationProvider.get(), storageProvider.get());
  }

  public static IProductDataService provideInstance(ThemesModule module, Provider<ICommunication> communicationProvider, Provider<IStorage> storageProvider) {    return providesProductDataService(module, communicationProvider.get(), storageProvider.get());
  }
  
  public static ThemesModule_ProvidesProductDataServiceFactory create(ThemesModule module, Provider<ICommunication> communicationProvider, Provider<IStorage> storageProvider) {  
    return new ThemesModule_ProvidesProductDataServiceFactory(module, communicationProvider, storageProvider);
  }

  public static IProductDataService providesProductDataService(ThemesModule instance, ICommunication communication, IStorage storage) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNull(instance.providesProductDataService(communication, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
