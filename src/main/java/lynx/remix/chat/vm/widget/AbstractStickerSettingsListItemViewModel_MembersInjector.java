/*
 * Sets the image loader, sticker manager and resources fields on an
 * AbstractStickerSettingsListItemViewModel. It keeps three providers. injectMembers resolves each
 * one per call and assigns it through static setters, whose names follow the underscore-prefixed
 * field names. The row's attach runs this before it marks itself visible, so getImage can rely on
 * the loader being present.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStickerManager;

public final class AbstractStickerSettingsListItemViewModel_MembersInjector implements MembersInjector<AbstractStickerSettingsListItemViewModel> {
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  private final Provider<IStickerManager> stickerManagerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Keeps the providers unresolved; the parameter order matches create() and the setter order in
   * injectMembers.
   */
  public AbstractStickerSettingsListItemViewModel_MembersInjector(
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<IStickerManager> stickerManagerProvider, Provider<Resources> resourcesProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.stickerManagerProvider = stickerManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Forwards to the constructor so callers receive the MembersInjector interface type.
   */
  public static MembersInjector<AbstractStickerSettingsListItemViewModel> create(Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<IStickerManager> stickerManagerProvider, Provider<Resources> resourcesProvider) {
    return new AbstractStickerSettingsListItemViewModel_MembersInjector(imageLoaderProvider, stickerManagerProvider, resourcesProvider);
  }

  /**
   * Each call takes fresh values from all three providers; calling it twice replaces all three
   * fields.
   */
  @Override
  public void injectMembers(AbstractStickerSettingsListItemViewModel instance) {
    inject_imageLoader(instance, imageLoaderProvider.get());
    inject_stickerManager(instance, stickerManagerProvider.get());
    inject_resources(instance, resourcesProvider.get());
  }

  /**
   * Direct write to the protected field, with no null check.
   */
  public static void inject_imageLoader(AbstractStickerSettingsListItemViewModel instance,
      KikVolleyImageLoader _imageLoader) {
    instance._imageLoader = _imageLoader;
  }

  public static void inject_stickerManager(AbstractStickerSettingsListItemViewModel instance,
      IStickerManager _stickerManager) {
    instance._stickerManager = _stickerManager;
  }

  /**
   * Resources are injected here although none of the methods shown read them; subclasses can use
   * the field.
   */
  public static void inject_resources(AbstractStickerSettingsListItemViewModel instance,
      Resources _resources) {
    instance._resources = _resources;
  }
}
