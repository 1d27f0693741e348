/*
 * Dagger Factory that yields the IContactImageProvider<Bitmap> built by
 * ImageLoaderModule.providesContactImageProvider. It holds the module and four Providers for the
 * loader, Resources, IProfile and Mixpanel. On each call, get() resolves every Provider once, in
 * that order, and passes the values to the module method. Nothing in this class caches, so each
 * get() builds a fresh provider.
 */
package com.fenterex.modules;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IProfile;

public final class ImageLoaderModule_ProvidesContactImageProviderFactory implements Factory<IContactImageProvider<Bitmap>> {
  private final ImageLoaderModule module;
  /**
   * This should supply the loader bound under the contact-loader name, because the module method's
   * parameter carries that qualifier; the factory itself never checks which loader it gets.
   */
  private final Provider<KikVolleyImageLoader> loaderProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  public ImageLoaderModule_ProvidesContactImageProviderFactory(ImageLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider, Provider<Resources> resourcesProvider, Provider<IProfile> profileProvider, Provider<Mixpanel> mixpanelProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
    this.resourcesProvider = resourcesProvider;
    this.profileProvider = profileProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public IContactImageProvider<Bitmap> get() {
    return provideInstance(module, loaderProvider, resourcesProvider, profileProvider, mixpanelProvider);
  }

  public static IContactImageProvider<Bitmap> provideInstance(ImageLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider, Provider<Resources> resourcesProvider, Provider<IProfile> profileProvider, Provider<Mixpanel> mixpanelProvider) {
    return providesContactImageProvider(module, loaderProvider.get(), resourcesProvider.get(), profileProvider.get(), mixpanelProvider.get());
  }

  public static ImageLoaderModule_ProvidesContactImageProviderFactory create(ImageLoaderModule module, Provider<KikVolleyImageLoader> loaderProvider, Provider<Resources> resourcesProvider, Provider<IProfile> profileProvider, Provider<Mixpanel> mixpanelProvider) {
    return new ImageLoaderModule_ProvidesContactImageProviderFactory(module, loaderProvider, resourcesProvider, profileProvider, mixpanelProvider);
  }

  public static IContactImageProvider<Bitmap> providesContactImageProvider(ImageLoaderModule instance, KikVolleyImageLoader imageLoader, Resources resources, IProfile profile, Mixpanel mixpanel) {
    // If the module method returns null, the call fails here with a NullPointerException rather
    // than at the injection site.
    return Preconditions.checkNotNull(instance.providesContactImageProvider(imageLoader, resources, profile, mixpanel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
