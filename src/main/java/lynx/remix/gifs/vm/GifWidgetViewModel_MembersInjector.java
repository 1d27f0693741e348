/*
 * Fills the seven @Inject fields of GifWidgetViewModel from providers supplied at construction. On
 * every call, injectMembers asks each provider for a value, in a fixed order, and hands it to a
 * static setter that writes the protected field directly, which works because both classes share a
 * package. The static setters take no provider and can set one field on their own.
 */
package lynx.remix.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IProfile;

import lynx.remix.chat.JoinGifTrayHelper;
import lynx.remix.util.ISharedPrefProvider;

public final class GifWidgetViewModel_MembersInjector implements MembersInjector<GifWidgetViewModel> {
  /**
   * Providers are held rather than values, so each injection draws whatever the providers return
   * at that moment.
   */
  private final Provider<ISharedPrefProvider> sharedPrefProviderSource;
  private final Provider<Resources> resourcesSource;
  private final Provider<ICommunication> communicationSource;
  private final Provider<Mixpanel> mixpanelSource;
  private final Provider<IProfile> profileSource;
  private final Provider<IAbManager> abManagerSource;
  private final Provider<JoinGifTrayHelper> joinGifTrayHelperSource;

  public GifWidgetViewModel_MembersInjector(
      Provider<ISharedPrefProvider> sharedPrefProviderSource,
      Provider<Resources> resourcesSource,
      Provider<ICommunication> communicationSource,
      Provider<Mixpanel> mixpanelSource,
      Provider<IProfile> profileSource,
      Provider<IAbManager> abManagerSource,
      Provider<JoinGifTrayHelper> joinGifTrayHelperSource) {
    this.sharedPrefProviderSource = sharedPrefProviderSource;
    this.resourcesSource = resourcesSource;
    this.communicationSource = communicationSource;
    this.mixpanelSource = mixpanelSource;
    this.profileSource = profileSource;
    this.abManagerSource = abManagerSource;
    this.joinGifTrayHelperSource = joinGifTrayHelperSource;
  }

  /**
   * A static factory that passes the seven providers to the constructor unchanged.
   */
  public static MembersInjector<GifWidgetViewModel> create(
      Provider<ISharedPrefProvider> sharedPrefProviderSource,
      Provider<Resources> resourcesSource,
      Provider<ICommunication> communicationSource,
      Provider<Mixpanel> mixpanelSource,
      Provider<IProfile> profileSource,
      Provider<IAbManager> abManagerSource,
      Provider<JoinGifTrayHelper> joinGifTrayHelperSource) {
    return new GifWidgetViewModel_MembersInjector(
        sharedPrefProviderSource, resourcesSource, communicationSource, mixpanelSource, profileSource, abManagerSource, joinGifTrayHelperSource);
  }

  @Override
  public void injectMembers(GifWidgetViewModel instance) {
    // Each get() runs on every injection, and nothing is cached here.
    inject_sharedPrefProvider(instance, sharedPrefProviderSource.get());
    inject_resources(instance, resourcesSource.get());
    inject_communication(instance, communicationSource.get());
    inject_mixpanel(instance, mixpanelSource.get());
    inject_profile(instance, profileSource.get());
    inject_abManager(instance, abManagerSource.get());
    inject_joinGifTrayHelper(instance, joinGifTrayHelperSource.get());
  }

  /**
   * A null value is stored as is; GifWidgetViewModel.attach dereferences this field right after
   * injection.
   */
  public static void inject_sharedPrefProvider(
      GifWidgetViewModel instance, ISharedPrefProvider sharedPrefProvider) {
    instance._sharedPrefProvider = sharedPrefProvider;
  }

  public static void inject_resources(
      GifWidgetViewModel instance, Resources resources) {
    // _resources serves both the string lookups and the landscape check in the analytics events.
    instance._resources = resources;
  }

  public static void inject_communication(
      GifWidgetViewModel instance, ICommunication communication) {
    instance._communication = communication;
  }

  public static void inject_mixpanel(
      GifWidgetViewModel instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_profile(
      GifWidgetViewModel instance, IProfile profile) {
    // _profile is read only when a GIF is sent, to count the chat's members.
    instance._profile = profile;
  }

  public static void inject_abManager(
      GifWidgetViewModel instance, IAbManager abManager) {
    // attach and isInGifFavouriteABTest call this manager, so it must be set before either runs.
    instance._abManager = abManager;
  }

  public static void inject_joinGifTrayHelper(
      GifWidgetViewModel instance, JoinGifTrayHelper joinGifTrayHelper) {
    instance._joinGifTrayHelper = joinGifTrayHelper;
  }
}
