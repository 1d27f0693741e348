/*
 * Sets the injected fields of PrivacyIntroViewModel from dependency providers. The constructor or
 * create() stores one Provider per dependency. injectMembers then calls get() on each provider and
 * hands the value to a static setter, beginning with the resources field owned by the base class.
 * The setters assign the fields directly, which needs this class to be in the view model's
 * package, since those fields are protected or package-private.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class PrivacyIntroViewModel_MembersInjector implements MembersInjector<PrivacyIntroViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<IAbManager> _abManagerProvider;
  private final Provider<GroupRepository> _groupRepositoryProvider;
  private final Provider<GroupController> _groupControllerProvider;
  private final Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider;
  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public PrivacyIntroViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IAbManager> _abManagerProvider,
      Provider<GroupRepository> _groupRepositoryProvider,
      Provider<GroupController> _groupControllerProvider,
      Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this._abManagerProvider = _abManagerProvider;
    this._groupRepositoryProvider = _groupRepositoryProvider;
    this._groupControllerProvider = _groupControllerProvider;
    this._oneTimeUseRecordManagerProvider = _oneTimeUseRecordManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory that returns a new injector around the given providers.
   */
  public static MembersInjector<PrivacyIntroViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IAbManager> _abManagerProvider,
      Provider<GroupRepository> _groupRepositoryProvider,
      Provider<GroupController> _groupControllerProvider,
      Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {  
      return new PrivacyIntroViewModel_MembersInjector(
          resourcesProvider,
          _abManagerProvider,
          _groupRepositoryProvider,
          _groupControllerProvider,
          _oneTimeUseRecordManagerProvider,
          metricsServiceProvider);
  }

  @Override
  public void injectMembers(PrivacyIntroViewModel instance) {
    // Resources go through the base class injector because that field belongs to
    // AbstractResourceViewModel. Each provider's get() runs on every injectMembers call, so
    // whether instances are shared depends on how each provider is scoped.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_abManager(instance, _abManagerProvider.get());
    inject_groupRepository(instance, _groupRepositoryProvider.get());
    inject_groupController(instance, _groupControllerProvider.get());
    inject_oneTimeUseRecordManager(instance, _oneTimeUseRecordManagerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Each setter is static and touches one field, so a single dependency can be set without the
   * others.
   */
  public static void inject_abManager(PrivacyIntroViewModel instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_groupRepository(PrivacyIntroViewModel instance, GroupRepository _groupRepository) {
    instance._groupRepository = _groupRepository;
  }

  public static void inject_groupController(PrivacyIntroViewModel instance, GroupController _groupController) {
    instance._groupController = _groupController;
  }

  public static void inject_oneTimeUseRecordManager(PrivacyIntroViewModel instance, IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }

  public static void injectMetricsService(PrivacyIntroViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
