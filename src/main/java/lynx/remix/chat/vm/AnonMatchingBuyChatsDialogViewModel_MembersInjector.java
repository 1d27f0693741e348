package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the four injected fields of
 * AnonMatchingBuyChatsDialogViewModel from their providers.
 */
public final class AnonMatchingBuyChatsDialogViewModel_MembersInjector
    implements MembersInjector<AnonMatchingBuyChatsDialogViewModel> {
  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;

  private final Provider<IKikOfferTransactionManager> offerTransactionManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  public AnonMatchingBuyChatsDialogViewModel_MembersInjector(
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IKikOfferTransactionManager> offerTransactionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
    this.offerTransactionManagerProvider = offerTransactionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Factory form of the constructor. Each provider is kept and asked for a value on every
   * injectMembers call, not here.
   */
  public static MembersInjector<AnonMatchingBuyChatsDialogViewModel> create(
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IKikOfferTransactionManager> offerTransactionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new AnonMatchingBuyChatsDialogViewModel_MembersInjector(
        kinStellarSDKControllerProvider,
        offerTransactionManagerProvider,
        resourcesProvider,
        metricsServiceProvider);
  }

  /**
   * Calls get() once per field on each injection, so a provider without scoping can hand a new
   * object to each instance.
   */
  @Override
  public void injectMembers(AnonMatchingBuyChatsDialogViewModel instance) {
    injectKinStellarSDKController(instance, kinStellarSDKControllerProvider.get());
    injectOfferTransactionManager(instance, offerTransactionManagerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Static setters let other generated code set a single field without building a whole injector.
   */
  public static void injectKinStellarSDKController(AnonMatchingBuyChatsDialogViewModel instance,
      IKinStellarSDKController kinStellarSDKController) {
    instance.kinStellarSDKController = kinStellarSDKController;
  }

  public static void injectOfferTransactionManager(AnonMatchingBuyChatsDialogViewModel instance,
      IKikOfferTransactionManager offerTransactionManager) {
    instance.offerTransactionManager = offerTransactionManager;
  }

  public static void injectResources(AnonMatchingBuyChatsDialogViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }

  public static void injectMetricsService(AnonMatchingBuyChatsDialogViewModel instance,
      MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
