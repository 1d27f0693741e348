/*
 * Sets the two repository fields of a RatingViewModel from providers. injectMembers pulls one
 * value from each provider per call and assigns it through the static helpers. Those helpers can
 * also be called alone to set a single field directly.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.domain.users.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IBotProfileRepository;

public final class RatingViewModel_MembersInjector implements MembersInjector<RatingViewModel> {
  private final Provider<IBotProfileRepository> profileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RatingViewModel_MembersInjector(Provider<IBotProfileRepository> profileRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {  
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RatingViewModel> create(Provider<IBotProfileRepository> profileRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new RatingViewModel_MembersInjector(profileRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RatingViewModel instance) {  
    // Both fields are filled before injectMembers returns, which attach depends on because it
    // reads profileRepository right after injection.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so it works only because the field is package-visible rather than
   * private.
   */
  public static void injectProfileRepository(RatingViewModel instance, IBotProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectUserRepository(RatingViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
