/*
 * Dagger members injector for SmileyItemViewModel. It keeps one provider per injected field and,
 * in injectMembers, asks each provider for a value and assigns it to the matching protected field.
 * create builds an injector from the four providers, and each static setter writes one field
 * directly.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.smileys.SmileyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

public final class SmileyItemViewModel_MembersInjector implements MembersInjector<SmileyItemViewModel> {
  /**
   * Providers are held rather than values, so each injection gets whatever a provider yields at
   * that moment.
   */
  private final Provider<KikVolleyImageLoader> _imageLoaderProvider;
  private final Provider<Resources> _resourcesProvider;
  private final Provider<SmileyManager> _smileyManagerProvider;
  private final Provider<IStorage> _smileyStorageProvider;

  public SmileyItemViewModel_MembersInjector(
      Provider<KikVolleyImageLoader> _imageLoaderProvider,
      Provider<Resources> _resourcesProvider,
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<IStorage> _smileyStorageProvider) {  
    this._imageLoaderProvider = _imageLoaderProvider;
    this._resourcesProvider = _resourcesProvider;
    this._smileyManagerProvider = _smileyManagerProvider;
    this._smileyStorageProvider = _smileyStorageProvider;
  }

  @Override
  public void injectMembers(SmileyItemViewModel instance) {  
    // Calls get on each provider once per injection, in the order image loader, resources,
    // manager, storage; if a provider throws, the later fields stay unset.
    inject_imageLoader(instance, _imageLoaderProvider.get());
    inject_resources(instance, _resourcesProvider.get());
    inject_smileyManager(instance, _smileyManagerProvider.get());
    inject_smileyStorage(instance, _smileyStorageProvider.get());
  }

  public static MembersInjector<SmileyItemViewModel> create(
      Provider<KikVolleyImageLoader> _imageLoaderProvider,
      Provider<Resources> _resourcesProvider,
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<IStorage> _smileyStorageProvider) {  
    return new SmileyItemViewModel_MembersInjector(_imageLoaderProvider, _resourcesProvider, _smileyManagerProvider, _smileyStorageProvider);
  }

  /**
   * Writes the protected field directly, which compiles because this class is in the same package
   * as SmileyItemViewModel.
   */
  public static void inject_imageLoader(SmileyItemViewModel instance, KikVolleyImageLoader _imageLoader) {  
    instance._imageLoader = _imageLoader;
  }

  public static void inject_resources(SmileyItemViewModel instance, Resources _resources) {  
    instance._resources = _resources;
  }

  public static void inject_smileyManager(SmileyItemViewModel instance, SmileyManager _smileyManager) {  
    instance._smileyManager = _smileyManager;
  }

  public static void inject_smileyStorage(SmileyItemViewModel instance, IStorage _smileyStorage) {  
    instance._smileyStorage = _smileyStorage;
  }
}
