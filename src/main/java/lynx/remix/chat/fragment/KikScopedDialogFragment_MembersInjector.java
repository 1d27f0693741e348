/*
 * Puts an IStorage and a MetricsService into a KikScopedDialogFragment's fields. injectMembers
 * asks each provider in turn, storage first and then metrics, and hands each value to its static
 * setter. Code that sets only one field can call that setter on its own.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

/**
 * Dagger injector of KikScopedDialogFragment's fields; its subclasses' injectors call the static
 * setters for the fields they inherit.
 */
public final class KikScopedDialogFragment_MembersInjector implements MembersInjector<KikScopedDialogFragment> {
  private final Provider<IStorage> _storageProvider;

  private final Provider<MetricsService> _metricsServiceProvider;

  public KikScopedDialogFragment_MembersInjector(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider) {
    this._storageProvider = _storageProvider;
    this._metricsServiceProvider = _metricsServiceProvider;
  }

  public static MembersInjector<KikScopedDialogFragment> create(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider) {
    return new KikScopedDialogFragment_MembersInjector(_storageProvider, _metricsServiceProvider);
  }

  @Override
  public void injectMembers(KikScopedDialogFragment instance) {
    // The providers are asked again on every call. Whether the same instance comes back depends on
    // how each provider is bound.
    inject_storage(instance, _storageProvider.get());
    inject_metricsService(instance, _metricsServiceProvider.get());
  }

  public static void inject_storage(KikScopedDialogFragment instance, IStorage _storage) {
    instance._storage = _storage;
  }

  public static void inject_metricsService(KikScopedDialogFragment instance, MetricsService _metricsService) {
    instance._metricsService = _metricsService;
  }
}
