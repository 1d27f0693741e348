/*
 * Supplies OneToOneMatchingV3ViewModel with twelve dependencies: resources plus services for
 * matching, conversations, metrics, configuration, storage, A/B testing, one-time-use records and
 * Kin offers, and the CoreComponent itself. The constructor and create only keep the providers.
 * injectMembers is the one place where get() is called, once per provider, and each value is
 * written straight onto the view model by a matching static setter. Resources are handed to the
 * resource view model base injector first, then the other eleven fields are set in the same order
 * as the constructor parameters.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.kin.IKikOfferManager;
import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * Holds nothing but final providers, so one instance can inject any number of view models,
 * re-reading every provider on each call.
 */
public final class OneToOneMatchingV3ViewModel_MembersInjector
    implements MembersInjector<OneToOneMatchingV3ViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<IMatchingService> _matchingServiceProvider;

  private final Provider<IConversation> _convoManagerProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<FeatureConfig> _featureConfigProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider;

  private final Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider;

  /**
   * Supplies the CoreComponent as an ordinary dependency, so the view model keeps a reference to
   * it in a field after injection.
   */
  private final Provider<CoreComponent> coreComponentProvider;

  private final Provider<IKikOfferTransactionManager> _offerTransactionManagerProvider;

  private final Provider<IKikOfferManager> offerManagerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them in the wrong position fails to
   * compile instead of injecting the wrong object.
   */
  public OneToOneMatchingV3ViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IMatchingService> _matchingServiceProvider,
      Provider<IConversation> _convoManagerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<FeatureConfig> _featureConfigProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider,
      Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<IKikOfferTransactionManager> _offerTransactionManagerProvider,
      Provider<IKikOfferManager> offerManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this._matchingServiceProvider = _matchingServiceProvider;
    this._convoManagerProvider = _convoManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this._featureConfigProvider = _featureConfigProvider;
    this.storageProvider = storageProvider;
    this.abManagerProvider = abManagerProvider;
    this._oneTimeUseRecordManagerProvider = _oneTimeUseRecordManagerProvider;
    this._kinStellarSDKControllerProvider = _kinStellarSDKControllerProvider;
    this.coreComponentProvider = coreComponentProvider;
    this._offerTransactionManagerProvider = _offerTransactionManagerProvider;
    this.offerManagerProvider = offerManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector and does no work beyond calling the constructor
   * with the same arguments in the same order.
   */
  public static MembersInjector<OneToOneMatchingV3ViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IMatchingService> _matchingServiceProvider,
      Provider<IConversation> _convoManagerProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<FeatureConfig> _featureConfigProvider,
      Provider<IStorage> storageProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider,
      Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider,
      Provider<CoreComponent> coreComponentProvider,
      Provider<IKikOfferTransactionManager> _offerTransactionManagerProvider,
      Provider<IKikOfferManager> offerManagerProvider) {
    return new OneToOneMatchingV3ViewModel_MembersInjector(
        resourcesProvider, _matchingServiceProvider, _convoManagerProvider,
        metricsServiceProvider, _featureConfigProvider, storageProvider, abManagerProvider,
        _oneTimeUseRecordManagerProvider, _kinStellarSDKControllerProvider, coreComponentProvider,
        _offerTransactionManagerProvider, offerManagerProvider);
  }

  /**
   * Each get() runs at injection time. If one provider throws, the fields after it stay unset
   * while the earlier ones keep their new values; nothing is rolled back.
   */
  @Override
  public void injectMembers(OneToOneMatchingV3ViewModel instance) {
    // Resources is a field of the resource view model base, so it is set through that base
    // injector's public static setter rather than a local one.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    inject_matchingService(instance, _matchingServiceProvider.get());
    inject_convoManager(instance, _convoManagerProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    inject_featureConfig(instance, _featureConfigProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    inject_oneTimeUseRecordManager(instance, _oneTimeUseRecordManagerProvider.get());
    inject_kinStellarSDKController(instance, _kinStellarSDKControllerProvider.get());
    injectCoreComponent(instance, coreComponentProvider.get());
    inject_offerTransactionManager(instance, _offerTransactionManagerProvider.get());
    injectOfferManager(instance, offerManagerProvider.get());
  }

  /**
   * Each setter is public and static so that an injector for a subclass of this view model can
   * call it with its own provider. Each setter writes the field without a null check.
   */
  public static void inject_matchingService(
      OneToOneMatchingV3ViewModel instance, IMatchingService _matchingService) {
    instance._matchingService = _matchingService;
  }

  public static void inject_convoManager(
      OneToOneMatchingV3ViewModel instance, IConversation _convoManager) {
    instance._convoManager = _convoManager;
  }

  public static void injectMetricsService(
      OneToOneMatchingV3ViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  public static void inject_featureConfig(
      OneToOneMatchingV3ViewModel instance, FeatureConfig _featureConfig) {
    instance._featureConfig = _featureConfig;
  }

  public static void injectStorage(OneToOneMatchingV3ViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectAbManager(OneToOneMatchingV3ViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }

  public static void inject_oneTimeUseRecordManager(
      OneToOneMatchingV3ViewModel instance, IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }

  public static void inject_kinStellarSDKController(
      OneToOneMatchingV3ViewModel instance, IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }

  /**
   * The view model can use this reference only after injectMembers has run; before that the field
   * holds whatever it was initialised to.
   */
  public static void injectCoreComponent(
      OneToOneMatchingV3ViewModel instance, CoreComponent coreComponent) {
    instance.coreComponent = coreComponent;
  }

  public static void inject_offerTransactionManager(
      OneToOneMatchingV3ViewModel instance, IKikOfferTransactionManager _offerTransactionManager) {
    instance._offerTransactionManager = _offerTransactionManager;
  }

  public static void injectOfferManager(
      OneToOneMatchingV3ViewModel instance, IKikOfferManager offerManager) {
    instance.offerManager = offerManager;
  }
}
