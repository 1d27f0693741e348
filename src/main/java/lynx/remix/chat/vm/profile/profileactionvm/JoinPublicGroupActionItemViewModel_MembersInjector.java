/*
 * Fills the six injected dependencies of `JoinPublicGroupActionItemViewModel` from providers held
 * since construction. Each `injectMembers` call takes one fresh `get()` from every provider.
 * Resources are set first through the base view model's injector, then Mixpanel, GroupController,
 * storage, the metrics service and the analytics helper, each through its own static method. Those
 * static methods write the package-private fields directly and can be called alone to set a single
 * dependency.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class JoinPublicGroupActionItemViewModel_MembersInjector implements MembersInjector<JoinPublicGroupActionItemViewModel> {
  /**
   * One provider per dependency, in the same order as the constructor and `create` parameters.
   * Swapping two arguments of the same type would be caught by the compiler, but the order still
   * has to match.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<GroupController> groupControllerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<DatametricalAnalytics> datametricalAnalyticsProvider;

  /**
   * Stores the providers only; nothing is fetched from them until `injectMembers` is called.
   */
  public JoinPublicGroupActionItemViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<GroupController> groupControllerProvider,
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<DatametricalAnalytics> datametricalAnalyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.groupControllerProvider = groupControllerProvider;
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.datametricalAnalyticsProvider = datametricalAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<JoinPublicGroupActionItemViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<GroupController> groupControllerProvider,
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<DatametricalAnalytics> datametricalAnalyticsProvider) {
    return new JoinPublicGroupActionItemViewModel_MembersInjector(
        resourcesProvider, mixpanelProvider, groupControllerProvider, storageProvider, metricsServiceProvider, datametricalAnalyticsProvider);
  }

  @Override
  public void injectMembers(JoinPublicGroupActionItemViewModel instance) {
    // Resources go through the base class injector because this class has no resources field to
    // assign.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectGroupController(instance, groupControllerProvider.get());
    // Storage is needed only when the view model was built with `fromSearch` true, yet it is still
    // fetched on every injection.
    injectStorage(instance, storageProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    injectDatametricalAnalytics(instance, datametricalAnalyticsProvider.get());
  }

  public static void injectMixpanel(JoinPublicGroupActionItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectGroupController(JoinPublicGroupActionItemViewModel instance, GroupController groupController) {
    instance.groupController = groupController;
  }

  /**
   * Assigns the storage that `tapped` passes to `markPublicGroupSearchCompleted`.
   */
  public static void injectStorage(JoinPublicGroupActionItemViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  /**
   * Assigns the service that records the group-joined metric on a successful join.
   */
  public static void injectMetricsService(JoinPublicGroupActionItemViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  /**
   * Assigns the helper that logs the "pg_join" Firebase event on a successful join.
   */
  public static void injectDatametricalAnalytics(JoinPublicGroupActionItemViewModel instance,
      DatametricalAnalytics mdatametricalAnalytics) {
    instance.datametricalAnalytics = mdatametricalAnalytics;
  }
}
