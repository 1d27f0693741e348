/*
 * Injects the one metrics field that PasswordPreference inherits, handing the assignment to the
 * parent preference's injector. The provider is asked for a value once per injectMembers call, and
 * the constructor and create only store it.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;

public final class PasswordPreference_MembersInjector implements MembersInjector<PasswordPreference> {
  private final Provider<IClientMetricsWrapper> metricsProvider;

  public PasswordPreference_MembersInjector(Provider<IClientMetricsWrapper> metricsProvider) {
    this.metricsProvider = metricsProvider;
  }

  public static MembersInjector<PasswordPreference> create(
      Provider<IClientMetricsWrapper> metricsProvider) {
    return new PasswordPreference_MembersInjector(metricsProvider);
  }

  @Override
  public void injectMembers(PasswordPreference instance) {
    KikPreference_MembersInjector.inject_metrics(instance, metricsProvider.get());
  }
}
