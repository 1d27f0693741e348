/*
 * Dagger members injector for SmileyWidget. It keeps one provider per dependency. injectMembers
 * takes one value from each provider and writes the values into the fragment. Storage and the
 * metrics service go in through the base fragment's injector; the smiley manager and the tracker
 * are assigned straight to SmileyWidget's fields.
 */
package lynx.remix.widget;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class SmileyWidget_MembersInjector implements MembersInjector<SmileyWidget> {
  /**
   * The first two providers feed fields declared on the base fragment, and the last two feed
   * SmileyWidget's own fields.
   */
  private final Provider<IStorage> storageProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<SmileyManager> _smileyManagerProvider;
  private final Provider<Mixpanel> _mixpanelProvider;

  public SmileyWidget_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<Mixpanel> _mixpanelProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this._smileyManagerProvider = _smileyManagerProvider;
    this._mixpanelProvider = _mixpanelProvider;
  }

  public static MembersInjector<SmileyWidget> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<Mixpanel> _mixpanelProvider) {
    return new SmileyWidget_MembersInjector(
        storageProvider, metricsServiceProvider, _smileyManagerProvider, _mixpanelProvider);
  }

  @Override
  public void injectMembers(SmileyWidget instance) {
    // Base-class fields are set before subclass fields, and each provider's get is called once per
    // injectMembers call.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(
        instance, metricsServiceProvider.get());
    inject_smileyManager(instance, _smileyManagerProvider.get());
    inject_mixpanel(instance, _mixpanelProvider.get());
  }

  /**
   * The direct assignment compiles only because _smileyManager is protected and this class is in
   * the same package.
   */
  public static void inject_smileyManager(SmileyWidget instance, SmileyManager _smileyManager) {
    instance._smileyManager = _smileyManager;
  }

  /**
   * Writes the field directly, like inject_smileyManager, so _mixpanel must stay accessible from
   * this package.
   */
  public static void inject_mixpanel(SmileyWidget instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }
}
