/*
 * Dagger MembersInjector that fills the thirteen @Inject fields of PluginManager. It holds one
 * Provider per field, all set through the constructor or create. injectMembers calls get() on
 * eleven providers at once and writes each value through a static setter. The kin repository and
 * kin controller providers are wrapped with DoubleCheck.lazy instead, so those two are not called
 * during injection. The setters assign the protected fields directly, which works because this
 * class shares PluginManager's package.
 */
package com.fenterex.cards.web;

import com.fenterex.core.domain.kin.KinController;
import com.fenterex.core.domain.kin.KinRepository;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IIAPManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.web.IBrowserHistory;
import kik.core.xdata.ISecureXDataManager;

import lynx.remix.util.ISharedPrefProvider;

public final class PluginManager_MembersInjector implements MembersInjector<PluginManager> {
  private final Provider<IProfile> _profileProvider;

  private final Provider<IUserProfile> _userProfileProvider;

  private final Provider<ISecureXDataManager> _xDataManagerProvider;

  private final Provider<IAuthManager> _authManagerProvider;

  private final Provider<IBrowserHistory> _browserHistoryProvider;

  private final Provider<IStickerManager> _stickerManagerProvider;

  private final Provider<IStorage> _storageProvider;

  private final Provider<IIAPManager> _iapManagerProvider;

  private final Provider<ISharedPrefProvider> _sharedPrefProvider;

  private final Provider<SmileyManager> _smileyManagerProvider;

  private final Provider<Mixpanel> _mixpanelProvider;

  private final Provider<KinRepository> _kinRepositoryProvider;

  private final Provider<KinController> _kinControllerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public PluginManager_MembersInjector(
      Provider<IProfile> _profileProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<ISecureXDataManager> _xDataManagerProvider,
      Provider<IAuthManager> _authManagerProvider,
      Provider<IBrowserHistory> _browserHistoryProvider,
      Provider<IStickerManager> _stickerManagerProvider,
      Provider<IStorage> _storageProvider,
      Provider<IIAPManager> _iapManagerProvider,
      Provider<ISharedPrefProvider> _sharedPrefProvider,
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<Mixpanel> _mixpanelProvider,
      Provider<KinRepository> _kinRepositoryProvider,
      Provider<KinController> _kinControllerProvider) {
    this._profileProvider = _profileProvider;
    this._userProfileProvider = _userProfileProvider;
    this._xDataManagerProvider = _xDataManagerProvider;
    this._authManagerProvider = _authManagerProvider;
    this._browserHistoryProvider = _browserHistoryProvider;
    this._stickerManagerProvider = _stickerManagerProvider;
    this._storageProvider = _storageProvider;
    this._iapManagerProvider = _iapManagerProvider;
    this._sharedPrefProvider = _sharedPrefProvider;
    this._smileyManagerProvider = _smileyManagerProvider;
    this._mixpanelProvider = _mixpanelProvider;
    this._kinRepositoryProvider = _kinRepositoryProvider;
    this._kinControllerProvider = _kinControllerProvider;
  }

  /**
   * Static factory that takes its arguments in the same order as the constructor; swapping two
   * providers of the same type would compile but assign the wrong field.
   */
  public static MembersInjector<PluginManager> create(
      Provider<IProfile> _profileProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<ISecureXDataManager> _xDataManagerProvider,
      Provider<IAuthManager> _authManagerProvider,
      Provider<IBrowserHistory> _browserHistoryProvider,
      Provider<IStickerManager> _stickerManagerProvider,
      Provider<IStorage> _storageProvider,
      Provider<IIAPManager> _iapManagerProvider,
      Provider<ISharedPrefProvider> _sharedPrefProvider,
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<Mixpanel> _mixpanelProvider,
      Provider<KinRepository> _kinRepositoryProvider,
      Provider<KinController> _kinControllerProvider) {
    return new PluginManager_MembersInjector(
        _profileProvider,
        _userProfileProvider,
        _xDataManagerProvider,
        _authManagerProvider,
        _browserHistoryProvider,
        _stickerManagerProvider,
        _storageProvider,
        _iapManagerProvider,
        _sharedPrefProvider,
        _smileyManagerProvider,
        _mixpanelProvider,
        _kinRepositoryProvider,
        _kinControllerProvider);
  }

  /**
   * Each call asks every eager provider for a value again. Whether that is a new or a shared
   * instance depends on the provider's scope.
   */
  @Override
  public void injectMembers(PluginManager instance) {
    inject_profile(instance, _profileProvider.get());
    inject_userProfile(instance, _userProfileProvider.get());
    inject_xDataManager(instance, _xDataManagerProvider.get());
    inject_authManager(instance, _authManagerProvider.get());
    inject_browserHistory(instance, _browserHistoryProvider.get());
    inject_stickerManager(instance, _stickerManagerProvider.get());
    inject_storage(instance, _storageProvider.get());
    inject_iapManager(instance, _iapManagerProvider.get());
    inject_sharedPrefProvider(instance, _sharedPrefProvider.get());
    inject_smileyManager(instance, _smileyManagerProvider.get());
    inject_mixpanel(instance, _mixpanelProvider.get());
    // DoubleCheck.lazy calls the provider on the first get() and caches the result. A new wrapper
    // is made on each injectMembers call, so the cache belongs to that instance only.
    inject_kinRepository(instance, DoubleCheck.lazy(_kinRepositoryProvider));
    inject_kinController(instance, DoubleCheck.lazy(_kinControllerProvider));
  }

  /**
   * These static setters can also be called directly to set a single field without running the
   * full injection.
   */
  public static void inject_profile(PluginManager instance, IProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_userProfile(PluginManager instance, IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_xDataManager(
      PluginManager instance, ISecureXDataManager _xDataManager) {
    instance._xDataManager = _xDataManager;
  }

  public static void inject_authManager(PluginManager instance, IAuthManager _authManager) {
    instance._authManager = _authManager;
  }

  public static void inject_browserHistory(
      PluginManager instance, IBrowserHistory _browserHistory) {
    instance._browserHistory = _browserHistory;
  }

  public static void inject_stickerManager(
      PluginManager instance, IStickerManager _stickerManager) {
    instance._stickerManager = _stickerManager;
  }

  public static void inject_storage(PluginManager instance, IStorage _storage) {
    instance._storage = _storage;
  }

  public static void inject_iapManager(PluginManager instance, IIAPManager _iapManager) {
    instance._iapManager = _iapManager;
  }

  public static void inject_sharedPrefProvider(
      PluginManager instance, ISharedPrefProvider _sharedPrefProvider) {
    instance._sharedPrefProvider = _sharedPrefProvider;
  }

  public static void inject_smileyManager(
      PluginManager instance, SmileyManager _smileyManager) {
    instance._smileyManager = _smileyManager;
  }

  public static void inject_mixpanel(PluginManager instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_kinRepository(
      PluginManager instance, Lazy<KinRepository> _kinRepository) {
    instance._kinRepository = _kinRepository;
  }

  public static void inject_kinController(
      PluginManager instance, Lazy<KinController> _kinController) {
    instance._kinController = _kinController;
  }
}
