/*
 * Builds an IThemesRepository from an IProductDataService and an IThemesStorage, each fetched from
 * a provider on every request and passed to ThemesModule's providesThemesRepository. Its two input
 * types are the output types of the product-data-service and themes-storage factories in this
 * package. Its own output type is one of the inputs of the themes-manager factory.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.themes.repository.IThemesRepository;
import kik.core.themes.storage.IThemesStorage;
import kik.core.xiphias.IProductDataService;

public final class ThemesModule_ProvidesThemesRepositoryFactory implements Factory<IThemesRepository> {
  private final ThemesModule module;

  private final Provider<IProductDataService> productDataServiceProvider;

  private final Provider<IThemesStorage> themesStorageProvider;

  public ThemesModule_ProvidesThemesRepositoryFactory(ThemesModule module, Provider<IProductDataService> productDataServiceProvider, Provider<IThemesStorage> themesStorageProvider) {  
    this.module = module;
    this.productDataServiceProvider = productDataServiceProvider;
    this.themesStorageProvider = themesStorageProvider;
  }

  @Override
  public IThemesRepository get() {  
    // The data service is fetched before the storage on every call, and no result is kept between
    // calls.
    return providesThemesRepository(module, productDataServiceProvider.get(), themesStorageProvider.get());
  }

  public static IThemesRepository provideInstance(ThemesModule module, Provider<IProductDataService> productDataServiceProvider, Provider<IThemesStorage> themesStorageProvider) {    return providesThemesRepository(module, productDataServiceProvider.get(), themesStorageProvider.get());
  }
  
  public static ThemesModule_ProvidesThemesRepositoryFactory create(ThemesModule module, Provider<IProductDataService> productDataServiceProvider, Provider<IThemesStorage> themesStorageProvider) {  
    return new ThemesModule_ProvidesThemesRepositoryFactory(module, productDataServiceProvider, themesStorageProvider);
  }

  public static IThemesRepository providesThemesRepository(ThemesModule instance, IProductDataService productDataService, IThemesStorage themesStorage) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesThemesRepository(productDataService, themesStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
