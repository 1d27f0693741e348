/*
 * Sets the two injected fields of StickerSettingsViewModel, the sticker manager and the analytics
 * tracker, from the providers it was built with. The static helpers each write one field directly
 * and can be called without an injector instance.
 */
package lynx.remix.chat.vm.widget;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStickerManager;

public final class StickerSettingsViewModel_MembersInjector
    implements MembersInjector<StickerSettingsViewModel> {
  private final Provider<IStickerManager> stickerManagerProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  public StickerSettingsViewModel_MembersInjector(
      Provider<IStickerManager> stickerManagerProvider, Provider<Mixpanel> mixpanelProvider) {
    this.stickerManagerProvider = stickerManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<StickerSettingsViewModel> create(
      Provider<IStickerManager> stickerManagerProvider, Provider<Mixpanel> mixpanelProvider) {
    return new StickerSettingsViewModel_MembersInjector(stickerManagerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(StickerSettingsViewModel instance) {
    // Each call takes a fresh value from each provider, so the providers' scope decides whether
    // view models share instances.
    inject_stickerManager(instance, stickerManagerProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
  }

  public static void inject_stickerManager(
      StickerSettingsViewModel instance, IStickerManager _stickerManager) {
    instance._stickerManager = _stickerManager;
  }

  public static void inject_mixpanel(StickerSettingsViewModel instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }
}
