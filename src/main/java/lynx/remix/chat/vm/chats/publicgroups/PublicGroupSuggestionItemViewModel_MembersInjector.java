/*
 * Dagger members injector for PublicGroupSuggestionItemViewModel that resolves four providers and
 * writes the results into the instance's injected fields. The group repository goes through
 * AbstractPublicGroupItemViewModel_MembersInjector's static helper, because that field belongs to
 * the abstract parent. The abManager, resources and metricsService fields use this class's static
 * setters. component.inject in the view model's attach is what eventually reaches injectMembers.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;

public final class PublicGroupSuggestionItemViewModel_MembersInjector
    implements MembersInjector<PublicGroupSuggestionItemViewModel> {
  /**
   * Providers are only stored here; each get() is deferred to injectMembers.
   */
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<MetricsService> metricsServiceProvider;

  public PublicGroupSuggestionItemViewModel_MembersInjector(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.abManagerProvider = abManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<PublicGroupSuggestionItemViewModel> create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new PublicGroupSuggestionItemViewModel_MembersInjector(
        groupRepositoryProvider, abManagerProvider, resourcesProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(PublicGroupSuggestionItemViewModel instance) {
    // The parent's repository field is set first, then the three fields declared on the subclass.
    AbstractPublicGroupItemViewModel_MembersInjector.injectGroupRepository(
        instance, groupRepositoryProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    injectResources(instance, resourcesProvider.get());
    // After this line metricsService is non-null, which onItemClick depends on.
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Writes straight to the field, with no null check; a null value stays null.
   */
  public static void injectAbManager(
      PublicGroupSuggestionItemViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  /**
   * Sets the resources that headerText reads.
   */
  public static void injectResources(
      PublicGroupSuggestionItemViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectMetricsService(
      PublicGroupSuggestionItemViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
