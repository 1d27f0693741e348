/*
 * Dagger members injector that fills PaidThemeMarketplaceFragment's injected fields from four
 * providers. injectMembers first sets the inherited fields. It sets storage and the metrics
 * service through KikScopedDialogFragment's injector and the comm field through
 * KikIqFragmentBase's injector. Then it sets the fragment's own product-events metrics helper.
 * Each provider's get is called once for each injectMembers call.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IStorage;

public final class PaidThemeMarketplaceFragment_MembersInjector implements MembersInjector<PaidThemeMarketplaceFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider;

  public PaidThemeMarketplaceFragment_MembersInjector(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider) {
    // The constructor only stores the providers. No provider is queried until injectMembers runs.
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.productEventsMetricsHelperProvider = productEventsMetricsHelperProvider;
  }

  public static MembersInjector<PaidThemeMarketplaceFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider, Provider<ICommunication> commProvider,
      Provider<IProductEventsMetricsHelper> productEventsMetricsHelperProvider) {
    // The static factory passes the four providers straight to the constructor in the same order.
    return new PaidThemeMarketplaceFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, productEventsMetricsHelperProvider);
  }

  @Override
  public void injectMembers(PaidThemeMarketplaceFragment instance) {
    // Superclass fields are set before the subclass's own field, which mirrors the class hierarchy
    // from base to leaf.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    inject_productEventsMetricsHelper(instance, productEventsMetricsHelperProvider.get());
  }

  /**
   * This is a static setter that writes the protected field directly. It can also be called with a
   * chosen value, outside of injectMembers.
   */
  public static void inject_productEventsMetricsHelper(PaidThemeMarketplaceFragment instance,
      IProductEventsMetricsHelper productEventsMetricsHelper) {
    instance._productEventsMetricsHelper = productEventsMetricsHelper;
  }
}
