/*
 * Fills six fields of an AnonMatchingChallengesViewModel from providers. Resources are written
 * through AbstractResourceViewModel_MembersInjector.inject_resources. The Kin SDK controller, A/B
 * manager, offer transaction manager, matching service and metrics service are written through
 * static setters here. Each injectMembers call asks every provider again, in the order listed.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class AnonMatchingChallengesViewModel_MembersInjector
    implements MembersInjector<AnonMatchingChallengesViewModel> {
  /**
   * Passed to the resource view model injector instead of being assigned by this class.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IKinStellarSDKController> kinStellarSDKControllerProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IKikOfferTransactionManager> kikOfferTransactionManagerProvider;

  private final Provider<IMatchingService> matchingServiceProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Only keeps the providers. A null provider is not caught here and fails only when injectMembers
   * calls get() on it.
   */
  public AnonMatchingChallengesViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IKikOfferTransactionManager> kikOfferTransactionManagerProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.kinStellarSDKControllerProvider = kinStellarSDKControllerProvider;
    this.abManagerProvider = abManagerProvider;
    this.kikOfferTransactionManagerProvider = kikOfferTransactionManagerProvider;
    this.matchingServiceProvider = matchingServiceProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory; the argument order must match the constructor's, as every parameter has a
   * distinct type.
   */
  public static MembersInjector<AnonMatchingChallengesViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IKinStellarSDKController> kinStellarSDKControllerProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IKikOfferTransactionManager> kikOfferTransactionManagerProvider,
      Provider<IMatchingService> matchingServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new AnonMatchingChallengesViewModel_MembersInjector(
        resourcesProvider,
        kinStellarSDKControllerProvider,
        abManagerProvider,
        kikOfferTransactionManagerProvider,
        matchingServiceProvider,
        metricsServiceProvider);
  }

  /**
   * Resources are set first and metrics last. If a provider throws part way, the fields after it
   * keep their previous values, and the ones already written stay written.
   */
  @Override
  public void injectMembers(AnonMatchingChallengesViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(
        instance, resourcesProvider.get());
    inject_kinStellarSDKController(instance, kinStellarSDKControllerProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    injectKikOfferTransactionManager(instance, kikOfferTransactionManagerProvider.get());
    injectMatchingService(instance, matchingServiceProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * The target field carries a leading underscore, unlike the other four fields set here, and the
   * setter name follows that.
   */
  public static void inject_kinStellarSDKController(
      AnonMatchingChallengesViewModel instance,
      IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }

  /**
   * Plain assignment; passing null leaves the field null.
   */
  public static void injectAbManager(
      AnonMatchingChallengesViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  /**
   * Sets the offer transaction manager; there is no check or side effect beyond the assignment.
   */
  public static void injectKikOfferTransactionManager(
      AnonMatchingChallengesViewModel instance,
      IKikOfferTransactionManager kikOfferTransactionManager) {
    instance.kikOfferTransactionManager = kikOfferTransactionManager;
  }

  /**
   * Sets the matching service on the view model directly.
   */
  public static void injectMatchingService(
      AnonMatchingChallengesViewModel instance, IMatchingService matchingService) {
    instance.matchingService = matchingService;
  }

  /**
   * Last field written by injectMembers.
   */
  public static void injectMetricsService(
      AnonMatchingChallengesViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
