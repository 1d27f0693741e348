/*
 * Fills the resources member and the two metrics members of a ChangeConvoThemeActionItemViewModel
 * from javax.inject providers. create and the constructor only keep the providers. injectMembers
 * pulls one value from each provider and assigns them in order: the base resources first, then the
 * metrics service, then the events helper. This order matches the parameter order of create.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProductEventsMetricsHelper;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class ChangeConvoThemeActionItemViewModel_MembersInjector implements MembersInjector<ChangeConvoThemeActionItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider;

  /**
   * Holding on to the providers defers every get() call until injectMembers is called.
   */
  public ChangeConvoThemeActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<MetricsService> metricsServiceProvider, Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.productEventsMetricsHelperProvider = productEventsMetricsHelperProvider;
  }

  /**
   * Static factory that forwards the three providers unchanged to the constructor.
   */
  public static MembersInjector<ChangeConvoThemeActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<MetricsService> metricsServiceProvider, Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider) {
    return new ChangeConvoThemeActionItemViewModel_MembersInjector(resourcesProvider, metricsServiceProvider, productEventsMetricsHelperProvider);
  }

  @Override
  public void injectMembers(final ChangeConvoThemeActionItemViewModel instance) {
    // The base resources member is filled through the resource view model's shared static setter.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    // After this line and the next, both members used by tapped are set. tapped needs them,
    // because it tracks the event before navigating.
    inject_metricsService(instance, metricsServiceProvider.get());
    inject_productEventsMetricsHelper(instance, productEventsMetricsHelperProvider.get());
  }

  /**
   * A direct assignment with no null check; a null argument leaves the member null.
   */
  public static void inject_metricsService(ChangeConvoThemeActionItemViewModel instance,
      MetricsService metricsService) {
    instance._metricsService = metricsService;
  }

  /**
   * Same pattern as above. The member is protected, so a static setter in the same package can
   * write it.
   */
  public static void inject_productEventsMetricsHelper(
      ChangeConvoThemeActionItemViewModel instance,
      IProductEventsMetricsHelper productEventsMetricsHelper) {
    instance._productEventsMetricsHelper = productEventsMetricsHelper;
  }
}
