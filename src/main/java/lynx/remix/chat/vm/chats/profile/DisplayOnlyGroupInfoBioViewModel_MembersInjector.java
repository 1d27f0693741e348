/*
 * Fills the injected fields of DisplayOnlyGroupInfoBioViewModel from four Dagger providers. Each
 * injectMembers call takes one value from every provider. It sets the inherited resources field
 * through the base class's injector, then the repository, A/B manager and tracker fields. The
 * static inject methods assign the package-private fields directly, so they can also be called one
 * at a time.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisplayOnlyGroupInfoBioViewModel_MembersInjector implements MembersInjector<DisplayOnlyGroupInfoBioViewModel> {
  // Providers are held, not values; each injectMembers call asks them again, so whether instances
  // are shared depends on the providers.
  private final Provider<Resources> resourcesProvider;

  private final Provider<GroupProfileRepository> groupProfileRepositoryProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public DisplayOnlyGroupInfoBioViewModel_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<GroupProfileRepository> groupProfileRepositoryProvider,
      Provider<IAbManager> abManagerProvider, Provider<Mixpanel> mixpanelProvider) {
    this.resourcesProvider = resourcesProvider;
    this.groupProfileRepositoryProvider = groupProfileRepositoryProvider;
    this.abManagerProvider = abManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  // Same as calling the constructor with these providers.
  public static MembersInjector<DisplayOnlyGroupInfoBioViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<GroupProfileRepository> groupProfileRepositoryProvider,
      Provider<IAbManager> abManagerProvider, Provider<Mixpanel> mixpanelProvider) {
    return new DisplayOnlyGroupInfoBioViewModel_MembersInjector(resourcesProvider, groupProfileRepositoryProvider, abManagerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(DisplayOnlyGroupInfoBioViewModel instance) {
    // The base class field is set first, through AbstractResourceViewModel's own injector.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectProfileRepository(instance, groupProfileRepositoryProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  // Direct field write, which works because the field is package-private and this class shares its
  // package.
  public static void injectProfileRepository(DisplayOnlyGroupInfoBioViewModel instance,
      GroupProfileRepository groupEntityService) {
    instance.profileRepository = groupEntityService;
  }

  public static void injectAbManager(DisplayOnlyGroupInfoBioViewModel instance,
      IAbManager abManager) {
    instance.abManager = abManager;
  }

  public static void injectMixpanel(DisplayOnlyGroupInfoBioViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
