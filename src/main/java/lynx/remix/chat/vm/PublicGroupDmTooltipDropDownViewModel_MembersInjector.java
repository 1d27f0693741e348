/*
 * Sets the injected fields of PublicGroupDmTooltipDropDownViewModel from dependency providers. The
 * injector stores one Provider per dependency. injectMembers calls get() on each one and passes
 * the result to a static setter, with the resources field of the base class set first through that
 * class's own injector. The setters write the package-private fields directly, so this class must
 * stay in the same package as the view model.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class PublicGroupDmTooltipDropDownViewModel_MembersInjector implements MembersInjector<PublicGroupDmTooltipDropDownViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;
  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Keeps the providers without calling them, which defers fetching each dependency until
   * injection.
   */
  public PublicGroupDmTooltipDropDownViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.abManagerProvider = abManagerProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Factory equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PublicGroupDmTooltipDropDownViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {  
      return new PublicGroupDmTooltipDropDownViewModel_MembersInjector(
          resourcesProvider,
          abManagerProvider,
          groupRepositoryProvider,
          oneTimeUseRecordManagerProvider,
          metricsServiceProvider);
  }

  @Override
  public void injectMembers(PublicGroupDmTooltipDropDownViewModel instance) {
    // Every call fetches fresh values from the providers, so injecting again replaces all five
    // fields.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
    injectOneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * A static setter for a single field, callable without building the whole injector.
   */
  public static void injectAbManager(PublicGroupDmTooltipDropDownViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  public static void injectGroupRepository(PublicGroupDmTooltipDropDownViewModel instance, GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectOneTimeUseRecordManager(PublicGroupDmTooltipDropDownViewModel instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance.oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  public static void injectMetricsService(PublicGroupDmTooltipDropDownViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
