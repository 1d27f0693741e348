/*
 * Dagger Factory for the card-image KikVolleyImageLoader. get(), provideInstance and the static
 * providesKikCardImageLoader form a chain that ends in
 * ImageLoaderModule.providesKikCardImageLoader, which reads the loader from the CardIconManager.
 * No caching happens here, so each get() asks the module again.
 */
package com.fenterex.modules;

import com.fenterex.cache.KikVolleyImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderModule_ProvidesKikCardImageLoaderFactory
    implements Factory<KikVolleyImageLoader> {
  private final ImageLoaderModule module;

  public ImageLoaderModule_ProvidesKikCardImageLoaderFactory(ImageLoaderModule module) {
    this.module = module;
  }

  @Override
  public KikVolleyImageLoader get() {
    return provideInstance(module);
  }

  public static KikVolleyImageLoader provideInstance(ImageLoaderModule module) {
    return providesKikCardImageLoader(module);
  }

  public static ImageLoaderModule_ProvidesKikCardImageLoaderFactory create(
      ImageLoaderModule module) {
    return new ImageLoaderModule_ProvidesKikCardImageLoaderFactory(module);
  }

  public static KikVolleyImageLoader providesKikCardImageLoader(ImageLoaderModule instance) {
    // A null loader raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesKikCardImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
