/*
 * Implements Dagger's MembersInjector for SuggestInterestViewModel by writing a metrics service
 * from the held provider into the instance's package-private field.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestInterestViewModel_MembersInjector implements MembersInjector<SuggestInterestViewModel> {
  private final Provider<MetricsService> metricsServiceProvider;

  public SuggestInterestViewModel_MembersInjector(Provider<MetricsService> metricsServiceProvider) {
    this.metricsServiceProvider = metricsServiceProvider;
  }

  public static MembersInjector<SuggestInterestViewModel> create(Provider<MetricsService> metricsServiceProvider) {
    return new SuggestInterestViewModel_MembersInjector(metricsServiceProvider);
  }

  @Override
  public void injectMembers(SuggestInterestViewModel instance) {
    // Calls the provider on every injection, so repeated injections may get different instances
    // depending on its scope.
    instance.metricsService = metricsServiceProvider.get();
  }

  /**
   * Static alternative that sets the field directly from a given service, with no provider
   * involved.
   */
  public static void injectMetricsService(SuggestInterestViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
