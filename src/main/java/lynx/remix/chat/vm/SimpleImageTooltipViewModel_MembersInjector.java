/*
 * A Dagger members injector that fills the image loader and Resources fields of
 * SimpleImageTooltipViewModel from providers. injectMembers asks each provider for a value on
 * every call and writes it through the static setters. Those setters assign the protected fields
 * directly and can be called without an injector instance.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleImageTooltipViewModel_MembersInjector
        implements MembersInjector<SimpleImageTooltipViewModel> {
    private final Provider<KikVolleyImageLoader> _imageLoaderProvider;
    private final Provider<Resources> _resourcesProvider;

    public SimpleImageTooltipViewModel_MembersInjector(
            Provider<KikVolleyImageLoader> _imageLoaderProvider,
            Provider<Resources> _resourcesProvider) {
        this._imageLoaderProvider = _imageLoaderProvider;
        this._resourcesProvider = _resourcesProvider;
    }

    public static MembersInjector<SimpleImageTooltipViewModel> create(
            Provider<KikVolleyImageLoader> _imageLoaderProvider,
            Provider<Resources> _resourcesProvider) {
        return new SimpleImageTooltipViewModel_MembersInjector(_imageLoaderProvider,
                                                               _resourcesProvider);
    }

    @Override
    public void injectMembers(SimpleImageTooltipViewModel instance) {
        // Values are fetched on each call, so whether instances share the same objects depends on
        // how the providers are scoped.
        inject_imageLoader(instance, _imageLoaderProvider.get());
        inject_resources(instance, _resourcesProvider.get());
    }

    public static void inject_imageLoader(
            SimpleImageTooltipViewModel instance,
            KikVolleyImageLoader _imageLoader) {
        instance._imageLoader = _imageLoader;
    }

    public static void inject_resources(
            SimpleImageTooltipViewModel instance,
            Resources _resources) {
        instance._resources = _resources;
    }
}
