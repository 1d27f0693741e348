/*
 * Dagger members injector for the featured sets page. It fills the inherited Resources field, then
 * the analytics and communication fields, each from its own provider. One injector can serve many
 * page instances and asks each provider once per injectMembers call.
 */
package lynx.remix.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;

public final class GifFeaturedResultsViewModel_MembersInjector implements MembersInjector<GifFeaturedResultsViewModel> {
  private final Provider<Resources> _resourcesProvider;

  private final Provider<Mixpanel> _mixpanelProvider;

  private final Provider<ICommunication> _communicationProvider;

  public GifFeaturedResultsViewModel_MembersInjector(
      Provider<Resources> _resourcesProvider,
      Provider<Mixpanel> _mixpanelProvider,
      Provider<ICommunication> _communicationProvider) {
    this._resourcesProvider = _resourcesProvider;
    this._mixpanelProvider = _mixpanelProvider;
    this._communicationProvider = _communicationProvider;
  }

  public static MembersInjector<GifFeaturedResultsViewModel> create(
      Provider<Resources> _resourcesProvider,
      Provider<Mixpanel> _mixpanelProvider,
      Provider<ICommunication> _communicationProvider) {
    return new GifFeaturedResultsViewModel_MembersInjector(
        _resourcesProvider, _mixpanelProvider, _communicationProvider);
  }

  @Override
  public void injectMembers(GifFeaturedResultsViewModel instance) {
    // Resources is declared on the base page, so that class's static helper sets it; the other two
    // fields belong to this class.
    AbstractGifPageViewModel_MembersInjector.inject_resources(instance, _resourcesProvider.get());
    inject_mixpanel(instance, _mixpanelProvider.get());
    inject_communication(instance, _communicationProvider.get());
  }

  /**
   * Static setters, each writing one field without a full injection pass.
   */
  public static void inject_mixpanel(
      GifFeaturedResultsViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_communication(
      GifFeaturedResultsViewModel instance, ICommunication communication) {
    instance._communication = communication;
  }
}
