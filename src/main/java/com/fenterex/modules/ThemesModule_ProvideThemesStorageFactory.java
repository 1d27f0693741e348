/*
 * Produces an IThemesStorage by fetching a ThemeSQLStorage.ThemeStorageHelper from its provider
 * and passing it to ThemesModule's provideThemesStorage method. get() and provideInstance both
 * fetch the helper and call the static provideThemesStorage, which adds a null check. The static
 * create method builds the factory from the module and the helper provider.
 */
package com.fenterex.modules;

import com.fenterex.cache.ThemeSQLStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.themes.storage.IThemesStorage;

public final class ThemesModule_ProvideThemesStorageFactory implements Factory<IThemesStorage> {
  private final ThemesModule module;

  private final Provider<ThemeSQLStorage.ThemeStorageHelper> helperProvider;

  public ThemesModule_ProvideThemesStorageFactory(ThemesModule module, Provider<ThemeSQLStorage.ThemeStorageHelper> helperProvider) {  
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public IThemesStorage get() {  
    // The helper is fetched before the module is called, on every get(). The storage is therefore
    // built from whatever helper the provider returns at that moment.
    return provideThemesStorage(module, helperProvider.get());
  }

  public static IThemesStorage provideInstance(ThemesModule module, Provider<ThemeSQLStorage.ThemeStorageHelper> helperProvider) {    return provideThemesStorage(module, helperProvider.get());
  }
  
  public static ThemesModule_ProvideThemesStorageFactory create(ThemesModule module, Provider<ThemeSQLStorage.ThemeStorageHelper> helperProvider) {  
    return new ThemesModule_ProvideThemesStorageFactory(module, helperProvider);
  }

  public static IThemesStorage provideThemesStorage(ThemesModule instance, ThemeSQLStorage.ThemeStorageHelper helper) {
    return Preconditions.checkNotNull(instance.provideThemesStorage(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
