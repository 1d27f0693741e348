/*
 * Fills five fields of an InterestPickerOnBoardingViewModel from providers. The fields are
 * resources, storage, feature config, config service and metrics service. Each injectMembers call
 * fetches a value from every provider in that order and assigns it through the matching static
 * setter of this class.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.xiphias.ConfigService;

public final class InterestPickerOnBoardingViewModel_MembersInjector
    implements MembersInjector<InterestPickerOnBoardingViewModel> {
  /**
   * The providers are final; the set of injected values is fixed when the injector is built.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Only stores the providers; a null one fails later, when injectMembers calls get() on it.
   */
  public InterestPickerOnBoardingViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.configServiceProvider = configServiceProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<InterestPickerOnBoardingViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new InterestPickerOnBoardingViewModel_MembersInjector(
        resourcesProvider,
        storageProvider,
        featureConfigProvider,
        configServiceProvider,
        metricsServiceProvider);
  }

  /**
   * Calling this again on the same instance fetches fresh values and overwrites all five fields. A
   * throwing provider stops the remaining assignments.
   */
  @Override
  public void injectMembers(InterestPickerOnBoardingViewModel instance) {
    injectResources(instance, resourcesProvider.get());
    injectStorage(instance, storageProvider.get());
    injectFeatureConfig(instance, featureConfigProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Plain field write, usable without a provider; null is stored as is.
   */
  public static void injectResources(InterestPickerOnBoardingViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }

  /**
   * Assigns the storage field as given.
   */
  public static void injectStorage(InterestPickerOnBoardingViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  /**
   * Assigns the feature config field as given.
   */
  public static void injectFeatureConfig(InterestPickerOnBoardingViewModel instance,
      FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  /**
   * Assigns the config service field as given.
   */
  public static void injectConfigService(InterestPickerOnBoardingViewModel instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  /**
   * Final assignment made by injectMembers.
   */
  public static void injectMetricsService(InterestPickerOnBoardingViewModel instance,
      MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
