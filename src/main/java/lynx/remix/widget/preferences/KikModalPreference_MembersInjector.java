/*
 * Fills a KikModalPreference's metrics wrapper and metrics service from two providers each time
 * injectMembers runs; the constructor and create only keep the providers. The static inject_
 * helpers set a single field from a value the caller already has and do not touch any provider.
 */
package lynx.remix.widget.preferences;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;

public final class KikModalPreference_MembersInjector
    implements MembersInjector<KikModalPreference> {
  private final Provider<IClientMetricsWrapper> metricsWrapperProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  public KikModalPreference_MembersInjector(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  public static MembersInjector<KikModalPreference> create(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new KikModalPreference_MembersInjector(metricsWrapperProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(KikModalPreference instance) {
    // Both values are fetched at injection time, so the instance gets whatever each provider
    // supplies at that moment.
    instance._metrics = metricsWrapperProvider.get();
    instance._metricsService = metricsServiceProvider.get();
  }

  public static void inject_metrics(KikModalPreference instance, IClientMetricsWrapper _metrics) {
    instance._metrics = _metrics;
  }

  public static void inject_metricsService(
      KikModalPreference instance, MetricsService _metricsService) {
    instance._metricsService = _metricsService;
  }
}
