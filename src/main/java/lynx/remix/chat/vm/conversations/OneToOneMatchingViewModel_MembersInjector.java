/*
 * Supplies OneToOneMatchingViewModel with eight dependencies: resources plus services for
 * matching, conversations, metrics, feature configuration, storage, A/B testing and the Kin SDK
 * controller. The providers are only stored by the constructor and create; injectMembers pulls one
 * value from each and writes it onto the view model through a static setter. Resources is handled
 * by the resource view model base injector before the fields declared on this view model, which
 * follow in constructor order.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IMatchingService;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * Holds nothing but final providers, so a single instance can inject many view models, re-reading
 * every provider on each call.
 */
public final class OneToOneMatchingViewModel_MembersInjector
    implements MembersInjector<OneToOneMatchingViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IMatchingService> _matchingServiceProvider;

  private final Provider<IConversation> _convoManagerProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<FeatureConfig> _featureConfigProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider;

  /**
   * All eight Provider types differ, so arguments in the wrong position fail to compile rather
   * than being injected into the wrong field.
   */
  public OneToOneMatchingViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IMatchingService> _matchingServiceProvider,
      Provider<IConversation> _convoManagerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<FeatureConfig> _featureConfigProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this._matchingServiceProvider = _matchingServiceProvider;
    this._convoManagerProvider = _convoManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this._featureConfigProvider = _featureConfigProvider;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
    this._kinStellarSDKControllerProvider = _kinStellarSDKControllerProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface type.
   */
  public static MembersInjector<OneToOneMatchingViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IMatchingService> _matchingServiceProvider,
      Provider<IConversation> _convoManagerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<FeatureConfig> _featureConfigProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider) {
    return new OneToOneMatchingViewModel_MembersInjector(
        resourcesProvider, _matchingServiceProvider, _convoManagerProvider,
        metricsServiceProvider, _featureConfigProvider, storageProvider, abManagerProvider,
        _kinStellarSDKControllerProvider);
  }

  /**
   * Fields are filled strictly in this order, and an exception from any provider's get() leaves
   * the remaining fields unset.
   */
  @Override
  public void injectMembers(OneToOneMatchingViewModel instance) {
    // The base class owns the Resources field, so its setter comes from the base injector.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_matchingService(instance, _matchingServiceProvider.get());
    inject_convoManager(instance, _convoManagerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    inject_featureConfig(instance, _featureConfigProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    inject_kinStellarSDKController(instance, _kinStellarSDKControllerProvider.get());
  }

  /**
   * Public static setters let subclass injectors reuse them; each assigns the field directly and
   * stores null if a provider yields it.
   */
  public static void inject_matchingService(
      OneToOneMatchingViewModel instance, IMatchingService _matchingService) {
    instance._matchingService = _matchingService;
  }

  public static void inject_convoManager(
      OneToOneMatchingViewModel instance, IConversation _convoManager) {
    instance._convoManager = _convoManager;
  }

  public static void injectMetricsService(
      OneToOneMatchingViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  public static void inject_featureConfig(
      OneToOneMatchingViewModel instance, FeatureConfig _featureConfig) {
    instance._featureConfig = _featureConfig;
  }

  public static void injectStorage(OneToOneMatchingViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectAbManager(OneToOneMatchingViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  public static void inject_kinStellarSDKController(
      OneToOneMatchingViewModel instance, IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }
}
