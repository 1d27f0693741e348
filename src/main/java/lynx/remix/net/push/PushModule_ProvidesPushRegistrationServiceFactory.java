/*
 * Dagger factory that builds an IPushRegistrationService. It pulls ICommunication and IUserProfile
 * from their providers and passes them to PushModule.providesPushRegistrationService. get hands
 * off to the static provideInstance, and this class keeps no result, so each get call builds a new
 * service. The static helper rejects a null module result.
 */
package lynx.remix.net.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IUserProfile;

public final class PushModule_ProvidesPushRegistrationServiceFactory implements Factory<IPushRegistrationService> {
  private final PushModule module;

  private final Provider<ICommunication> communicationProvider;

  private final Provider<IUserProfile> userProfileProvider;

  public PushModule_ProvidesPushRegistrationServiceFactory(
      PushModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IUserProfile> userProfileProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public IPushRegistrationService get() {
    return provideInstance(module, communicationProvider, userProfileProvider);
  }

  public static IPushRegistrationService provideInstance(
      PushModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IUserProfile> userProfileProvider) {
    // Providers are resolved at call time, so each build gets whatever instances the providers
    // return at that moment.
    return providesPushRegistrationService(module, communicationProvider.get(), userProfileProvider.get());
  }

  public static PushModule_ProvidesPushRegistrationServiceFactory create(
      PushModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IUserProfile> userProfileProvider) {
    return new PushModule_ProvidesPushRegistrationServiceFactory(module, communicationProvider, userProfileProvider);
  }

  public static IPushRegistrationService providesPushRegistrationService(
      PushModule instance, ICommunication communication, IUserProfile userProfile) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesPushRegistrationService(communication, userProfile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
