/*
 * Fills three fields of an AnonymousMatchBarViewModel: the one-time-use record manager, the A/B
 * manager and the metrics service. injectMembers fetches one value from each provider in that
 * order and writes it through this class's static setters.
 */
package lynx.remix.chat.vm.conversations;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class AnonymousMatchBarViewModel_MembersInjector
    implements MembersInjector<AnonymousMatchBarViewModel> {
  /**
   * The first provider asked in injectMembers.
   */
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Keeps the three providers without calling them.
   */
  public AnonymousMatchBarViewModel_MembersInjector(
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.abManagerProvider = abManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<AnonymousMatchBarViewModel> create(
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new AnonymousMatchBarViewModel_MembersInjector(
        oneTimeUseRecordManagerProvider, abManagerProvider, metricsServiceProvider);
  }

  /**
   * An exception from a provider leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(AnonymousMatchBarViewModel instance) {
    injectOneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Assigns the field directly, with no null check.
   */
  public static void injectOneTimeUseRecordManager(
      AnonymousMatchBarViewModel instance,
      IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance.oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  /**
   * Assigns the A/B manager field as given.
   */
  public static void injectAbManager(
      AnonymousMatchBarViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  /**
   * Assigns the metrics service field as given.
   */
  public static void injectMetricsService(
      AnonymousMatchBarViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
