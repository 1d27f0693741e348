/*
 * Sets the sticker manager and image loader fields on an AbstractStickerContentListViewModel. Two
 * providers are stored. injectMembers reads each once per call and passes the result to static
 * setters that write the fields directly. The view model's attach relies on this having run before
 * it sends stickers.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.cache.KikVolleyImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStickerManager;

public final class AbstractStickerContentListViewModel_MembersInjector implements MembersInjector<AbstractStickerContentListViewModel> {
  private final Provider<IStickerManager> stickerManagerProvider;

  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  /**
   * Stores both providers; nothing is resolved until injectMembers.
   */
  public AbstractStickerContentListViewModel_MembersInjector(
      Provider<IStickerManager> stickerManagerProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider) {
    this.stickerManagerProvider = stickerManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AbstractStickerContentListViewModel> create(Provider<IStickerManager> stickerManagerProvider, Provider<KikVolleyImageLoader> imageLoaderProvider) {
    return new AbstractStickerContentListViewModel_MembersInjector(stickerManagerProvider, imageLoaderProvider);
  }

  /**
   * Sticker manager is set first, then the image loader; both are needed by sendSticker, which
   * uses them in that same order.
   */
  @Override
  public void injectMembers(AbstractStickerContentListViewModel instance) {
    injectStickerManager(instance, stickerManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectStickerManager(AbstractStickerContentListViewModel instance,
      IStickerManager stickerManager) {
    instance.stickerManager = stickerManager;
  }

  /**
   * Writes whatever the provider gave; the view model's field also carries a name qualifier, which
   * only matters for how the provider is bound.
   */
  public static void injectImageLoader(AbstractStickerContentListViewModel instance,
      KikVolleyImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
