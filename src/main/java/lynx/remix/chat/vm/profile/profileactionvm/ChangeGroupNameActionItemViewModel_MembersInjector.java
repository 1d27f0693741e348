/*
 * Fills the resources member and the metrics service of a ChangeGroupNameActionItemViewModel from
 * javax.inject providers. create and the constructor only store the two providers. injectMembers
 * fetches each value once, setting the base resources first and then the metrics service that
 * tapped uses for public groups.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class ChangeGroupNameActionItemViewModel_MembersInjector implements MembersInjector<ChangeGroupNameActionItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Stores the providers only; no value is fetched until injection.
   */
  public ChangeGroupNameActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<MetricsService> metricsServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory that passes both providers to the constructor unchanged.
   */
  public static MembersInjector<ChangeGroupNameActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<MetricsService> metricsServiceProvider) {
    return new ChangeGroupNameActionItemViewModel_MembersInjector(resourcesProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(final ChangeGroupNameActionItemViewModel instance) {
    // The base resources are filled through the resource view model's shared static setter.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_metricsService(instance, metricsServiceProvider.get());
  }

  /**
   * A direct assignment to the protected member, with no null check. It is public and static, so
   * other injectors in this package can reuse it.
   */
  public static void inject_metricsService(ChangeGroupNameActionItemViewModel instance,
      MetricsService metricsService) {
    instance._metricsService = metricsService;
  }
}
