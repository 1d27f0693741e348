/*
 * Dagger members injector that fills the crop fragment's injected fields from providers.
 * injectMembers first passes storage and metrics to the parent fragment's injector helpers, then
 * sets the fragment's own four fields through the static inject methods. Each field gets a fresh
 * value from its provider at that moment. The static methods also let other generated code set a
 * single field directly.
 */
package lynx.remix.chat.activity;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;
import lynx.remix.interfaces.UserPhotoUploader;

public final class BackgroundPhotoCropFragment_MembersInjector
    implements MembersInjector<BackgroundPhotoCropFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<UserPhotoUploader> photoUploaderProvider;

  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;

  public BackgroundPhotoCropFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<UserPhotoUploader> photoUploaderProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.photoUploaderProvider = photoUploaderProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
  }

  /**
   * Only forwards the four providers to the constructor; no provider is read until injectMembers
   * runs.
   */
  public static MembersInjector<BackgroundPhotoCropFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<UserPhotoUploader> photoUploaderProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider) {
    return new BackgroundPhotoCropFragment_MembersInjector(
        storageProvider, metricsServiceProvider, photoUploaderProvider, contactProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(BackgroundPhotoCropFragment instance) {
    // Parent fields are set before the subclass fields, and the storage and metrics providers are
    // each read twice, once for each field they fill.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    injectPhotoUploader(instance, photoUploaderProvider.get());
    injectContactProfileRepository(instance, contactProfileRepositoryProvider.get());
    injectStorage(instance, storageProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  public static void injectPhotoUploader(
      BackgroundPhotoCropFragment instance, UserPhotoUploader userPhotoUploader) {
    // Writes the package-private field directly, which works because this class shares the
    // fragment's package.
    instance.photoUploader = userPhotoUploader;
  }

  public static void injectContactProfileRepository(
      BackgroundPhotoCropFragment instance,
      IContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void injectStorage(
      BackgroundPhotoCropFragment instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectMetricsService(
      BackgroundPhotoCropFragment instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
