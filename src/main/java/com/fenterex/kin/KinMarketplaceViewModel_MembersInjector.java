/*
 * Fills the three @Inject fields of KinMarketplaceViewModel from providers given at construction.
 * injectMembers pulls one value from each provider per call and assigns it through a static
 * helper, which writes the package-visible field directly.
 */
package com.fenterex.kin;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.xdata.IOneTimeUseRecordManager;

public final class KinMarketplaceViewModel_MembersInjector implements MembersInjector<KinMarketplaceViewModel> {
  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;
  private final Provider<MetricsService> metricsServiceProvider;

  public KinMarketplaceViewModel_MembersInjector(
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<KinMarketplaceViewModel> create(
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new KinMarketplaceViewModel_MembersInjector(kinStellarSDKControllerProvider, oneTimeUseRecordManagerProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(KinMarketplaceViewModel instance) {
    // Each call asks the providers anew, so the instance gets whatever each provider returns at
    // that moment. The order is controller, then record manager, then metrics service.
    injectKinSdkController(instance, kinStellarSDKControllerProvider.get());
    injectOneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * These helpers must be in the same package as the view model, because they assign its
   * non-private fields without setters.
   */
  public static void injectKinSdkController(KinMarketplaceViewModel instance, IKinStellarSDKController kinStellarSDKController) {
    instance.kinSdkController = kinStellarSDKController;
  }

  public static void injectOneTimeUseRecordManager(KinMarketplaceViewModel instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance.oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  public static void injectMetricsService(KinMarketplaceViewModel instance,
      MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
