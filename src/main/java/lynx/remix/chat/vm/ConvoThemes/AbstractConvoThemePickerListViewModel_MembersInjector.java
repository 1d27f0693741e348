/*
 * Fills the injected fields of an AbstractConvoThemePickerListViewModel from ten providers held in
 * final fields. The constructor and create only store the providers. injectMembers calls get on
 * each provider and assigns the result to the matching field, so values are obtained when
 * injection happens, not when this object is built. The static setters each assign a single given
 * value without using a provider. The package-private fields groupRepository,
 * convoProfileRepository and abManager can be written here because this class is in the view
 * model's package.
 */
package lynx.remix.chat.vm.ConvoThemes;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.assets.IAssetRepository;
import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProductEventsMetricsHelper;

import lynx.remix.themes.IThemesManager;

public final class AbstractConvoThemePickerListViewModel_MembersInjector implements MembersInjector<AbstractConvoThemePickerListViewModel> {
  /**
   * Providers are stored unresolved; nothing is obtained from them until injectMembers runs.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<IThemesManager<ConvoId>> themesManagerProvider;
  private final Provider<IAssetRepository> assetRepositoryProvider;
  private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<IConvoProfileRepository> convoProfileRepositoryProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<INetworkConnectivity> networkConnectivityProvider;
  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;

  public AbstractConvoThemePickerListViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IConvoProfileRepository> convoProfileRepositoryProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider) {  
    this.resourcesProvider = resourcesProvider;
    this.themesManagerProvider = themesManagerProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.productEventsMetricsHelperProvider = productEventsMetricsHelperProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.convoProfileRepositoryProvider = convoProfileRepositoryProvider;
    this.abManagerProvider = abManagerProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
  }

  public static MembersInjector<AbstractConvoThemePickerListViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IConvoProfileRepository> convoProfileRepositoryProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider) {  
      // Static factory that passes the same ten providers to the constructor.
      return new AbstractConvoThemePickerListViewModel_MembersInjector(resourcesProvider, themesManagerProvider, assetRepositoryProvider, productEventsMetricsHelperProvider, metricsServiceProvider, groupRepositoryProvider, convoProfileRepositoryProvider, abManagerProvider, networkConnectivityProvider, kinStellarSDKControllerProvider);
  }

  @Override
  public void injectMembers(AbstractConvoThemePickerListViewModel instance) {  
    // Each field gets whatever its provider returns at this call, so repeated injections of
    // different instances each query every provider again.
    instance._resources = resourcesProvider.get();
    instance._themesManager = themesManagerProvider.get();
    instance._assetsRepository = assetRepositoryProvider.get();
    instance._productEventsMetricsHelper = productEventsMetricsHelperProvider.get();
    instance._metricsService = metricsServiceProvider.get();
    instance.groupRepository = groupRepositoryProvider.get();
    instance.convoProfileRepository = convoProfileRepositoryProvider.get();
    instance.abManager = abManagerProvider.get();
    instance._networkConnectivity = networkConnectivityProvider.get();
    instance._kinStellarSDKController = kinStellarSDKControllerProvider.get();
  }
  
  /**
   * Sets only _resources and leaves the other fields untouched; each of the following static
   * setters does the same for its one field.
   */
  public static void inject_resources(
      AbstractConvoThemePickerListViewModel instance, Resources _resources) {
    instance._resources = _resources;
  }
  
  public static void inject_themesManager(
      AbstractConvoThemePickerListViewModel instance,
      IThemesManager<ConvoId> _themesManager) {
    instance._themesManager = _themesManager;
  }
  
  public static void inject_assetsRepository(
      AbstractConvoThemePickerListViewModel instance,
      IAssetRepository _assetsRepository) {
    instance._assetsRepository = _assetsRepository;
  }
  
  public static void inject_productEventsMetricsHelper(
      AbstractConvoThemePickerListViewModel instance,
      IProductEventsMetricsHelper _productEventsMetricsHelper) {
    instance._productEventsMetricsHelper = _productEventsMetricsHelper;
  }
  
  public static void inject_metricsService(
      AbstractConvoThemePickerListViewModel instance,
      MetricsService _metricsService) {
    instance._metricsService = _metricsService;
  }
  
  public static void injectGroupRepository(
      AbstractConvoThemePickerListViewModel instance, GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }
  
  public static void injectConvoProfileRepository(
      AbstractConvoThemePickerListViewModel instance,
      IConvoProfileRepository convoProfileRepository) {
    instance.convoProfileRepository = convoProfileRepository;
  }
  
  public static void injectAbManager(
      AbstractConvoThemePickerListViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }
  
  public static void inject_networkConnectivity(
      AbstractConvoThemePickerListViewModel instance,
      INetworkConnectivity _networkConnectivity) {
    instance._networkConnectivity = _networkConnectivity;
  }
  
  public static void inject_kinStellarSDKController(
      AbstractConvoThemePickerListViewModel instance,
      IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }
}
