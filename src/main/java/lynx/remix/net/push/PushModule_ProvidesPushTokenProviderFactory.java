/*
 * Factory for IPushTokenProvider that needs only the module. Each get calls
 * PushModule.providesPushTokenProvider, which returns a new FirebasePushTokenProvider, and checks
 * that the result is not null.
 */
package lynx.remix.net.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvidesPushTokenProviderFactory implements Factory<IPushTokenProvider> {
  private final PushModule module;

  public PushModule_ProvidesPushTokenProviderFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public IPushTokenProvider get() {
    return provideInstance(module);
  }

  public static IPushTokenProvider provideInstance(PushModule module) {
    return providesPushTokenProvider(module);
  }

  public static PushModule_ProvidesPushTokenProviderFactory create(PushModule module) {
    return new PushModule_ProvidesPushTokenProviderFactory(module);
  }

  public static IPushTokenProvider providesPushTokenProvider(PushModule instance) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesPushTokenProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
