/*
 * Fills the injectable fields of a KinMarketplacePlusButtonItemViewModel from three Dagger
 * providers. The constructor and create only keep the providers, and nothing is fetched until
 * injectMembers runs. That method calls get() on each provider and passes the result to a static
 * setter. Storage is declared on the base plus-button item view model, so it is set through that
 * base's injector before the two fields declared on the Kin item, one of which is the record
 * manager its badge logic reads.
 */
package lynx.remix.chat.vm.conversations;

import com.fenterex.kin.IKinStellarSDKController;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class KinMarketplacePlusButtonItemViewModel_MembersInjector
    implements MembersInjector<KinMarketplacePlusButtonItemViewModel> {
  private final Provider<IStorage> storageProvider;

  private final Provider<IOneTimeUseRecordManager> _recordManagerProvider;

  private final Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider;

  public KinMarketplacePlusButtonItemViewModel_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<IOneTimeUseRecordManager> _recordManagerProvider,
      Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider) {
    this.storageProvider = storageProvider;
    this._recordManagerProvider = _recordManagerProvider;
    this._kinStellarSDKControllerProvider = _kinStellarSDKControllerProvider;
  }

  public static MembersInjector<KinMarketplacePlusButtonItemViewModel> create(
      Provider<IStorage> storageProvider,
      Provider<IOneTimeUseRecordManager> _recordManagerProvider,
      Provider<IKinStellarSDKController> _kinStellarSDKControllerProvider) {
    return new KinMarketplacePlusButtonItemViewModel_MembersInjector(
        storageProvider, _recordManagerProvider, _kinStellarSDKControllerProvider);
  }

  @Override
  public void injectMembers(KinMarketplacePlusButtonItemViewModel instance) {
    // The base-class field goes first; if a provider's get() throws, the fields after it stay
    // unset.
    AbstractPlusButtonItemViewModel_MembersInjector.inject_storage(instance, storageProvider.get());
    inject_recordManager(instance, _recordManagerProvider.get());
    inject_kinStellarSDKController(instance, _kinStellarSDKControllerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is protected and this injector is in
   * the same package.
   */
  public static void inject_recordManager(
      KinMarketplacePlusButtonItemViewModel instance,
      IOneTimeUseRecordManager _recordManager) {
    instance._recordManager = _recordManager;
  }

  public static void inject_kinStellarSDKController(
      KinMarketplacePlusButtonItemViewModel instance,
      IKinStellarSDKController _kinStellarSDKController) {
    instance._kinStellarSDKController = _kinStellarSDKController;
  }
}
