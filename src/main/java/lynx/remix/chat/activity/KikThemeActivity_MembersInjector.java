/*
 * Dagger injector for KikThemeActivity. It holds one provider for each of the two fields.
 * injectMembers takes a value from each provider, UserPreferenceManager first and then
 * ResourcesManager, and hands them to the static setters. The setters write the protected fields
 * directly, which works because this class is in the same package.
 */
package lynx.remix.chat.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.util.ResourcesManager;

/**
 * Fills the two fields that KikThemeActivity declares; the injectors of its subclasses call the static setters.
 */
public final class KikThemeActivity_MembersInjector implements MembersInjector<KikThemeActivity> {
  /**
   * Asked for a value on each injectMembers call; whether that is a new instance depends on how
   * the binding is scoped.
   */
  private final Provider<UserPreferenceManager> mUserPreferenceManagerProvider;

  private final Provider<ResourcesManager> mResourcesManagerProvider;

  public KikThemeActivity_MembersInjector(
      Provider<UserPreferenceManager> mUserPreferenceManagerProvider,
      Provider<ResourcesManager> mResourcesManagerProvider) {
    this.mUserPreferenceManagerProvider = mUserPreferenceManagerProvider;
    this.mResourcesManagerProvider = mResourcesManagerProvider;
  }

  public static MembersInjector<KikThemeActivity> create(
      Provider<UserPreferenceManager> mUserPreferenceManagerProvider,
      Provider<ResourcesManager> mResourcesManagerProvider) {
    return new KikThemeActivity_MembersInjector(mUserPreferenceManagerProvider, mResourcesManagerProvider);
  }

  @Override
  public void injectMembers(KikThemeActivity instance) {
    injectMUserPreferenceManager(instance, mUserPreferenceManagerProvider.get());
    injectMResourcesManager(instance, mResourcesManagerProvider.get());
  }

  public static void injectMUserPreferenceManager(
      KikThemeActivity instance, UserPreferenceManager mUserPreferenceManager) {
    // Plain field assignment with no null check, so whatever the provider returned is stored.
    instance.mUserPreferenceManager = mUserPreferenceManager;
  }

  public static void injectMResourcesManager(KikThemeActivity instance, ResourcesManager mResourcesManager) {
    instance.mResourcesManager = mResourcesManager;
  }
}
