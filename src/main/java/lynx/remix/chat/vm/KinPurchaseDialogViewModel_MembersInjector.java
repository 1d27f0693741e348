/*
 * Fills a KinPurchaseDialogViewModel's injected fields from seven providers fixed at construction,
 * given either directly or through create. injectMembers first hands a resources value to the
 * parent class's injector helper. It then writes each of this class's seven fields through its own
 * static setter, pulling one value from the matching provider per call. Every dependency is
 * fetched eagerly at injection time; none is wrapped in a Lazy.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.datatypes.ConvoId;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.themes.IThemesManager;

public final class KinPurchaseDialogViewModel_MembersInjector
    implements MembersInjector<KinPurchaseDialogViewModel> {
  /**
   * Feeds both the parent class's resources field and this class's _resources field.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider;

  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IThemesManager<ConvoId>> themesManagerProvider;

  private final Provider<INetworkConnectivity> networkConnectivityProvider;

  /**
   * The constructor only stores the providers; values are not requested until injectMembers runs.
   */
  public KinPurchaseDialogViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider) {
    this.resourcesProvider = resourcesProvider;
    this.productEventsMetricsHelperProvider = productEventsMetricsHelperProvider;
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.themesManagerProvider = themesManagerProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<KinPurchaseDialogViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IThemesManager<ConvoId>> themesManagerProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider) {
    return new KinPurchaseDialogViewModel_MembersInjector(
        resourcesProvider,
        productEventsMetricsHelperProvider,
        kinStellarSDKControllerProvider,
        oneTimeUseRecordManagerProvider,
        metricsServiceProvider,
        themesManagerProvider,
        networkConnectivityProvider);
  }

  @Override
  public void injectMembers(KinPurchaseDialogViewModel instance) {
    // The parent class's resources field is filled first, through its own injector's static
    // helper. A separate get() on the same provider later fills this class's _resources.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    // Each value is taken with get() at injection time, so every dependency is resolved now rather
    // than on first use.
    inject_productEventsMetricsHelper(instance, productEventsMetricsHelperProvider.get());
    inject_kinStellarSDKController(instance, kinStellarSDKControllerProvider.get());
    inject_resources(instance, resourcesProvider.get());
    inject_oneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    inject_metricsService(instance, metricsServiceProvider.get());
    inject_themesManager(instance, themesManagerProvider.get());
    inject_networkConnectivity(instance, networkConnectivityProvider.get());
  }

  /**
   * The static setters assign the protected fields directly. This works because this class is in
   * the same package as the view model.
   */
  public static void inject_productEventsMetricsHelper(
      KinPurchaseDialogViewModel instance,
      IProductEventsMetricsHelper productEventsMetricsHelper) {
    instance._productEventsMetricsHelper = productEventsMetricsHelper;
  }

  public static void inject_kinStellarSDKController(
      KinPurchaseDialogViewModel instance,
      IKinStellarSDKController kinStellarSDKController) {
    instance._kinStellarSDKController = kinStellarSDKController;
  }

  public static void inject_resources(
      KinPurchaseDialogViewModel instance, Resources resources) {
    instance._resources = resources;
  }

  public static void inject_oneTimeUseRecordManager(
      KinPurchaseDialogViewModel instance,
      IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  public static void inject_metricsService(
      KinPurchaseDialogViewModel instance, MetricsService metricsService) {
    instance._metricsService = metricsService;
  }

  /**
   * The generic type is kept so the injected manager matches the field's ConvoId-keyed
   * declaration.
   */
  public static void inject_themesManager(
      KinPurchaseDialogViewModel instance,
      IThemesManager<ConvoId> themesManager) {
    instance._themesManager = themesManager;
  }

  public static void inject_networkConnectivity(
      KinPurchaseDialogViewModel instance,
      INetworkConnectivity networkConnectivity) {
    instance._networkConnectivity = networkConnectivity;
  }
}
