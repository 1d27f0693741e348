/*
 * Fills the injected fields of a KikEmailPreference from three providers: first the metrics
 * wrapper declared on KikPreference, then the user profile, then the communication object. The
 * constructor and create only store the providers, and each injectMembers call asks every provider
 * for a value at that moment. The static inject_ helpers set one field directly for callers that
 * already hold the value.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IUserProfile;

public final class KikEmailPreference_MembersInjector
    implements MembersInjector<KikEmailPreference> {
  private final Provider<IClientMetricsWrapper> metricsWrapperProvider;

  private final Provider<IUserProfile> _userProfileProvider;

  private final Provider<ICommunication> _communicationProvider;

  public KikEmailPreference_MembersInjector(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<ICommunication> _communicationProvider) {
    this.metricsWrapperProvider = metricsWrapperProvider;
    this._userProfileProvider = _userProfileProvider;
    this._communicationProvider = _communicationProvider;
  }

  public static MembersInjector<KikEmailPreference> create(
      Provider<IClientMetricsWrapper> metricsWrapperProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<ICommunication> _communicationProvider) {
    return new KikEmailPreference_MembersInjector(
        metricsWrapperProvider, _userProfileProvider, _communicationProvider);
  }

  @Override
  public void injectMembers(KikEmailPreference instance) {
    // The inherited field is assigned through KikPreference's injector, so the superclass field is
    // set before this class's own fields.
    KikPreference_MembersInjector.inject_metrics(instance, metricsWrapperProvider.get());
    instance._userProfile = _userProfileProvider.get();
    instance._communication = _communicationProvider.get();
  }

  public static void inject_userProfile(KikEmailPreference instance, IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_communication(
      KikEmailPreference instance, ICommunication _communication) {
    instance._communication = _communication;
  }
}
