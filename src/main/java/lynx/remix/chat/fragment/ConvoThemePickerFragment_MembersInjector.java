/*
 * Assigns ConvoThemePickerFragment's injected fields from five providers captured at construction,
 * following Dagger's MembersInjector contract. injectMembers first fills the fields inherited from
 * KikScopedDialogFragment and KikIqFragmentBase through those classes' static injectors. It then
 * fills this class's three own fields through the static inject_ methods, and each of those can
 * also be called alone to set one field.
 */
package lynx.remix.chat.fragment;

import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IStorage;

public final class ConvoThemePickerFragment_MembersInjector implements MembersInjector<ConvoThemePickerFragment> {
  /**
   * Read twice per injection: once for the inherited storage field and once for the fragment's own
   * _storage.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider;

  private final Provider<IProductEventsMetricsHelper> _productEventsMetricsHelperProvider;

  public ConvoThemePickerFragment_MembersInjector(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider, Provider<IProductEventsMetricsHelper> _productEventsMetricsHelperProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this._kinStellarSDKControllerProvider = _kinStellarSDKControllerProvider;
    this._productEventsMetricsHelperProvider = _productEventsMetricsHelperProvider;
  }

  /**
   * Factory with the same parameter order as the constructor; it returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<ConvoThemePickerFragment> create(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider, Provider<IProductEventsMetricsHelper> _productEventsMetricsHelperProvider) {  
      return new ConvoThemePickerFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, _kinStellarSDKControllerProvider, _productEventsMetricsHelperProvider);
  }

  @Override
  public void injectMembers(ConvoThemePickerFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_kinStellarSDKController(instance, _kinStellarSDKControllerProvider.get());
    inject_productEventsMetricsHelper(instance, _productEventsMetricsHelperProvider.get());
    // Targets the @Inject _storage field declared on ConvoThemePickerFragment itself.
    inject_storage(instance, storageProvider.get());
  }

  public static void inject_kinStellarSDKController(ConvoThemePickerFragment instance, IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }

  public static void inject_productEventsMetricsHelper(ConvoThemePickerFragment instance, IProductEventsMetricsHelper _productEventsMetricsHelper) {
    instance._productEventsMetricsHelper = _productEventsMetricsHelper;
  }

  public static void inject_storage(ConvoThemePickerFragment instance, IStorage _storage) {
    instance._storage = _storage;
  }
}
