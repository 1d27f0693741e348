/*
 * Dagger members injector for the emoji page. It fills the inherited Resources field plus the
 * emoji loader and analytics fields, each from its own provider. The loader must be set before
 * attach subscribes to its events.
 */
package lynx.remix.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.util.IEmojiLoader;

public final class GifEmojiListViewModel_MembersInjector implements MembersInjector<GifEmojiListViewModel> {
  private final Provider<Resources> _resourcesProvider;

  private final Provider<IEmojiLoader> _emojiLoaderProvider;

  private final Provider<Mixpanel> _mixpanelProvider;

  public GifEmojiListViewModel_MembersInjector(
      Provider<Resources> _resourcesProvider,
      Provider<IEmojiLoader> _emojiLoaderProvider,
      Provider<Mixpanel> _mixpanelProvider) {
    this._resourcesProvider = _resourcesProvider;
    this._emojiLoaderProvider = _emojiLoaderProvider;
    this._mixpanelProvider = _mixpanelProvider;
  }

  public static MembersInjector<GifEmojiListViewModel> create(
      Provider<Resources> _resourcesProvider,
      Provider<IEmojiLoader> _emojiLoaderProvider,
      Provider<Mixpanel> _mixpanelProvider) {
    return new GifEmojiListViewModel_MembersInjector(
        _resourcesProvider, _emojiLoaderProvider, _mixpanelProvider);
  }

  @Override
  public void injectMembers(GifEmojiListViewModel instance) {
    // Resources is declared on the base page, so that injector's static helper sets it here.
    AbstractGifPageViewModel_MembersInjector.inject_resources(instance, _resourcesProvider.get());
    inject_emojiLoader(instance, _emojiLoaderProvider.get());
    inject_mixpanel(instance, _mixpanelProvider.get());
  }

  /**
   * Static setters, each writing one field without a full injection pass.
   */
  public static void inject_emojiLoader(
      GifEmojiListViewModel instance, IEmojiLoader emojiLoader) {
    instance._emojiLoader = emojiLoader;
  }

  public static void inject_mixpanel(
      GifEmojiListViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }
}
