/*
 * Holds one provider per injected field and, in injectMembers, fills a fragment by calling the
 * scoped-dialog base's static setters for storage and metrics and then its own setter for the
 * connection.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

/**
 * Dagger injector of KikIqFragmentBase's fields, after those it inherits; its subclasses' injectors
 * call the static setter for the connection field.
 */
public final class KikIqFragmentBase_MembersInjector implements MembersInjector<KikIqFragmentBase> {
  private final Provider<IStorage> _storageProvider;

  private final Provider<MetricsService> _metricsServiceProvider;

  private final Provider<ICommunication> _commProvider;

  public KikIqFragmentBase_MembersInjector(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider, Provider<ICommunication> _commProvider) {
    this._storageProvider = _storageProvider;
    this._metricsServiceProvider = _metricsServiceProvider;
    this._commProvider = _commProvider;
  }

  public static MembersInjector<KikIqFragmentBase> create(Provider<IStorage> _storageProvider, Provider<MetricsService> _metricsServiceProvider, Provider<ICommunication> _commProvider) {
    return new KikIqFragmentBase_MembersInjector(_storageProvider, _metricsServiceProvider, _commProvider);
  }

  @Override
  public void injectMembers(KikIqFragmentBase instance) {
    // Inherited fields go first, in the order of the class chain; get() is called on each
    // injection, so whether instances are shared depends on each provider's binding.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, _storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, _metricsServiceProvider.get());
    inject_comm(instance, _commProvider.get());
  }

  /**
   * Static and field-only, so a subclass's injector can set this field without its own copy of the
   * logic.
   */
  public static void inject_comm(KikIqFragmentBase instance, ICommunication _comm) {
    instance._comm = _comm;
  }
}
