/*
 * Sets KikPreference's metrics wrapper, either from the stored provider on each injectMembers call
 * or directly through the static inject_metrics. The subclass injectors call inject_metrics, so
 * the inherited field is always assigned in this one place.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;

public final class KikPreference_MembersInjector
    implements MembersInjector<KikPreference> {
  private final Provider<IClientMetricsWrapper> metricsWrapperProvider;

  public KikPreference_MembersInjector(
      Provider<IClientMetricsWrapper> metricsWrapperProvider) {
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  public static MembersInjector<KikPreference> create(
      Provider<IClientMetricsWrapper> metricsWrapperProvider) {
    return new KikPreference_MembersInjector(metricsWrapperProvider);
  }

  @Override
  public void injectMembers(KikPreference instance) {
    instance._metrics = metricsWrapperProvider.get();
  }

  public static void inject_metrics(KikPreference instance, IClientMetricsWrapper _metrics) {
    instance._metrics = _metrics;
  }
}
