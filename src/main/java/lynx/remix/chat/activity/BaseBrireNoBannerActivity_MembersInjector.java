/*
 * Dagger members injector for the activity. It has no fields of its own to fill, so injectMembers
 * only hands a user preference manager and a resources manager to the parent theme activity's
 * injector helpers, taking a fresh value from each provider.
 */
package lynx.remix.chat.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.util.ResourcesManager;

public final class BaseBrireNoBannerActivity_MembersInjector
    implements MembersInjector<BaseBrireNoBannerActivity> {
  private final Provider<UserPreferenceManager> userPreferenceManagerProvider;

  private final Provider<ResourcesManager> resourcesManagerProvider;

  public BaseBrireNoBannerActivity_MembersInjector(
      Provider<UserPreferenceManager> userPreferenceManagerProvider,
      Provider<ResourcesManager> resourcesManagerProvider) {
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
  }

  public static MembersInjector<BaseBrireNoBannerActivity> create(
      Provider<UserPreferenceManager> userPreferenceManagerProvider,
      Provider<ResourcesManager> resourcesManagerProvider) {
    return new BaseBrireNoBannerActivity_MembersInjector(
        userPreferenceManagerProvider, resourcesManagerProvider);
  }

  @Override
  public void injectMembers(BaseBrireNoBannerActivity instance) {
    // Both values go into fields of the parent class; create only stores the providers, which are
    // not read until this point.
    KikThemeActivity_MembersInjector.injectMUserPreferenceManager(
        instance, userPreferenceManagerProvider.get());
    KikThemeActivity_MembersInjector.injectMResourcesManager(
        instance, resourcesManagerProvider.get());
  }
}
