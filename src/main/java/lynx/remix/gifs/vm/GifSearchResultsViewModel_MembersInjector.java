/*
 * Dagger members injector for GifSearchResultsViewModel. The resources provider feeds the base
 * class's field through AbstractGifPageViewModel_MembersInjector, while _mixpanel and
 * _communication are set by this class's own static methods. injectMembers reads each provider
 * once per call, in that order.
 */
package lynx.remix.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;

public final class GifSearchResultsViewModel_MembersInjector implements MembersInjector<GifSearchResultsViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<ICommunication> communicationProvider;
  public GifSearchResultsViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
      this.resourcesProvider = resourcesProvider;
      this.mixpanelProvider = mixpanelProvider;
      this.communicationProvider = communicationProvider;
  }

  public static MembersInjector<GifSearchResultsViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
      return new GifSearchResultsViewModel_MembersInjector(resourcesProvider, mixpanelProvider, communicationProvider);
  }

  @Override
  public void injectMembers(GifSearchResultsViewModel instance) {
    // The resources field is set through the base page view model's injector rather than a setter
    // of this class.
    AbstractGifPageViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_communication(instance, communicationProvider.get());
  }

  /**
   * Direct field write, relying on package access to the protected field.
   */
  public static void inject_mixpanel(GifSearchResultsViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_communication(GifSearchResultsViewModel instance, ICommunication communication) {
    instance._communication = communication;
  }
}
