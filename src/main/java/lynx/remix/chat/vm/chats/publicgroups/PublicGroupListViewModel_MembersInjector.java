/*
 * Dagger members injector that fills the three injected fields of the public-group list view
 * model: the suggested-groups manager, the resources and the metrics service. injectMembers takes
 * one instance from each provider per call and passes it to a static setter that writes the field
 * directly. Those fields must therefore stay reachable from this package.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.SuggestedPublicGroupsManager;

public final class PublicGroupListViewModel_MembersInjector implements MembersInjector<PublicGroupListViewModel> {
  /**
   * Providers are stored instead of instances, so each injectMembers call may get fresh objects,
   * depending on each provider's scope.
   */
  private final Provider<SuggestedPublicGroupsManager> suggestedPublicGroupsManagerProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<MetricsService> metricsServiceProvider;

  public PublicGroupListViewModel_MembersInjector(
      Provider<SuggestedPublicGroupsManager> suggestedPublicGroupsManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.suggestedPublicGroupsManagerProvider = suggestedPublicGroupsManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  public static MembersInjector<PublicGroupListViewModel> create(
      Provider<SuggestedPublicGroupsManager> suggestedPublicGroupsManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new PublicGroupListViewModel_MembersInjector(
        suggestedPublicGroupsManagerProvider, resourcesProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(PublicGroupListViewModel instance) {
    // Each setter writes its own field, so the order of these three calls does not change the
    // result.
    inject_suggestedPublicGroupsManager(instance, suggestedPublicGroupsManagerProvider.get());
    inject_resources(instance, resourcesProvider.get());
    inject_metricsService(instance, metricsServiceProvider.get());
  }

  public static void inject_suggestedPublicGroupsManager(PublicGroupListViewModel instance,
      SuggestedPublicGroupsManager suggestedPublicGroupsManager) {
    instance._suggestedPublicGroupsManager = suggestedPublicGroupsManager;
  }

  public static void inject_resources(PublicGroupListViewModel instance,
      Resources resources) {
    instance._resources = resources;
  }

  public static void inject_metricsService(PublicGroupListViewModel instance,
      MetricsService metricsService) {
    instance._metricsService = metricsService;
  }
}
