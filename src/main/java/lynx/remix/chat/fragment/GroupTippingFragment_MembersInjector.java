/*
 * Injects only the storage and metrics-service fields inherited from the scoped dialog fragment;
 * the fragment declares no injected fields of its own.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

public final class GroupTippingFragment_MembersInjector implements MembersInjector<GroupTippingFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  public GroupTippingFragment_MembersInjector(
      Provider<IStorage> storageProvider, 
      Provider<MetricsService> metricsServiceProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  public static MembersInjector<GroupTippingFragment> create(
      Provider<IStorage> storageProvider, 
      Provider<MetricsService> metricsServiceProvider) {
    return new GroupTippingFragment_MembersInjector(
        storageProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(GroupTippingFragment instance) {
    // Both fields belong to the superclass, so only its injector's static setters are called.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
  }
}
