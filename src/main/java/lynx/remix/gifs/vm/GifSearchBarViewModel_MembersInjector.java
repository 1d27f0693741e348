/*
 * Dagger members injector for GifSearchBarViewModel. It keeps one Provider per @Inject field.
 * injectMembers reads each provider and assigns _resources, _mixpanel and _communication in that
 * order. The static inject_ methods assign single fields directly and depend on those fields being
 * protected and in this package.
 */
package lynx.remix.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;

public final class GifSearchBarViewModel_MembersInjector implements MembersInjector<GifSearchBarViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<ICommunication> communicationProvider;
  /**
   * Stores the providers only; no value is fetched until injectMembers.
   */
  public GifSearchBarViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
      this.resourcesProvider = resourcesProvider;
      this.mixpanelProvider = mixpanelProvider;
      this.communicationProvider = communicationProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<GifSearchBarViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
      return new GifSearchBarViewModel_MembersInjector(resourcesProvider, mixpanelProvider, communicationProvider);
  }

  @Override
  public void injectMembers(GifSearchBarViewModel instance) {
    inject_resources(instance, resourcesProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_communication(instance, communicationProvider.get());
  }

  /**
   * Plain assignment with no null check; the same holds for the two setters below.
   */
  public static void inject_resources(GifSearchBarViewModel instance, Resources resources) {
    instance._resources = resources;
  }

  public static void inject_mixpanel(GifSearchBarViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_communication(GifSearchBarViewModel instance, ICommunication communication) {
    instance._communication = communication;
  }
}
