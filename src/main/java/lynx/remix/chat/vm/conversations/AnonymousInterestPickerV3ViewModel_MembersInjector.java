/*
 * Fills five fields of an AnonymousInterestPickerV3ViewModel, each through a static setter of this
 * class. The fields are resources, storage, feature config, config service and metrics service.
 * Each injectMembers call fetches one value from every provider in that order and assigns it.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.xiphias.ConfigService;

public final class AnonymousInterestPickerV3ViewModel_MembersInjector
    implements MembersInjector<AnonymousInterestPickerV3ViewModel> {
  /**
   * Unlike the matching challenges injector, resources are assigned by this class, not through a
   * base class injector.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers.
   */
  public AnonymousInterestPickerV3ViewModel_MembersInjector(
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
   * Static factory returning the injector under its interface type.
   */
  public static MembersInjector<AnonymousInterestPickerV3ViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new AnonymousInterestPickerV3ViewModel_MembersInjector(
        resourcesProvider,
        storageProvider,
        featureConfigProvider,
        configServiceProvider,
        metricsServiceProvider);
  }

  /**
   * A provider that throws stops the sequence, leaving the later fields unset.
   */
  @Override
  public void injectMembers(AnonymousInterestPickerV3ViewModel instance) {
    injectResources(instance, resourcesProvider.get());
    injectStorage(instance, storageProvider.get());
    injectFeatureConfig(instance, featureConfigProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Direct field write with no validation; the setters can also be used without any provider.
   */
  public static void injectResources(AnonymousInterestPickerV3ViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }

  /**
   * Assigns the storage field as given.
   */
  public static void injectStorage(AnonymousInterestPickerV3ViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  /**
   * Assigns the feature config field as given.
   */
  public static void injectFeatureConfig(AnonymousInterestPickerV3ViewModel instance,
      FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  /**
   * Assigns the config service field as given.
   */
  public static void injectConfigService(AnonymousInterestPickerV3ViewModel instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  /**
   * Written last by injectMembers.
   */
  public static void injectMetricsService(AnonymousInterestPickerV3ViewModel instance,
      MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
