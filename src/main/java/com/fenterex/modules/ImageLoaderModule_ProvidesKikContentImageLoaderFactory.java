/*
 * Dagger Factory for the content-image KikVolleyImageLoader. get(), provideInstance and the static
 * providesKikContentImageLoader form a chain that ends in
 * ImageLoaderModule.providesKikContentImageLoader, which reads the loader from the client storage.
 * Nothing is cached here, so each get() asks the module again.
 */
package com.fenterex.modules;

import com.fenterex.cache.KikVolleyImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderModule_ProvidesKikContentImageLoaderFactory
    implements Factory<KikVolleyImageLoader> {
  private final ImageLoaderModule module;

  public ImageLoaderModule_ProvidesKikContentImageLoaderFactory(ImageLoaderModule module) {
    this.module = module;
  }

  @Override
  public KikVolleyImageLoader get() {
    return provideInstance(module);
  }

  public static KikVolleyImageLoader provideInstance(ImageLoaderModule module) {
    return providesKikContentImageLoader(module);
  }

  public static ImageLoaderModule_ProvidesKikContentImageLoaderFactory create(
      ImageLoaderModule module) {
    return new ImageLoaderModule_ProvidesKikContentImageLoaderFactory(module);
  }

  public static KikVolleyImageLoader providesKikContentImageLoader(ImageLoaderModule instance) {
    // A null loader raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesKikContentImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
