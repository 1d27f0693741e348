/*
 * Sets the sticker manager field of StickerTabBarViewModel from a provider, taking a new value on
 * each injectMembers call. The static helper writes the field directly without an injector
 * instance.
 */
package lynx.remix.chat.vm.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStickerManager;

public final class StickerTabBarViewModel_MembersInjector
    implements MembersInjector<StickerTabBarViewModel> {
  private final Provider<IStickerManager> stickerManagerProvider;

  public StickerTabBarViewModel_MembersInjector(
      Provider<IStickerManager> stickerManagerProvider) {
    this.stickerManagerProvider = stickerManagerProvider;
  }

  public static MembersInjector<StickerTabBarViewModel> create(
      Provider<IStickerManager> stickerManagerProvider) {
    return new StickerTabBarViewModel_MembersInjector(stickerManagerProvider);
  }

  @Override
  public void injectMembers(StickerTabBarViewModel instance) {
    inject_stickerManager(instance, stickerManagerProvider.get());
  }

  public static void inject_stickerManager(
      StickerTabBarViewModel instance, IStickerManager _stickerManager) {
    instance._stickerManager = _stickerManager;
  }
}
