/*
 * Builds the ThemeSQLStorage.ThemeStorageHelper by passing an IStorage from its provider to
 * ThemesModule's provideThemesStorage_ThemesStorageHelper method. Its output type is the type that
 * ThemesModule_ProvideThemesStorageFactory takes from its helper provider. get() and
 * provideInstance share the static method, which rejects a null helper.
 */
package com.fenterex.modules;

import com.fenterex.cache.ThemeSQLStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

public final class ThemesModule_ProvideThemesStorage_ThemesStorageHelperFactory implements Factory<ThemeSQLStorage.ThemeStorageHelper> {
  private final ThemesModule module;

  private final Provider<IStorage> storageProvider;

  public ThemesModule_ProvideThemesStorage_ThemesStorageHelperFactory(ThemesModule module, Provider<IStorage> storageProvider) {  
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ThemeSQLStorage.ThemeStorageHelper get() {  
    // storageProvider.get() runs on each call, so the module receives the IStorage the provider
    // returns at that moment. A null helper from the module raises a NullPointerException.
    return provideThemesStorage_ThemesStorageHelper(module, storageProvider.get());
  }

  public static ThemeSQLStorage.ThemeStorageHelper provideInstance(ThemesModule module, Provider<IStorage> storageProvider) {    return provideThemesStorage_ThemesStorageHelper(module, storageProvider.get());
  }
  
  public static ThemesModule_ProvideThemesStorage_ThemesStorageHelperFactory create(ThemesModule module, Provider<IStorage> storageProvider) {  
    return new ThemesModule_ProvideThemesStorage_ThemesStorageHelperFactory(module, storageProvider);
  }

  public static ThemeSQLStorage.ThemeStorageHelper provideThemesStorage_ThemesStorageHelper(ThemesModule instance, IStorage storage) {
    return Preconditions.checkNotNull(instance.provideThemesStorage_ThemesStorageHelper(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
