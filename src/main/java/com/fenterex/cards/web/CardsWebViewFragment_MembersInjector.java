/*
 * Dagger member injector that fills a CardsWebViewFragment's dependency fields, using one provider
 * per dependency. The constructor and create only store the sixteen providers; injectMembers pulls
 * a value from each in a fixed order and hands it to a static inject_ helper that writes the
 * fragment's field directly. Storage and the metrics service are set first through the parent
 * dialog fragment's injector, so superclass fields are filled before the fragment's own. The
 * storage provider is queried twice, once for the parent's field and once for the fragment's own.
 */
package com.fenterex.cards.web;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IIAPManager;
import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import kik.core.web.IBrowserHistory;
import kik.core.xdata.IMiscUserViewStateManager;
import kik.core.xdata.ISecureXDataManager;

import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;
import lynx.remix.util.ISharedPrefProvider;

public final class CardsWebViewFragment_MembersInjector implements MembersInjector<CardsWebViewFragment> {
  /**
   * Feeds both the parent dialog fragment's storage field and this fragment's own _storage field.
   */
  private final Provider<IStorage> storageProvider;
  /**
   * Feeds only the parent dialog fragment's metrics field; this class has no inject_ helper of its
   * own for it.
   */
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<ISecureXDataManager> xDataManagerProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<IAuthManager> authManagerProvider;
  private final Provider<IBrowserHistory> browserHistoryProvider;
  private final Provider<IIAPManager> iapManagerProvider;
  private final Provider<IClientStorage> clientStorageProvider;
  private final Provider<IUserProfile> userProfileProvider;
  private final Provider<IUrlConstants> urlConstantsProvider;
  private final Provider<IMultiCoreStorageLocationProvider> multiCoreStorageLocationProviderProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<ISharedPrefProvider> sharedPrefProviderProvider;
  private final Provider<IStickerManager> stickerManagerProvider;
  private final Provider<IMiscUserViewStateManager> miscUserViewStateManagerProvider;

  /**
   * Each of the sixteen providers has a distinct type, so passing arguments out of order fails to
   * compile rather than silently swapping two dependencies.
   */
  public CardsWebViewFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISecureXDataManager> xDataManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IAuthManager> authManagerProvider,
      Provider<IBrowserHistory> browserHistoryProvider,
      Provider<IIAPManager> iapManagerProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IMultiCoreStorageLocationProvider> multiCoreStorageLocationProviderProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<IStickerManager> stickerManagerProvider,
      Provider<IMiscUserViewStateManager> miscUserViewStateManagerProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.xDataManagerProvider = xDataManagerProvider;
    this.profileProvider = profileProvider;
    this.authManagerProvider = authManagerProvider;
    this.browserHistoryProvider = browserHistoryProvider;
    this.iapManagerProvider = iapManagerProvider;
    this.clientStorageProvider = clientStorageProvider;
    this.userProfileProvider = userProfileProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.multiCoreStorageLocationProviderProvider = multiCoreStorageLocationProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sharedPrefProviderProvider = sharedPrefProviderProvider;
    this.stickerManagerProvider = stickerManagerProvider;
    this.miscUserViewStateManagerProvider = miscUserViewStateManagerProvider;
  }

  /**
   * Static factory with the same parameter order, returned as the MembersInjector interface so
   * callers need not refer to this concrete class.
   */
  public static MembersInjector<CardsWebViewFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ISecureXDataManager> xDataManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<IAuthManager> authManagerProvider,
      Provider<IBrowserHistory> browserHistoryProvider,
      Provider<IIAPManager> iapManagerProvider,
      Provider<IClientStorage> clientStorageProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<IMultiCoreStorageLocationProvider> multiCoreStorageLocationProviderProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<ISharedPrefProvider> sharedPrefProviderProvider,
      Provider<IStickerManager> stickerManagerProvider,
      Provider<IMiscUserViewStateManager> miscUserViewStateManagerProvider) {
    return new CardsWebViewFragment_MembersInjector(
        storageProvider,
        metricsServiceProvider,
        mixpanelProvider,
        xDataManagerProvider,
        profileProvider,
        authManagerProvider,
        browserHistoryProvider,
        iapManagerProvider,
        clientStorageProvider,
        userProfileProvider,
        urlConstantsProvider,
        multiCoreStorageLocationProviderProvider,
        imageLoaderProvider,
        sharedPrefProviderProvider,
        stickerManagerProvider,
        miscUserViewStateManagerProvider);
  }

  /**
   * Each get is made at injection time, so the field receives whatever the provider returns then,
   * a shared instance or a new one depending on its binding. All seventeen assignments run on
   * every call, so injecting the same fragment again replaces every earlier value.
   */
  @Override
  public void injectMembers(CardsWebViewFragment instance) {
    // Parent-class fields come first: storage and the metrics service are set through the dialog
    // fragment injector's static helpers.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_xDataManager(instance, xDataManagerProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_authManager(instance, authManagerProvider.get());
    inject_browserHistory(instance, browserHistoryProvider.get());
    inject_iapManager(instance, iapManagerProvider.get());
    // The fragment's own _storage takes a separate get from the same provider, so it matches the
    // parent's storage value only if that provider returns a shared instance.
    inject_storage(instance, storageProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
    inject_userProfile(instance, userProfileProvider.get());
    inject_urlConsts(instance, urlConstantsProvider.get());
    inject_multiCoreStorageLocationProvider(instance, multiCoreStorageLocationProviderProvider.get());
    inject_imageLoader(instance, imageLoaderProvider.get());
    inject_sharedPrefProvider(instance, sharedPrefProviderProvider.get());
    inject_stickerManager(instance, stickerManagerProvider.get());
    inject_miscUserViewStateManager(instance, miscUserViewStateManagerProvider.get());
  }

  /**
   * Static so other injectors can call it, the way this class calls the parent's inject_storage;
   * it assigns the field directly, so _mixpanel must stay accessible from this package.
   */
  public static void inject_mixpanel(CardsWebViewFragment instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_xDataManager(CardsWebViewFragment instance,
      ISecureXDataManager _xDataManager) {
    instance._xDataManager = _xDataManager;
  }

  public static void inject_profile(CardsWebViewFragment instance, IProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_authManager(CardsWebViewFragment instance, IAuthManager _authManager) {
    instance._authManager = _authManager;
  }

  public static void inject_browserHistory(CardsWebViewFragment instance,
      IBrowserHistory _browserHistory) {
    instance._browserHistory = _browserHistory;
  }

  public static void inject_iapManager(CardsWebViewFragment instance, IIAPManager _iapManager) {
    instance._iapManager = _iapManager;
  }

  /**
   * Shares its name with the parent injector's inject_storage but sets this fragment's own
   * _storage field; the parent's call is qualified with its class name, which selects that one.
   */
  public static void inject_storage(CardsWebViewFragment instance, IStorage _storage) {
    instance._storage = _storage;
  }

  public static void inject_clientStorage(CardsWebViewFragment instance,
      IClientStorage _clientStorage) {
    instance._clientStorage = _clientStorage;
  }

  public static void inject_userProfile(CardsWebViewFragment instance, IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_urlConsts(CardsWebViewFragment instance, IUrlConstants _urlConsts) {
    instance._urlConsts = _urlConsts;
  }

  public static void inject_multiCoreStorageLocationProvider(CardsWebViewFragment instance,
      IMultiCoreStorageLocationProvider _multiCoreStorageLocationProvider) {
    instance._multiCoreStorageLocationProvider = _multiCoreStorageLocationProvider;
  }

  public static void inject_imageLoader(CardsWebViewFragment instance,
      KikVolleyImageLoader _imageLoader) {
    instance._imageLoader = _imageLoader;
  }

  public static void inject_sharedPrefProvider(CardsWebViewFragment instance,
      ISharedPrefProvider _sharedPrefProvider) {
    instance._sharedPrefProvider = _sharedPrefProvider;
  }

  public static void inject_stickerManager(CardsWebViewFragment instance,
      IStickerManager _stickerManager) {
    instance._stickerManager = _stickerManager;
  }

  /**
   * Last in the injection order; each helper writes one field and reads none, so the order among
   * the fragment's own fields does not affect the result.
   */
  public static void inject_miscUserViewStateManager(CardsWebViewFragment instance,
      IMiscUserViewStateManager _miscUserViewStateManager) {
    instance._miscUserViewStateManager = _miscUserViewStateManager;
  }
}
