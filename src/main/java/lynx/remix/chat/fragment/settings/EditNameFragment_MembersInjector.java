/*
 * Fills the name fragment's injected fields from four providers. The constructor and create only
 * store the providers. injectMembers takes one value from each provider per call, giving storage
 * and the metrics service to the base fragment's helpers first, then setting the user profile and
 * profile-store fields through the two static helpers.
 */
package lynx.remix.chat.fragment.settings;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class EditNameFragment_MembersInjector implements MembersInjector<EditNameFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IUserProfile> _userProfileProvider;

  private final Provider<IProfile> _profileProvider;

  public EditNameFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<IProfile> _profileProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this._userProfileProvider = _userProfileProvider;
    this._profileProvider = _profileProvider;
  }

  /**
   * Static factory identical to the constructor, with arguments in the order storage, metrics,
   * user profile, profile.
   */
  public static MembersInjector<EditNameFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<IProfile> _profileProvider) {
    return new EditNameFragment_MembersInjector(
        storageProvider, metricsServiceProvider, _userProfileProvider, _profileProvider);
  }

  @Override
  public void injectMembers(EditNameFragment instance) {
    // Base-class fields are assigned before this fragment's own fields.
    KikScopedDialogFragment_MembersInjector.inject_storage(
        instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(
        instance, metricsServiceProvider.get());
    inject_userProfile(instance, _userProfileProvider.get());
    inject_profile(instance, _profileProvider.get());
  }

  /**
   * These setters write the protected fields directly, which works because the injector is in the
   * fragment's package.
   */
  public static void inject_userProfile(
      EditNameFragment instance, IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_profile(
      EditNameFragment instance, IProfile _profile) {
    instance._profile = _profile;
  }
}
