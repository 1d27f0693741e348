/*
 * Dagger factory for IPushTokenManager. It resolves the registration service, token storage and
 * token provider from their providers and passes them to PushModule.providesPushTokenManager. get
 * goes through the static provideInstance and keeps nothing between calls, so each call creates a
 * new manager. The static helper checks that the module did not return null.
 */
package lynx.remix.net.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvidesPushTokenManagerFactory implements Factory<IPushTokenManager> {
  private final PushModule module;

  private final Provider<IPushRegistrationService> registrationServiceProvider;

  private final Provider<IPushTokenStorage> tokenStorageProvider;

  private final Provider<IPushTokenProvider> tokenProviderProvider;

  public PushModule_ProvidesPushTokenManagerFactory(
      PushModule module,
      Provider<IPushRegistrationService> registrationServiceProvider,
      Provider<IPushTokenStorage> tokenStorageProvider,
      Provider<IPushTokenProvider> tokenProviderProvider) {
    this.module = module;
    this.registrationServiceProvider = registrationServiceProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public IPushTokenManager get() {
    // Each call builds a new PushTokenManager, and each one subscribes to canRegisterForPush in
    // its constructor, so only a caching wrapper keeps this to a single subscription.
    return provideInstance(module, registrationServiceProvider, tokenStorageProvider, tokenProviderProvider);
  }

  public static IPushTokenManager provideInstance(
      PushModule module,
      Provider<IPushRegistrationService> registrationServiceProvider,
      Provider<IPushTokenStorage> tokenStorageProvider,
      Provider<IPushTokenProvider> tokenProviderProvider) {
    // The providers are resolved in argument order: registration service, then storage, then token
    // provider.
    return providesPushTokenManager(module, registrationServiceProvider.get(), tokenStorageProvider.get(), tokenProviderProvider.get());
  }

  public static PushModule_ProvidesPushTokenManagerFactory create(
      PushModule module,
      Provider<IPushRegistrationService> registrationServiceProvider,
      Provider<IPushTokenStorage> tokenStorageProvider,
      Provider<IPushTokenProvider> tokenProviderProvider) {
    return new PushModule_ProvidesPushTokenManagerFactory(module, registrationServiceProvider, tokenStorageProvider, tokenProviderProvider);
  }

  public static IPushTokenManager providesPushTokenManager(
      PushModule instance, IPushRegistrationService registrationService, IPushTokenStorage tokenStorage, IPushTokenProvider tokenProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null for
    // this non-@Nullable binding.
    return Preconditions.checkNotNull(instance.providesPushTokenManager(registrationService, tokenStorage, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
