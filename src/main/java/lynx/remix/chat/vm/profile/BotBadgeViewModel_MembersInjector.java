/*
 * Dagger members injector for BotBadgeViewModel. It holds three providers and, when injectMembers
 * runs, first fills the resources field through the base resource view model's injector, then the
 * trusted-bot status and user repositories through its own static setters. The setters assign the
 * protected fields directly and can be called without an injector instance.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import com.fenterex.core.domain.users.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.ITrustedBotStatusRepository;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class BotBadgeViewModel_MembersInjector implements MembersInjector<BotBadgeViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<ITrustedBotStatusRepository> trustedBotStatusRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public BotBadgeViewModel_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<ITrustedBotStatusRepository> trustedBotStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.trustedBotStatusRepositoryProvider = trustedBotStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor and passing them on
   * unchanged.
   */
  public static MembersInjector<BotBadgeViewModel> create(Provider<Resources> resourcesProvider,
      Provider<ITrustedBotStatusRepository> trustedBotStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BotBadgeViewModel_MembersInjector(resourcesProvider, trustedBotStatusRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BotBadgeViewModel instance) {
    // The inherited field is set first, followed by the fields declared on BotBadgeViewModel
    // itself.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    // Each get call may hand back a new or a shared instance, depending on the binding's scope.
    inject_trustedBotStatusRepository(instance, trustedBotStatusRepositoryProvider.get());
    inject_userRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Direct field write; it works because the field is protected and this class is in the same
   * package.
   */
  public static void inject_trustedBotStatusRepository(BotBadgeViewModel instance,
      ITrustedBotStatusRepository _trustedBotStatusRepository) {
    instance._trustedBotStatusRepository = _trustedBotStatusRepository;
  }

  public static void inject_userRepository(BotBadgeViewModel instance, UserRepository _userRepository) {
    instance._userRepository = _userRepository;
  }
}
