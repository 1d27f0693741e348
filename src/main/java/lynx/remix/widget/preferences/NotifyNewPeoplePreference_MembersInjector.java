/*
 * Fills the injected fields of NotifyNewPeoplePreference from five providers, two of which feed
 * fields declared on its parent switch preference. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. That method calls get() on each
 * provider once per injected instance. The static inject_ setters each assign a single field and
 * can be used on their own.
 */
package lynx.remix.widget.preferences;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IUserProfile;

import lynx.remix.analytics.DatametricalAnalytics;

public final class NotifyNewPeoplePreference_MembersInjector implements MembersInjector<NotifyNewPeoplePreference> {
  /**
   * The first two providers feed fields of the parent class, which are assigned through that
   * class's own injector.
   */
  private final Provider<IClientMetricsWrapper> metricsWrapperProvider;
  private final Provider<DatametricalAnalytics> datametricalProvider;
  private final Provider<IUserProfile> profileProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IAbManager> abManagerProvider;

  public NotifyNewPeoplePreference_MembersInjector(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<DatametricalAnalytics> datametricalProvider,
      Provider<IUserProfile> profileProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IAbManager> abManagerProvider) {
    this.metricsWrapperProvider = metricsWrapperProvider;
    this.datametricalProvider = datametricalProvider;
    this.profileProvider = profileProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.abManagerProvider = abManagerProvider;
  }

  /**
   * Static factory that matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<NotifyNewPeoplePreference> create(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<DatametricalAnalytics> datametricalProvider,
      Provider<IUserProfile> profileProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IAbManager> abManagerProvider) {
    return new NotifyNewPeoplePreference_MembersInjector(
        metricsWrapperProvider,
        datametricalProvider,
        profileProvider,
        mixpanelProvider,
        abManagerProvider);
  }

  @Override
  public void injectMembers(NotifyNewPeoplePreference instance) {
    // Parent-class fields are filled first, then this class's own fields. Each get() is a fresh
    // request, so whether instances are shared depends on each provider's binding.
    KikSwitchPreference_MembersInjector.inject_metrics(instance, metricsWrapperProvider.get());
    KikSwitchPreference_MembersInjector.inject_datametrical(instance, datametricalProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_abManager(instance, abManagerProvider.get());
  }

  /**
   * Plain field assignment, so whatever the provider returned, null included, is stored as is.
   */
  public static void inject_profile(NotifyNewPeoplePreference instance, IUserProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_mixpanel(NotifyNewPeoplePreference instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_abManager(NotifyNewPeoplePreference instance, IAbManager _abManager) {
    instance._abManager = _abManager;
  }
}
