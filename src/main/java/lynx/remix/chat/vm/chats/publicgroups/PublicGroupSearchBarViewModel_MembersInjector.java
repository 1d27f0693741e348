/*
 * Dagger members injector for the search bar view model that sets its metrics service and Mixpanel
 * fields, pulling a value from each provider on every injectMembers call. The static helpers each
 * assign one field directly. Both fields must be set before the bar's input, clear, enter or exit
 * handlers run, because those handlers track events through them.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicGroupSearchBarViewModel_MembersInjector implements MembersInjector<PublicGroupSearchBarViewModel> {
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  public PublicGroupSearchBarViewModel_MembersInjector(
      Provider<MetricsService> metricsServiceProvider, 
      Provider<Mixpanel> mixpanelProvider) {  
    this.metricsServiceProvider = metricsServiceProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<PublicGroupSearchBarViewModel> create(
      Provider<MetricsService> metricsServiceProvider, 
      Provider<Mixpanel> mixpanelProvider) {  
      return new PublicGroupSearchBarViewModel_MembersInjector(metricsServiceProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(PublicGroupSearchBarViewModel instance) {  
    // The two assignments are independent of each other, and get is called afresh on each
    // injection.
    instance.metricsService = metricsServiceProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static void injectMetricsService(final PublicGroupSearchBarViewModel instance, final MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  public static void injectMixpanel(final PublicGroupSearchBarViewModel instance, final Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
