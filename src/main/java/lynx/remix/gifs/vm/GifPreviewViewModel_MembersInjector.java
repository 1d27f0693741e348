/*
 * Dagger members injector for GifPreviewViewModel. It holds one Provider per @Inject field.
 * injectMembers calls get on each provider and assigns _gifUtils, _mixpanel and _abManager in that
 * order. The static inject_ methods write single fields directly, which relies on those protected
 * fields being visible within this package.
 */
package lynx.remix.gifs.vm;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;

import lynx.remix.gifs.IGifUtils;

public final class GifPreviewViewModel_MembersInjector implements MembersInjector<GifPreviewViewModel> {
  private final Provider<IGifUtils> gifUtilsProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IAbManager> abManagerProvider;
  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public GifPreviewViewModel_MembersInjector(Provider<IGifUtils> gifUtilsProvider, Provider<Mixpanel> mixpanelProvider, Provider<IAbManager> abManagerProvider) {
      this.gifUtilsProvider = gifUtilsProvider;
      this.mixpanelProvider = mixpanelProvider;
      this.abManagerProvider = abManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<GifPreviewViewModel> create(Provider<IGifUtils> gifUtilsProvider, Provider<Mixpanel> mixpanelProvider, Provider<IAbManager> abManagerProvider) {
      return new GifPreviewViewModel_MembersInjector(gifUtilsProvider, mixpanelProvider, abManagerProvider);
  }

  @Override
  public void injectMembers(GifPreviewViewModel instance) {
    inject_gifUtils(instance, gifUtilsProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_abManager(instance, abManagerProvider.get());
  }

  /**
   * Each setter is a plain assignment with no checks, so a null argument leaves that field null.
   */
  public static void inject_gifUtils(GifPreviewViewModel instance, IGifUtils gifUtils) {
    instance._gifUtils = gifUtils;
  }

  public static void inject_mixpanel(GifPreviewViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_abManager(GifPreviewViewModel instance, IAbManager abManager) {
    instance._abManager = abManager;
  }
}
