/*
 * Fills a ViewPictureFragment's dependencies from eleven providers. The providers are captured
 * once, by the constructor or by create. Each injectMembers call asks every provider for a value
 * and writes it into the fragment. The fields declared on the base fragment types are set first,
 * through those types' own injectors. The fragment's own fields follow, through the static helpers
 * here. The helpers assign fields directly, so those fields must stay reachable from this package.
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
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;

public final class ViewPictureFragment_MembersInjector implements MembersInjector<ViewPictureFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  /**
   * The content and contact loaders share one type, so the compiler cannot catch these two
   * constructor or create arguments being swapped. Their argument order alone decides which loader
   * lands in which fragment field.
   */
  private final Provider<KikVolleyImageLoader> contentImageLoaderProvider;

  private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IImageManager> imageManagerProvider;

  private final Provider<IUrlConstants> urlConstantsProvider;

  private final Provider<IClientStorage> clientStorageProvider;

  public ViewPictureFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IClientStorage> clientStorageProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.contentImageLoaderProvider = contentImageLoaderProvider;
    this.contactImageLoaderProvider = contactImageLoaderProvider;
    this.profileProvider = profileProvider;
    this.userProfileProvider = userProfileProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.clientStorageProvider = clientStorageProvider;
  }

  /**
   * Static factory that passes its arguments unchanged, in the same order, to the constructor and
   * returns the result as a MembersInjector.
   */
  public static MembersInjector<ViewPictureFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider,
      Provider<KikVolleyImageLoader> contactImageLoaderProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IClientStorage> clientStorageProvider) {  
     return new ViewPictureFragment_MembersInjector(
         storageProvider, 
         metricsServiceProvider, 
         commProvider, 
         contentImageLoaderProvider, 
         contactImageLoaderProvider, 
         profileProvider, 
         userProfileProvider, 
         mixpanelProvider, 
         imageManagerProvider, 
         urlConstantsProvider, 
         clientStorageProvider);
  }

  @Override
  public void injectMembers(ViewPictureFragment instance) {
    // Inherited fields are written before the fragment's own fields. Each line calls get on its
    // provider separately, so a provider that builds new objects gives each field its own
    // instance.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    injectContentImageLoader(instance, contentImageLoaderProvider.get());
    injectContactImageLoader(instance, contactImageLoaderProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_imageManager(instance, imageManagerProvider.get());
    inject_urlConstants(instance, urlConstantsProvider.get());
    // storageProvider.get() is called a second time here for the fragment's own _storage field.
    // That field receives whatever this call returns, apart from the inherited storage field set
    // above.
    inject_storage(instance, storageProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
  }

  /**
   * The helpers are public and static so that a single field can be set without running the whole
   * injector, as this class does with the base-type injectors.
   */
  public static void injectContentImageLoader(
      ViewPictureFragment instance, KikVolleyImageLoader contentImageLoader) {
    instance.contentImageLoader = contentImageLoader;
  }

  public static void injectContactImageLoader(
      ViewPictureFragment instance, KikVolleyImageLoader contactImageLoader) {
    instance.contactImageLoader = contactImageLoader;
  }

  public static void inject_profile(ViewPictureFragment instance, IProfile profile) {
    instance._profile = profile;
  }

  public static void inject_userProfile(ViewPictureFragment instance, IUserProfile userProfile) {
    instance._userProfile = userProfile;
  }

  public static void inject_mixpanel(ViewPictureFragment instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_imageManager(ViewPictureFragment instance, IImageManager imageManager) {
    instance._imageManager = imageManager;
  }

  public static void inject_urlConstants(ViewPictureFragment instance, IUrlConstants urlConstants) {
    instance._urlConstants = urlConstants;
  }

  /**
   * Writes the fragment's own _storage field. This is separate from the storage field written
   * through KikScopedDialogFragment_MembersInjector.inject_storage.
   */
  public static void inject_storage(ViewPictureFragment instance, IStorage storage) {
    instance._storage = storage;
  }

  public static void inject_clientStorage(ViewPictureFragment instance, IClientStorage clientStorage) {
    instance._clientStorage = clientStorage;
  }
}
