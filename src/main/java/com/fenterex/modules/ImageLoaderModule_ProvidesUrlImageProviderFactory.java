/*
 * Dagger Factory producing the IUrlImageProvider<Bitmap> from
 * ImageLoaderModule.providesUrlImageProvider. get() resolves the single loader Provider on every
 * call and passes the loader through the static helpers to the module, whose result must not be
 * null.
 */
package com.fenterex.modules;

import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IUrlImageProvider;

public final class ImageLoaderModule_ProvidesUrlImageProviderFactory implements Factory<IUrlImageProvider<Bitmap>> {
  private final ImageLoaderModule module;
  /**
   * This should resolve to the loader bound under the content-loader name, matching the qualifier
   * on the module method's parameter.
   */
  private final Provider<KikVolleyImageLoader> loaderProvider;

  public ImageLoaderModule_ProvidesUrlImageProviderFactory(ImageLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public IUrlImageProvider<Bitmap> get() {
    return provideInstance(module, loaderProvider);
  }

  public static IUrlImageProvider<Bitmap> provideInstance(ImageLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider) {
    return providesUrlImageProvider(module, loaderProvider.get());
  }

  public static ImageLoaderModule_ProvidesUrlImageProviderFactory create(ImageLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider) {
    return new ImageLoaderModule_ProvidesUrlImageProviderFactory(module, loaderProvider);
  }

  public static IUrlImageProvider<Bitmap> providesUrlImageProvider(ImageLoaderModule instance, KikVolleyImageLoader imageLoader) {
    // Rejecting null here turns a bad module return into an immediate NullPointerException.
    return Preconditions.checkNotNull(instance.providesUrlImageProvider(imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
