/*
 * Fills PublicGroupSearchFragment's injected fields from six providers held since construction.
 * Fields declared in the base classes are set first through those classes' own injectors. Then the
 * fragment's suggested-groups manager, public-group manager and analytics fields are assigned
 * directly.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.groups.IPublicGroupManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.SuggestedPublicGroupsManager;

public final class PublicGroupSearchFragment_MembersInjector implements MembersInjector<PublicGroupSearchFragment> {
  /**
   * Each provider is queried again on every injectMembers call, never cached here.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<SuggestedPublicGroupsManager> suggestedPublicGroupsManagerProvider;

  private final Provider<IPublicGroupManager> publicGroupManagerProvider;

  private final Provider<DatametricalAnalytics> mDatametricalAnalyticsProvider;

  /**
   * Only stores the six providers. Nothing is requested from them until injectMembers runs.
   */
  public PublicGroupSearchFragment_MembersInjector(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<SuggestedPublicGroupsManager> suggestedPublicGroupsManagerProvider, Provider<IPublicGroupManager> publicGroupManagerProvider, Provider<DatametricalAnalytics> mDatametricalAnalyticsProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.suggestedPublicGroupsManagerProvider = suggestedPublicGroupsManagerProvider;
    this.publicGroupManagerProvider = publicGroupManagerProvider;
    this.mDatametricalAnalyticsProvider = mDatametricalAnalyticsProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<PublicGroupSearchFragment> create(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider, Provider<SuggestedPublicGroupsManager> suggestedPublicGroupsManagerProvider, Provider<IPublicGroupManager> publicGroupManagerProvider, Provider<DatametricalAnalytics> mDatametricalAnalyticsProvider) {
    return new PublicGroupSearchFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, suggestedPublicGroupsManagerProvider, publicGroupManagerProvider, mDatametricalAnalyticsProvider);
  }

  /**
   * The order runs from base class to subclass: storage and metricsService on the scoped dialog
   * fragment level, then comm on the fragment base level, then the three fields this fragment
   * declares.
   */
  @Override
  public void injectMembers(PublicGroupSearchFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    // These three assignments match the static inject methods below but are written inline.
    instance._suggestedPublicGroupsManager = suggestedPublicGroupsManagerProvider.get();
    instance._publicGroupManager = publicGroupManagerProvider.get();
    instance.mDatametricalAnalytics = mDatametricalAnalyticsProvider.get();
  }

  /**
   * Each static method here sets exactly one field of the fragment to the value it is given.
   */
  public static void inject_suggestedPublicGroupsManager(
      PublicGroupSearchFragment instance,
      SuggestedPublicGroupsManager _suggestedPublicGroupsManager) {
    instance._suggestedPublicGroupsManager = _suggestedPublicGroupsManager;
  }

  /**
   * Sets the manager that onCreateView passes to the search runnable.
   */
  public static void inject_publicGroupManager(
      PublicGroupSearchFragment instance, IPublicGroupManager _publicGroupManager) {
    instance._publicGroupManager = _publicGroupManager;
  }

  /**
   * Sets the analytics field that onCreateView uses to send its suggestions event.
   */
  public static void injectMDatametricalAnalytics(
      PublicGroupSearchFragment instance, DatametricalAnalytics mDatametricalAnalytics) {
    instance.mDatametricalAnalytics = mDatametricalAnalytics;
  }
}
