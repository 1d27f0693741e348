/*
 * Fills the injected fields of PublicGroupPrivacyIntroFragment from providers. The fields declared
 * in the base classes are set first, then the fragment's own metricsService. The providers are
 * stored at construction and each is asked for a value every time injectMembers runs.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

public final class PublicGroupPrivacyIntroFragment_MembersInjector implements MembersInjector<PublicGroupPrivacyIntroFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  public PublicGroupPrivacyIntroFragment_MembersInjector(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
  }

  public static MembersInjector<PublicGroupPrivacyIntroFragment> create(Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider) {
    return new PublicGroupPrivacyIntroFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider);
  }

  /**
   * The order runs from base class to subclass: storage and the base metricsService, then comm,
   * then the fragment's own field. The metrics provider is called twice, once for each field.
   */
  @Override
  public void injectMembers(PublicGroupPrivacyIntroFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    injectMetricsService(instance, metricsServiceProvider.get());
  }

  /**
   * Sets only the fragment's own metricsService field. It is the same assignment injectMembers
   * ends with.
   */
  public static void injectMetricsService(
      PublicGroupPrivacyIntroFragment instance, MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
