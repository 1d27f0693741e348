/*
 * Fills the injectable fields of a PicturePickerFragment from three providers. Two of the fields,
 * storage and metrics, are set through the base dialog fragment's injector. The image manager is
 * declared on the fragment and is set by this class.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class PicturePickerFragment_MembersInjector implements MembersInjector<PicturePickerFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IImageManager> imageManagerProvider;

  /**
   * Each provider is kept and queried only when injectMembers runs, not when the injector is
   * built.
   */
  public PicturePickerFragment_MembersInjector(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<IImageManager> imageManagerProvider) {  
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  public static MembersInjector<PicturePickerFragment> create(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<IImageManager> imageManagerProvider) {  
      return new PicturePickerFragment_MembersInjector(storageProvider, metricsServiceProvider, imageManagerProvider);
  }

  @Override
  public void injectMembers(PicturePickerFragment instance) {  
    // The base-class fields are filled first, then the image manager, and get() is called on every
    // provider once for each fragment injected.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    
    injectImageManager(instance, imageManagerProvider.get());
  }

  /**
   * Can be called on its own to set the field directly from a value, without going through a
   * provider.
   */
  public static void injectImageManager(PicturePickerFragment instance, IImageManager imageManager) {
    instance.imageManager = imageManager;
  }
}
