/*
 * Dagger Factory for the contact-image KikVolleyImageLoader. get(), provideInstance and the static
 * providesKikContactImageLoader form a chain that ends in
 * ImageLoaderModule.providesKikContactImageLoader, which reads the loader from the client storage.
 * Nothing is cached here, so each get() asks the module again.
 */
package com.fenterex.modules;

import com.fenterex.cache.KikVolleyImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderModule_ProvidesKikContactImageLoaderFactory
    implements Factory<KikVolleyImageLoader> {
  private final ImageLoaderModule module;

  public ImageLoaderModule_ProvidesKikContactImageLoaderFactory(ImageLoaderModule module) {
    this.module = module;
  }

  @Override
  public KikVolleyImageLoader get() {
    return provideInstance(module);
  }

  public static KikVolleyImageLoader provideInstance(ImageLoaderModule module) {
    return providesKikContactImageLoader(module);
  }

  public static ImageLoaderModule_ProvidesKikContactImageLoaderFactory create(
      ImageLoaderModule module) {
    return new ImageLoaderModule_ProvidesKikContactImageLoaderFactory(module);
  }

  public static KikVolleyImageLoader providesKikContactImageLoader(ImageLoaderModule instance) {
    // A null loader raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesKikContactImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
