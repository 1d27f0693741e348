/*
 * Fills the three @Inject fields of CurrentUserInterestsViewModel from Dagger providers. The
 * constructor or create stores each provider once. injectMembers calls get() on each when it runs
 * and writes the results into the instance. The static methods set one field each from a value the
 * caller supplies.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;

public final class CurrentUserInterestsViewModel_MembersInjector
        implements MembersInjector<lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel> {
  /**
   * Final providers, one per field, assigned only in the constructor.
   */
  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CurrentUserInterestsViewModel_MembersInjector(Provider<MetricsService> metricsServiceProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.metricsServiceProvider = metricsServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same three providers in the same
   * order.
   */
  public static MembersInjector<lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel> create(
      Provider<MetricsService> metricsServiceProvider,
          Provider<IContactProfileRepository> profileRepositoryProvider,
          Provider<UserRepository> userRepositoryProvider) {
    return new CurrentUserInterestsViewModel_MembersInjector(
    metricsServiceProvider,

        profileRepositoryProvider,

        userRepositoryProvider);
  }

  /**
   * All three fields are written from fresh get() calls; the view model's attach uses
   * _profileRepository right after its inject call, so it must be set by then.
   */
  @Override
  public void injectMembers(lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel instance) {
    instance._metricsService = metricsServiceProvider.get();
    instance._profileRepository = profileRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void inject_metricsService(
      lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel instance,
      MetricsService _metricsService) {
    instance._metricsService = _metricsService;
  }

  public static void inject_profileRepository(
      lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel instance,
      IContactProfileRepository _profileRepository) {
    instance._profileRepository = _profileRepository;
  }

  /**
   * Named without the underscore because the target field userRepository has none; that field is
   * package-private, so only same-package code such as this class can set it.
   */
  public static void injectUserRepository(
      lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
