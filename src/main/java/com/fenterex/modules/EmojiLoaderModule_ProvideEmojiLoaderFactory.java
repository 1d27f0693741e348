/*
 * Supplies IEmojiLoader by holding a Provider for each of the four arguments of
 * EmojiLoaderModule.provideEmojiLoader. On get(), provideInstance calls those providers left to
 * right, from the loader to the shared-preference provider. It passes the results to the static
 * provideEmojiLoader, which invokes the module method and throws a NullPointerException with the
 * message below if the result is null. Nothing is cached here, so each get() creates a new
 * EmojiLoader and asks every provider again.
 */
package com.fenterex.modules;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.IClientStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lynx.remix.util.IEmojiLoader;
import lynx.remix.util.ISharedPrefProvider;

public final class EmojiLoaderModule_ProvideEmojiLoaderFactory implements Factory<IEmojiLoader> {
  private final EmojiLoaderModule module;

  /**
   * Carries the value for the imageLoader parameter. The module method expects the
   * ContentImageLoader-named loader, but nothing in this class checks which binding the caller
   * supplied.
   */
  private final Provider<KikVolleyImageLoader> loaderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IClientStorage> storageProvider;

  private final Provider<ISharedPrefProvider> sharedPrefProviderProvider;

  public EmojiLoaderModule_ProvideEmojiLoaderFactory(EmojiLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider, Provider<Resources> resourcesProvider, Provider<IClientStorage> storageProvider, Provider<ISharedPrefProvider> sharedPrefProviderProvider) {  
    this.module = module;
    this.loaderProvider = loaderProvider;
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
    this.sharedPrefProviderProvider = sharedPrefProviderProvider;
  }

  @Override 
  public IEmojiLoader get() {  
    return provideInstance(module, loaderProvider, resourcesProvider, storageProvider, sharedPrefProviderProvider);
  }

  public static IEmojiLoader provideInstance(EmojiLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider, Provider<Resources> resourcesProvider, Provider<IClientStorage> storageProvider, Provider<ISharedPrefProvider> sharedPrefProviderProvider) {
    return provideEmojiLoader(module, loaderProvider.get(), resourcesProvider.get(), storageProvider.get(), sharedPrefProviderProvider.get());
  }

  public static EmojiLoaderModule_ProvideEmojiLoaderFactory create(EmojiLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider, Provider<Resources> resourcesProvider, Provider<IClientStorage> storageProvider, Provider<ISharedPrefProvider> sharedPrefProviderProvider) {  
    // Builds the same factory as the constructor; no provider is called until get().
    return new EmojiLoaderModule_ProvideEmojiLoaderFactory(module, loaderProvider, resourcesProvider, storageProvider, sharedPrefProviderProvider);
  }

  public static IEmojiLoader provideEmojiLoader(EmojiLoaderModule instance, KikVolleyImageLoader imageLoader, Resources resources, IClientStorage storage, ISharedPrefProvider sharedPrefProvider) {  
    return Preconditions.checkNotNull(instance.provideEmojiLoader(imageLoader, resources, storage, sharedPrefProvider), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
