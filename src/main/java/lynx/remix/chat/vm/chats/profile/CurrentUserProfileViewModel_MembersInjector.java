/*
 * Fills the nine @Inject fields of CurrentUserProfileViewModel from Dagger providers. The
 * constructor, or the static create factory, keeps one Provider per field. injectMembers calls
 * get() on each at injection time and writes the results straight into the instance's protected
 * fields. Each static inject_ method sets one field from a value the caller supplies and leaves
 * the rest untouched. The view model's attach reads _profileRepository right after injection, so
 * that field must be set by then.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class CurrentUserProfileViewModel_MembersInjector
        implements MembersInjector<lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel> {
  /**
   * Provider fields are final and set only in the constructor; their order differs from the view
   * model's field order, but each maps to exactly one field by type.
   */
  private final Provider<IContactImageProvider<Bitmap>> imageProviderProvider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * All nine provider types differ, so passing arguments in the wrong order fails to compile
   * rather than filling the wrong field.
   */
  public CurrentUserProfileViewModel_MembersInjector(Provider<IContactImageProvider<Bitmap>> imageProviderProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.imageProviderProvider = imageProviderProvider;
    this.userProfileProvider = userProfileProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.abManagerProvider = abManagerProvider;

    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory that only forwards its nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel> create(
      Provider<IContactImageProvider<Bitmap>> imageProviderProvider,
          Provider<IUserProfile> userProfileProvider,
          Provider<Mixpanel> mixpanelProvider,
          Provider<IAbManager> abManagerProvider,
          Provider<IContactProfileRepository> profileRepositoryProvider,
          Provider<Resources> resourcesProvider,
          Provider<UserRepository> userRepositoryProvider,
          Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
          Provider<MetricsService> metricsServiceProvider) {
    return new CurrentUserProfileViewModel_MembersInjector(
    imageProviderProvider,

        userProfileProvider,

        mixpanelProvider,

        abManagerProvider,

        profileRepositoryProvider,

        resourcesProvider,

        userRepositoryProvider,

        oneTimeUseRecordManagerProvider,

        metricsServiceProvider);
  }

  /**
   * Every field is written in one pass from a fresh get() call, so a provider without scoping can
   * supply a new object for each instance injected.
   */
  @Override
  public void injectMembers(lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance) {
    instance._imageProvider = imageProviderProvider.get();
    instance._userProfile = userProfileProvider.get();
    instance._mixpanel = mixpanelProvider.get();
    instance._abManager = abManagerProvider.get();
    instance._profileRepository = profileRepositoryProvider.get();
    instance._resources = resourcesProvider.get();
    instance._userRepository = userRepositoryProvider.get();
    instance._oneTimeUseRecordManager = oneTimeUseRecordManagerProvider.get();
    instance._metricsService = metricsServiceProvider.get();
  }

  /**
   * Sets only _imageProvider; code outside the view model can do this because the field is
   * protected and this class shares its package.
   */
  public static void inject_imageProvider(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      IContactImageProvider<Bitmap> _imageProvider) {
    instance._imageProvider = _imageProvider;
  }

  /**
   * The profile set here feeds username, name, the picture flag and picture requests in the view
   * model.
   */
  public static void inject_userProfile(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_mixpanel(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_abManager(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_profileRepository(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      IContactProfileRepository _profileRepository) {
    instance._profileRepository = _profileRepository;
  }

  /**
   * In the view model these resources supply only the strings of the emoji status error dialog.
   */
  public static void inject_resources(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      Resources _resources) {
    instance._resources = _resources;
  }

  /**
   * The repository set here backs emojiStatus() and the user lookup before the emoji picker opens.
   */
  public static void inject_userRepository(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      UserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }

  /**
   * The record manager set here holds the emoji status tooltip flag read and written by
   * onEmojiStatusTapped.
   */
  public static void inject_oneTimeUseRecordManager(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }

  /**
   * The metrics service set here receives the screen-opened events sent by the name and picture
   * taps.
   */
  public static void inject_metricsService(
      lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel instance,
      MetricsService _metricsService) {
    instance._metricsService = _metricsService;
  }
}
