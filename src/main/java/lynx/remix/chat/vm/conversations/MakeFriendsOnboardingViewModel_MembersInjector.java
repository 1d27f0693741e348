/*
 * Sets the two injectable fields of a MakeFriendsOnboardingViewModel, reading each from its Dagger
 * provider when injectMembers runs rather than when the injector is built. The Resources field
 * belongs to the resource view model base, so it is filled through that base injector's static
 * setter, and only then is the one-time-use record manager declared on the onboarding view model
 * set.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class MakeFriendsOnboardingViewModel_MembersInjector
    implements MembersInjector<MakeFriendsOnboardingViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider;

  public MakeFriendsOnboardingViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this._oneTimeUseRecordManagerProvider = _oneTimeUseRecordManagerProvider;
  }

  public static MembersInjector<MakeFriendsOnboardingViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider) {
    return new MakeFriendsOnboardingViewModel_MembersInjector(
        resourcesProvider, _oneTimeUseRecordManagerProvider);
  }

  @Override
  public void injectMembers(MakeFriendsOnboardingViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_oneTimeUseRecordManager(instance, _oneTimeUseRecordManagerProvider.get());
  }

  /**
   * Public and static so that an injector for a subclass can reuse it, the same way this class
   * reuses the base's inject_resources.
   */
  public static void inject_oneTimeUseRecordManager(
      MakeFriendsOnboardingViewModel instance, IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }
}
