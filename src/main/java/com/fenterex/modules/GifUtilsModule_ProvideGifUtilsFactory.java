/*
 * Supplies IGifUtils for Dagger by resolving IClientStorage and Mixpanel and passing them,
 * together with the configured GifUtilsModule, to provideGifUtils. The module instance carries the
 * Context, so the factory must be created with that same module for GifUtils to receive it. Each
 * get() calls the module method again and null-checks the result.
 */
package com.fenterex.modules;

import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lynx.remix.gifs.IGifUtils;

public final class GifUtilsModule_ProvideGifUtilsFactory implements Factory<IGifUtils> {
  private final GifUtilsModule module;

  private final Provider<IClientStorage> storageProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public GifUtilsModule_ProvideGifUtilsFactory(
      GifUtilsModule module,
      Provider<IClientStorage> storageProvider,
      Provider<Mixpanel> mixpanelProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public IGifUtils get() {
    return provideInstance(module, storageProvider, mixpanelProvider);
  }

  public static IGifUtils provideInstance(
      GifUtilsModule module,
      Provider<IClientStorage> storageProvider,
      Provider<Mixpanel> mixpanelProvider) {
    // Storage is resolved before Mixpanel, following Java's left-to-right argument order.
    return provideGifUtils(module, storageProvider.get(), mixpanelProvider.get());
  }

  public static GifUtilsModule_ProvideGifUtilsFactory create(
      GifUtilsModule module,
      Provider<IClientStorage> storageProvider,
      Provider<Mixpanel> mixpanelProvider) {
    return new GifUtilsModule_ProvideGifUtilsFactory(module, storageProvider, mixpanelProvider);
  }

  public static IGifUtils provideGifUtils(GifUtilsModule instance, IClientStorage storage,
      Mixpanel mixpanel) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGifUtils(storage, mixpanel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
