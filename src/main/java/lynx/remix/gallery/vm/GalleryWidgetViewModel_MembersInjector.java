/*
 * A Dagger members injector that sets GalleryWidgetViewModel's two protected fields from
 * providers. injectMembers reads each provider once per call, setting mixpanel and then resources.
 * The static inject methods let either field be set on its own.
 */
package lynx.remix.gallery.vm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryWidgetViewModel_MembersInjector implements MembersInjector<GalleryWidgetViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<Resources> resourcesProvider;

  public GalleryWidgetViewModel_MembersInjector(
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GalleryWidgetViewModel> create(
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider) {
    return new GalleryWidgetViewModel_MembersInjector(mixpanelProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GalleryWidgetViewModel instance) {
    // Whether get() returns a new or a shared instance depends on the provider's binding.
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_resources(instance, resourcesProvider.get());
  }
  
  public static void inject_mixpanel(GalleryWidgetViewModel instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }
  
  public static void inject_resources(GalleryWidgetViewModel instance, Resources _resources) {
    instance._resources = _resources;
  }
}
