package lynx.remix.challenge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;

/**
 * We have an injectable "constructor" with two dependencies: {@link
 * #communicationProvider} and {@link #contextProvider}. Each {@link Factory} instance has two
 * parameters, representing the same dependencies in the same order.
 */
public final class SafetyNetValidator_Factory implements Factory<SafetyNetValidator> {
  private final Provider<ICommunication> communicationProvider;
  private final Provider<Context> contextProvider;

  public SafetyNetValidator_Factory(
      Provider<ICommunication> communicationProvider, Provider<Context> contextProvider) {
    this.communicationProvider = communicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SafetyNetValidator get() {
    // Each get() builds a new validator, which connects to the Google API and registers its
    // listeners.
    return provideInstance(communicationProvider, contextProvider);
  }

  public static SafetyNetValidator provideInstance(
      Provider<ICommunication> communicationProvider, Provider<Context> contextProvider) {
    // Both providers are queried on every call, in constructor parameter order.
    return new SafetyNetValidator(communicationProvider.get(), contextProvider.get());
  }

  public static SafetyNetValidator_Factory create(
      Provider<ICommunication> communicationProvider, Provider<Context> contextProvider) {
    return new SafetyNetValidator_Factory(communicationProvider, contextProvider);
  }

  /** Proxies {@link SafetyNetValidator#SafetyNetValidator} */
  public static SafetyNetValidator newSafetyNetValidator(
      ICommunication communication, Context context) {
    // Builds from the given instances directly, without going through the providers.
    return new SafetyNetValidator(communication, context);
  }
}
