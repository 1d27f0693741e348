/*
 * Implements Dagger's MembersInjector for GroupInfoBioViewModel. It holds one provider for each
 * injected dependency. injectMembers pulls a value from each provider and writes it into the
 * instance's package-private fields. The Resources value goes through the base class's injector,
 * since that field belongs to AbstractResourceViewModel. The static inject methods each set a
 * single field, for callers that inject one dependency at a time.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class GroupInfoBioViewModel_MembersInjector implements MembersInjector<GroupInfoBioViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<GroupProfileRepository> groupProfileRepositoryProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public GroupInfoBioViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<GroupProfileRepository> groupProfileRepositoryProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider) {
    this.resourcesProvider = resourcesProvider;
    this.groupProfileRepositoryProvider = groupProfileRepositoryProvider;
    this.abManagerProvider = abManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Static factory equivalent to the constructor; it takes the providers in the same order,
   * resources first.
   */
  public static MembersInjector<GroupInfoBioViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<GroupProfileRepository> groupProfileRepositoryProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider) {
    return new GroupInfoBioViewModel_MembersInjector(resourcesProvider, groupProfileRepositoryProvider, abManagerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(GroupInfoBioViewModel instance) {
    // The base class field is set first, then this class's three fields. Whether each get()
    // returns a new or a shared object depends on that provider's scope.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    instance.groupProfileRepository = groupProfileRepositoryProvider.get();
    instance.abManager = abManagerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * Sets only the repository field, leaving the other fields untouched.
   */
  public static void injectGroupProfileRepository(
      GroupInfoBioViewModel instance, GroupProfileRepository groupProfileRepository) {
    instance.groupProfileRepository = groupProfileRepository;
  }

  public static void injectAbManager(GroupInfoBioViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  public static void injectMixpanel(GroupInfoBioViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
