/*
 * Injects PublicGroupIntroFragment from six providers. The fields it inherits (storage, metrics
 * service and communication) are set through the static helpers of
 * KikScopedDialogFragment_MembersInjector and KikIqFragmentBase_MembersInjector. Its own three
 * protected fields are set by the static methods here. create and the constructor only store the
 * providers, and nothing is read from them until injectMembers runs.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.groups.IPublicGroupManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class PublicGroupIntroFragment_MembersInjector implements MembersInjector<PublicGroupIntroFragment> {
  /**
   * The first three providers serve fields declared in base classes. The last three serve fields
   * declared in PublicGroupIntroFragment.
   */
  private final Provider<IStorage> storageProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<ICommunication> commProvider;
  private final Provider<IPublicGroupManager> _publicGroupManagerProvider;
  private final Provider<Mixpanel> _mixpanelProvider;
  private final Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider;

  /**
   * Base-class fields are assigned first, in order from the outer base class inward, and the
   * fragment's own fields last. Each call takes one value from each provider.
   */
  @Override
  public void injectMembers(PublicGroupIntroFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_publicGroupManager(instance, _publicGroupManagerProvider.get());
    inject_mixpanel(instance, _mixpanelProvider.get());
    inject_oneTimeUseRecordManager(instance, _oneTimeUseRecordManagerProvider.get());
  }

  public PublicGroupIntroFragment_MembersInjector(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IPublicGroupManager> _publicGroupManagerProvider, Provider<Mixpanel> _mixpanelProvider, Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this._publicGroupManagerProvider = _publicGroupManagerProvider;
    this._mixpanelProvider = _mixpanelProvider;
    this._oneTimeUseRecordManagerProvider = _oneTimeUseRecordManagerProvider;
  }

  /**
   * Equivalent to calling the constructor. The providers must be passed in the same order.
   */
  public static MembersInjector<PublicGroupIntroFragment> create(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<IPublicGroupManager> _publicGroupManagerProvider, Provider<Mixpanel> _mixpanelProvider, Provider<IOneTimeUseRecordManager> _oneTimeUseRecordManagerProvider) {  
      return new PublicGroupIntroFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, _publicGroupManagerProvider, _mixpanelProvider, _oneTimeUseRecordManagerProvider);
  }

  /**
   * These static setters allow one field to be assigned without the other providers.
   */
  public static void inject_publicGroupManager(PublicGroupIntroFragment instance, IPublicGroupManager _publicGroupManager) {
    instance._publicGroupManager = _publicGroupManager;
  }

  public static void inject_mixpanel(PublicGroupIntroFragment instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_oneTimeUseRecordManager(PublicGroupIntroFragment instance, IOneTimeUseRecordManager _oneTimeUseRecordManager) {
    instance._oneTimeUseRecordManager = _oneTimeUseRecordManager;
  }
}
