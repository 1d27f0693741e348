/*
 * Fills the injectable fields of a ConvoThemePickerListItemViewModel from six providers. The
 * constructor or create stores the providers, and injectMembers then asks each one for a value and
 * writes it into the instance. The Resources value goes through the parent view model's injector
 * instead of being set here. The static inject_ methods each set one field, so callers can inject
 * fields singly without building this object.
 */
package lynx.remix.chat.vm.ConvoThemes;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.assets.IAssetRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.remix.themes.IThemesManager;

public final class ConvoThemePickerListItemViewModel_MembersInjector implements MembersInjector<ConvoThemePickerListItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IProductEventsMetricsHelper> metricsHelperProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IThemesManager<ConvoId>> themesManagerProvider;

  private final Provider<IStorage> storageProvider;

  public ConvoThemePickerListItemViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IProductEventsMetricsHelper> metricsHelperProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IStorage> storageProvider) {
    this.resourcesProvider = resourcesProvider;
    this.metricsHelperProvider = metricsHelperProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.themesManagerProvider = themesManagerProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Same as calling the constructor. No provider is called until injectMembers runs, so creating
   * the injector builds no dependency.
   */
  public static MembersInjector<ConvoThemePickerListItemViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IProductEventsMetricsHelper> metricsHelperProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IStorage> storageProvider) {
    return new ConvoThemePickerListItemViewModel_MembersInjector(resourcesProvider, metricsHelperProvider, metricsServiceProvider, assetRepositoryProvider, themesManagerProvider, storageProvider);
  }

  @Override
  public void injectMembers(ConvoThemePickerListItemViewModel instance) {
    // Each provider's get() runs once per injectMembers call, so a provider that returns new
    // objects gives each injected instance its own value. The resources field is set first,
    // through the parent class's injector.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    // These direct writes compile only because the fields are not private and this class shares
    // the view model's package.
    instance._productEventsMetricsHelper = metricsHelperProvider.get();
    instance._metricsService = metricsServiceProvider.get();
    instance._assetRepository = assetRepositoryProvider.get();
    instance._themesManager = themesManagerProvider.get();
    instance._storage = storageProvider.get();
  }

  /**
   * Sets one field without touching a provider. injectMembers does not call these helpers, so a
   * change to how a field is assigned must be made in both places.
   */
  public static void inject_productEventsMetricsHelper(ConvoThemePickerListItemViewModel instance, IProductEventsMetricsHelper _productEventsMetricsHelper) {
    instance._productEventsMetricsHelper = _productEventsMetricsHelper;
  }

  public static void inject_metricsService(ConvoThemePickerListItemViewModel instance, MetricsService _metricsService) {
    instance._metricsService = _metricsService;
  }

  public static void inject_assetRepository(ConvoThemePickerListItemViewModel instance, IAssetRepository _assetRepository) {
    instance._assetRepository = _assetRepository;
  }

  public static void inject_themesManager(ConvoThemePickerListItemViewModel instance, IThemesManager<ConvoId> _themesManager) {
    instance._themesManager = _themesManager;
  }

  public static void inject_storage(ConvoThemePickerListItemViewModel instance, IStorage _storage) {
    instance._storage = _storage;
  }
}
