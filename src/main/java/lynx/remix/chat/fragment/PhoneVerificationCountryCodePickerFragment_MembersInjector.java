/*
 * Dagger members injector for PhoneVerificationCountryCodePickerFragment. injectMembers sets the
 * inherited storage and metrics service through KikScopedDialogFragment's injector. It then sets
 * the fragment's own presenter and Mixpanel fields. Each value comes from one get call on its
 * provider.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

import lynx.remix.chat.presentation.PhoneVerificationCountryCodeSearchPresenter;

public final class PhoneVerificationCountryCodePickerFragment_MembersInjector implements MembersInjector<PhoneVerificationCountryCodePickerFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<PhoneVerificationCountryCodeSearchPresenter> presenterProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public PhoneVerificationCountryCodePickerFragment_MembersInjector(
      Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider,
      Provider<PhoneVerificationCountryCodeSearchPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider) {
    // The constructor only stores the providers. No values are fetched until injectMembers runs.
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.presenterProvider = presenterProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<PhoneVerificationCountryCodePickerFragment> create(
      Provider<IStorage> storageProvider, Provider<MetricsService> metricsServiceProvider,
      Provider<PhoneVerificationCountryCodeSearchPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider) {
    // The static factory forwards the four providers to the constructor unchanged.
    return new PhoneVerificationCountryCodePickerFragment_MembersInjector(storageProvider, metricsServiceProvider, presenterProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationCountryCodePickerFragment instance) {
    // Inherited fields are injected before the fragment's own fields.
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * This static setter writes the package-visible presenter field directly.
   */
  public static void injectPresenter(PhoneVerificationCountryCodePickerFragment instance,
      PhoneVerificationCountryCodeSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This static setter writes the package-visible mixpanel field directly.
   */
  public static void injectMixpanel(PhoneVerificationCountryCodePickerFragment instance,
      Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
