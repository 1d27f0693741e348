/*
 * Fills a KikNotificationHelpNotice's fields: first the metrics wrapper inherited from
 * KikPreference, then its own metrics service. Providers are stored by the constructor or through
 * create, and are asked for values on every injectMembers call. injectMetricsService sets the one
 * field directly from a given value.
 */
package lynx.remix.widget.preferences;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;

public final class KikNotificationHelpNotice_MembersInjector
    implements MembersInjector<KikNotificationHelpNotice> {
  private final Provider<IClientMetricsWrapper> metricsWrapperProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  public KikNotificationHelpNotice_MembersInjector(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  public static MembersInjector<KikNotificationHelpNotice> create(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new KikNotificationHelpNotice_MembersInjector(
        metricsWrapperProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(KikNotificationHelpNotice instance) {
    // KikPreference's injector assigns only _metrics, so the metrics service is set separately
    // afterwards.
    KikPreference_MembersInjector.inject_metrics(instance, metricsWrapperProvider.get());
    instance.metricsService = metricsServiceProvider.get();
  }

  public static void injectMetricsService(
      KikNotificationHelpNotice instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
