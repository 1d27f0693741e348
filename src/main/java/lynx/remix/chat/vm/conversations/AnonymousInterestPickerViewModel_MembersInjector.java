/*
 * Fills five fields of an AnonymousInterestPickerViewModel from providers. The fields are
 * resources, storage, feature config, config service and metrics service. injectMembers fetches
 * one value per provider per call, in that order, and assigns each through a static setter here.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.xiphias.ConfigService;

public final class AnonymousInterestPickerViewModel_MembersInjector
    implements MembersInjector<AnonymousInterestPickerViewModel> {
  /**
   * All five providers are final and set once in the constructor.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * No provider is called during construction, so values are resolved only at injection time.
   */
  public AnonymousInterestPickerViewModel_MembersInjector(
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
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AnonymousInterestPickerViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new AnonymousInterestPickerViewModel_MembersInjector(
        resourcesProvider,
        storageProvider,
        featureConfigProvider,
        configServiceProvider,
        metricsServiceProvider);
  }

  /**
   * Each call re-fetches from every provider, so injecting the same instance twice overwrites all
   * five fields.
   */
  @Override
  public void injectMembers(AnonymousInterestPickerViewModel instance) {
    injectResources(instance, resourcesProvider.get());
    injectStorage(instance, storageProvider.get());
    injectFeatureConfig(instance, featureConfigProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Writes the resources field; null is stored as is.
   */
  public static void injectResources(AnonymousInterestPickerViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }

  /**
   * Writes the storage field as given.
   */
  public static void injectStorage(AnonymousInterestPickerViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  /**
   * Writes the feature config field as given.
   */
  public static void injectFeatureConfig(AnonymousInterestPickerViewModel instance,
      FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  /**
   * Writes the config service field as given.
   */
  public static void injectConfigService(AnonymousInterestPickerViewModel instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  /**
   * Last of the five assignments made by injectMembers.
   */
  public static void injectMetricsService(AnonymousInterestPickerViewModel instance,
      MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
