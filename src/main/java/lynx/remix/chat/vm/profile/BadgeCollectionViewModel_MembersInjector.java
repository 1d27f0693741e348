/*
 * Dagger members injector for BadgeCollectionViewModel. It keeps one provider per injected field
 * and, when injectMembers runs, takes a value from each and writes it directly into the view
 * model's protected fields: the trusted-bot status repository first, then the user repository. The
 * static inject_ methods each set a single field and can be called without an injector instance.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.domain.users.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.ITrustedBotStatusRepository;

public final class BadgeCollectionViewModel_MembersInjector implements MembersInjector<BadgeCollectionViewModel> {
  private final Provider<ITrustedBotStatusRepository> trustedBotStatusRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public BadgeCollectionViewModel_MembersInjector(Provider<ITrustedBotStatusRepository> trustedBotStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.trustedBotStatusRepositoryProvider = trustedBotStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that forwards both providers to the constructor in the same order.
   */
  public static MembersInjector<BadgeCollectionViewModel> create(
      Provider<ITrustedBotStatusRepository> trustedBotStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BadgeCollectionViewModel_MembersInjector(trustedBotStatusRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BadgeCollectionViewModel instance) {
    // Each get call may return a fresh instance or a shared one, depending on how the binding is
    // scoped.
    inject_trustedBotStatusRepository(instance, trustedBotStatusRepositoryProvider.get());
    inject_userRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain field assignment; it works because the field is protected and this class is in the same
   * package as the view model.
   */
  public static void inject_trustedBotStatusRepository(BadgeCollectionViewModel instance,
      ITrustedBotStatusRepository _trustedBotStatusRepository) {
    instance._trustedBotStatusRepository = _trustedBotStatusRepository;
  }

  public static void inject_userRepository(BadgeCollectionViewModel instance, UserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }
}
