/*
 * Populates an OnePageAnonymousIntroViewModel with Resources, a one-time-use record manager and an
 * A/B manager taken from Dagger providers. The providers are stored at construction and queried
 * only inside injectMembers, so each injection asks them again. Whether that yields the same
 * instance each time depends on how the binding is scoped in the component. Resources goes in
 * first through the resource view model base injector, then the two fields of this view model
 * follow.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class OnePageAnonymousIntroViewModel_MembersInjector
    implements MembersInjector<OnePageAnonymousIntroViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<IAbManager> abManagerProvider;

  public OnePageAnonymousIntroViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<IAbManager> abManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.abManagerProvider = abManagerProvider;
  }

  public static MembersInjector<OnePageAnonymousIntroViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<IAbManager> abManagerProvider) {
    return new OnePageAnonymousIntroViewModel_MembersInjector(
        resourcesProvider, oneTimeUseRecordManagerProvider, abManagerProvider);
  }

  @Override
  public void injectMembers(OnePageAnonymousIntroViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectOneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    injectAbManager(instance, abManagerProvider.get());
  }

  /**
   * Assigns straight to the field, so whatever the provider returns, including null, is stored
   * with no check.
   */
  public static void injectOneTimeUseRecordManager(
      OnePageAnonymousIntroViewModel instance,
      IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance.oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  public static void injectAbManager(
      OnePageAnonymousIntroViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }
}
