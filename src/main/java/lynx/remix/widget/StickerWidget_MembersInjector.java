/*
 * A Dagger members injector for StickerWidget that holds one provider for each injected
 * dependency. On injectMembers it takes a value from each provider and writes it into the
 * fragment. The storage and metrics service fields belong to the base dialog fragment, so those
 * writes go through that class's injector, while `_mixpanel` is set directly.
 */
package lynx.remix.widget;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class StickerWidget_MembersInjector implements MembersInjector<StickerWidget> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public StickerWidget_MembersInjector(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider, Provider<Mixpanel> mixpanelProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<StickerWidget> create(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider, Provider<Mixpanel> mixpanelProvider) {
    return new StickerWidget_MembersInjector(storageProvider, metricsServiceProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(StickerWidget instance) {
    // Fields of the base class are filled first, then the widget's own field.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
  }

  public static void inject_mixpanel(StickerWidget instance, Mixpanel _mixpanel) {
    // This direct field write works because `_mixpanel` is protected and this class is in the same
    // package as the widget.
    instance._mixpanel = _mixpanel;
  }
}
