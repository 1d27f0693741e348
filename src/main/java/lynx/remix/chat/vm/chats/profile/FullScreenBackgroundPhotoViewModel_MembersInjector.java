/*
 * Fills the injected fields of FullScreenBackgroundPhotoViewModel from four Dagger providers.
 * injectMembers takes one value from each provider per call. It sets the inherited resources field
 * through the base class's injector, then the profile repository, metrics service and storage
 * fields. The view model's attach reads stored credentials from the storage field set here.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullScreenBackgroundPhotoViewModel_MembersInjector implements MembersInjector<FullScreenBackgroundPhotoViewModel> {
  // Each provider is asked again on every injectMembers call, so sharing of instances is up to the
  // provider.
  private final Provider<Resources> resourcesProvider;

  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IStorage> storageProvider;

  public FullScreenBackgroundPhotoViewModel_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<MetricsService> metricsServiceProvider, Provider<IStorage> storageProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.storageProvider = storageProvider;
  }

  // Same as the constructor, returned typed as the MembersInjector interface.
  public static MembersInjector<FullScreenBackgroundPhotoViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<MetricsService> metricsServiceProvider, Provider<IStorage> storageProvider) {
    return new FullScreenBackgroundPhotoViewModel_MembersInjector(resourcesProvider, contactProfileRepositoryProvider, metricsServiceProvider, storageProvider);
  }

  @Override
  public void injectMembers(FullScreenBackgroundPhotoViewModel instance) {
    // Resources come first, through AbstractResourceViewModel's injector, because that field is
    // declared on the base class.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectContactProfileRepository(instance, contactProfileRepositoryProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  // Assigns the package-private field directly; usable on its own without setting the other
  // fields.
  public static void injectContactProfileRepository(
      FullScreenBackgroundPhotoViewModel instance,
      IContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void injectMetricsService(FullScreenBackgroundPhotoViewModel instance,
      MetricsService metricsService) {
    instance.metricsService = metricsService;
  }

  // This is the storage that attach later reads persisted credentials from.
  public static void injectStorage(FullScreenBackgroundPhotoViewModel instance, IStorage storage) {
    instance.storage = storage;
  }
}
