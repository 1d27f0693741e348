/*
 * Fills an InterestsListViewModel's injected fields from providers fixed at construction, given
 * either directly or through create. injectMembers pulls from each provider and writes the result
 * into the matching field through the static inject methods. Seven fields are filled. Five receive
 * values fetched at injection time, and two receive Lazy wrappers that defer the fetch.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.ConfigService;

public final class InterestsListViewModel_MembersInjector
    implements MembersInjector<InterestsListViewModel> {
  /**
   * One provider per injected field of the view model, declared in the same order as those fields.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * The constructor only stores the providers; no provider is asked for a value until
   * injectMembers runs.
   */
  public InterestsListViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.storageProvider = storageProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.configServiceProvider = configServiceProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<InterestsListViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IStorage> storageProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<MetricsService> metricsServiceProvider) {
    return new InterestsListViewModel_MembersInjector(
        resourcesProvider, profileRepositoryProvider, mixpanelProvider, storageProvider, featureConfigProvider, configServiceProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(InterestsListViewModel instance) {
    // Each of these calls asks its provider for a value at injection time. Whether the view model
    // gets a shared or a fresh instance depends on the provider.
    injectResources(instance, resourcesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectStorage(instance, storageProvider.get());
    // featureConfig and configService are wrapped with DoubleCheck.lazy instead of being fetched.
    // Their provider is not consulted until the view model first calls get(), and that first
    // result is cached and returned on later calls.
    injectFeatureConfig(instance, DoubleCheck.lazy(featureConfigProvider));
    injectConfigService(instance, DoubleCheck.lazy(configServiceProvider));
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * The static setters write the fields directly. This works because the view model's injected
   * fields have package access and this class is in the same package.
   */
  public static void injectResources(
      InterestsListViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectProfileRepository(
      InterestsListViewModel instance,
      IContactProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectMixpanel(
      InterestsListViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectStorage(
      InterestsListViewModel instance, IStorage storage) {
    instance.storage = storage;
  }

  /**
   * Stores the Lazy wrapper itself, not a resolved value; the view model resolves it when it first
   * needs the config.
   */
  public static void injectFeatureConfig(
      InterestsListViewModel instance, Lazy<FeatureConfig> featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectConfigService(
      InterestsListViewModel instance, Lazy<ConfigService> configService) {
    instance.configService = configService;
  }

  public static void injectMetricsService(
      InterestsListViewModel instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
