/*
 * Fills the two injected fields of a KikSwitchPreference from providers. injectMembers asks each
 * provider for a value on each call and writes it straight into the protected field through the
 * static setters. Direct assignment works because the injector sits in the same package as the
 * fields. create is a factory taking the same arguments as the constructor.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;

import lynx.remix.analytics.DatametricalAnalytics;

/**
 * Sets the injected fields of KikSwitchPreference; subclass injectors call the static setters.
 */
public final class KikSwitchPreference_MembersInjector
    implements MembersInjector<KikSwitchPreference> {
  private final Provider<IClientMetricsWrapper> metricsWrapperProvider;
  private final Provider<DatametricalAnalytics> datametricalProvider;

  public KikSwitchPreference_MembersInjector(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<DatametricalAnalytics> datametricalProvider) {
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.datametricalProvider = datametricalProvider;
  }

  public static MembersInjector<KikSwitchPreference> create(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<DatametricalAnalytics> datametricalProvider) {
    return new KikSwitchPreference_MembersInjector(metricsWrapperProvider, datametricalProvider);
  }

  @Override
  public void injectMembers(KikSwitchPreference instance) {
    // The providers are queried anew on each call, so whether two instances share one object
    // depends on how the providers are scoped.
    inject_metrics(instance, metricsWrapperProvider.get());
    inject_datametrical(instance, datametricalProvider.get());
  }

  public static void inject_metrics(KikSwitchPreference instance, IClientMetricsWrapper _metrics) {
    instance._metrics = _metrics;
  }

  public static void inject_datametrical(KikSwitchPreference instance, DatametricalAnalytics _datametrical) {
    instance._datametrical = _datametrical;
  }
}
