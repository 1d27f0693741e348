/*
 * Fills the storage, metrics and communication fields through the ancestor injectors, then the
 * fragment's FeatureConfig, from four Dagger providers. The fragment triggers this from onCreate
 * with getCoreComponent().inject(this). onCreateView then reads featureConfig for the interest
 * cap, so injection has to finish before the view is built.
 */
package lynx.remix.chat.fragment;

import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

public final class AnonymousInterestFilterFragment_MembersInjector implements MembersInjector<AnonymousInterestFilterFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public AnonymousInterestFilterFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<FeatureConfig> featureConfigProvider) {  
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  public static MembersInjector<AnonymousInterestFilterFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<FeatureConfig> featureConfigProvider) {  
    return new AnonymousInterestFilterFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, featureConfigProvider);
  }

  /**
   * Every provider is resolved eagerly with get() at injection time.
   */
  @Override
  public void injectMembers(AnonymousInterestFilterFragment instance) {  
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    injectFeatureConfig(instance, featureConfigProvider.get());
  }

  /**
   * Writes the package-private featureConfig field directly, which works because this injector is
   * in the same package as the fragment.
   */
  public static void injectFeatureConfig(AnonymousInterestFilterFragment instance, FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }
}
