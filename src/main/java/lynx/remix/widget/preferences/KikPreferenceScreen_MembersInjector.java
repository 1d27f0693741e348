/*
 * Fills the only injected field of a KikPreferenceScreen, the metrics wrapper declared on
 * KikPreference, and asks the stored provider for it on each injectMembers call.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;

public final class KikPreferenceScreen_MembersInjector
    implements MembersInjector<KikPreferenceScreen> {
  private final Provider<IClientMetricsWrapper> metricsWrapperProvider;

  public KikPreferenceScreen_MembersInjector(
      Provider<IClientMetricsWrapper> metricsWrapperProvider) {
    this.metricsWrapperProvider = metricsWrapperProvider;
  }

  public static MembersInjector<KikPreferenceScreen> create(
      Provider<IClientMetricsWrapper> metricsWrapperProvider) {
    return new KikPreferenceScreen_MembersInjector(metricsWrapperProvider);
  }

  @Override
  public void injectMembers(KikPreferenceScreen instance) {
    // The assignment is delegated to KikPreference's injector because the field is declared there.
    KikPreference_MembersInjector.inject_metrics(instance, metricsWrapperProvider.get());
  }
}
