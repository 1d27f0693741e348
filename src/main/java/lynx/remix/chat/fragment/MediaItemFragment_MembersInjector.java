/*
 * Fills a media fragment's injected fields from one provider per dependency. injectMembers first
 * sets the fields of the two base fragment classes through their own injectors, then the
 * fragment's own fields. Each provider is asked once per call except the storage provider, which
 * is asked twice: once for the base class's storage field and once for this class's. Instances
 * come from create or the constructor, and both only store the providers.
 */
package lynx.remix.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

public final class MediaItemFragment_MembersInjector
    implements MembersInjector<MediaItemFragment> {
  private final Provider<IStorage> storageProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<ICommunication> communicationProvider;
  private final Provider<KikVolleyImageLoader> contentImageLoaderProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IImageManager> imageManagerProvider;
  private final Provider<IUrlConstants> urlConstantsProvider;
  private final Provider<IClientStorage> clientStorageProvider;

  /**
   * Providers are kept unresolved; no dependency is fetched until injectMembers runs.
   */
  public MediaItemFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IClientStorage> clientStorageProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.communicationProvider = communicationProvider;
    this.contentImageLoaderProvider = contentImageLoaderProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.clientStorageProvider = clientStorageProvider;
  }

  public static MembersInjector<MediaItemFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IClientStorage> clientStorageProvider) {
    return new MediaItemFragment_MembersInjector(
        storageProvider,
        metricsServiceProvider,
        communicationProvider,
        contentImageLoaderProvider,
        mixpanelProvider,
        imageManagerProvider,
        urlConstantsProvider,
        clientStorageProvider);
  }

  /**
   * Base-class fields are set before this class's fields, and every call fetches fresh values from
   * the providers.
   */
  @Override
  public void injectMembers(MediaItemFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(
        instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(
        instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(
        instance, communicationProvider.get());
    inject_contentImageLoader(instance, contentImageLoaderProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_imageManager(instance, imageManagerProvider.get());
    inject_urlConstants(instance, urlConstantsProvider.get());
    inject_storage(instance, storageProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
  }

  /**
   * Static setters let other injectors set these fields directly; each one assigns its field and
   * does nothing else.
   */
  public static void inject_contentImageLoader(
      MediaItemFragment instance, KikVolleyImageLoader contentImageLoader) {
    instance._contentImageLoader = contentImageLoader;
  }

  public static void inject_mixpanel(MediaItemFragment instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_imageManager(MediaItemFragment instance, IImageManager imageManager) {
    instance._imageManager = imageManager;
  }

  public static void inject_urlConstants(MediaItemFragment instance, IUrlConstants urlConstants) {
    instance._urlConstants = urlConstants;
  }

  public static void inject_storage(MediaItemFragment instance, IStorage storage) {
    instance._storage = storage;
  }

  public static void inject_clientStorage(
      MediaItemFragment instance, IClientStorage clientStorage) {
    instance._clientStorage = clientStorage;
  }
}
